/*
 * Calls onComplete with a new mutable copy of the URL history list when the result is a success;
 * otherwise nothing happens.
 */
package com.prirarel.videoplayer.ui

import com.prirarel.videoplayer.model.UrlHistory
import com.prirarel.videoplayer.util.DataState

internal fun deliverAllUrlHistory(
    result: DataState<List<UrlHistory>>,
    onComplete: (list: List<UrlHistory>) -> Unit
) {
    if (result is DataState.Success) {
        onComplete(result.data.toMutableList())
    }
}
