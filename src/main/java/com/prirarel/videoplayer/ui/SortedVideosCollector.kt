/*
 * Collects DataState emissions of video lists. On the main thread, each Success payload replaces
 * the view model's _allVideo value. Every other state is ignored, so the previous list stays in
 * place.
 */
package com.prirarel.videoplayer.ui

import com.prirarel.videoplayer.model.Video
import com.prirarel.videoplayer.util.DataState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

internal class SortedVideosCollector(private val viewModel: HomeViewModel) : FlowCollector<DataState<List<Video>>> {

    override suspend fun emit(value: DataState<List<Video>>) {
        withContext(Dispatchers.Main) {
            when (value) {
                is DataState.Success<List<Video>> -> {
                    viewModel._allVideo.value = value.data
                }
                else -> {}
            }
        }
    }
}
