/*
 * Flow collector for folder lists that switches to the main dispatcher and hands each emitted
 * state to deliverAllFolders, which calls onComplete only for successful results.
 */
package com.prirarel.videoplayer.ui

import com.prirarel.videoplayer.model.Folder
import com.prirarel.videoplayer.util.DataState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class AllFoldersCollector(
    private val onComplete: (list: List<Folder>) -> Unit
) : FlowCollector<DataState<List<Folder>>> {
    override suspend fun emit(value: DataState<List<Folder>>) {
        withContext(Dispatchers.Main) {
            deliverAllFolders(value, onComplete)
        }
    }
}
