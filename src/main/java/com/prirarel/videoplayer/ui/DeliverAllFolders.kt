/*
 * On a successful result, passes a new mutable copy of the folder list to onComplete; any other
 * state does nothing.
 */
package com.prirarel.videoplayer.ui

import com.prirarel.videoplayer.model.Folder
import com.prirarel.videoplayer.util.DataState

internal fun deliverAllFolders(
    result: DataState<List<Folder>>,
    onComplete: (list: List<Folder>) -> Unit
) {
    if (result is DataState.Success) {
        onComplete(result.data.toMutableList())
    }
}
