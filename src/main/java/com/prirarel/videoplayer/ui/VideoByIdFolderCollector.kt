/*
 * Passes each Success emission's video list to onComplete on the main thread and ignores all other
 * DataState cases.
 */
package com.prirarel.videoplayer.ui

import com.prirarel.videoplayer.model.Video
import com.prirarel.videoplayer.util.DataState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

internal class VideoByIdFolderCollector(
    private val onComplete: (List<Video>) -> Unit,
) : FlowCollector<DataState<List<Video>>> {

    override suspend fun emit(value: DataState<List<Video>>) {
        withContext(Dispatchers.Main) {
            when (value) {
                is DataState.Success<List<Video>> -> {
                    // toMutableList builds a new list, so the callback can change it without
                    // altering the emitted data.
                    onComplete(value.data.toMutableList())
                }
                else -> {}
            }
        }
    }
}
