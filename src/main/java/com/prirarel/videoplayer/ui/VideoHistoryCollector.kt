/*
 * On the main thread, each Success emission's list is handed to onComplete as a new mutable copy.
 * Other DataState cases produce no callback at all.
 */
package com.prirarel.videoplayer.ui

import com.prirarel.videoplayer.model.Video
import com.prirarel.videoplayer.util.DataState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

internal class VideoHistoryCollector(
    private val onComplete: (List<Video>) -> Unit,
) : FlowCollector<DataState<List<Video>>> {

    override suspend fun emit(value: DataState<List<Video>>) {
        withContext(Dispatchers.Main) {
            when (value) {
                is DataState.Success<List<Video>> -> {
                    onComplete(value.data.toMutableList())
                }
                else -> {}
            }
        }
    }
}
