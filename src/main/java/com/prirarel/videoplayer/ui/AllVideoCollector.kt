/*
 * Flow collector for video lists that switches to the main dispatcher and passes each state to
 * deliverAllVideo, which on success notifies onComplete and then updates the view model's
 * _allVideo.
 */
package com.prirarel.videoplayer.ui

import com.prirarel.videoplayer.model.Video
import com.prirarel.videoplayer.util.DataState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class AllVideoCollector(
    private val onComplete: (list: List<Video>) -> Unit,
    private val viewModel: HomeViewModel
) : FlowCollector<DataState<List<Video>>> {
    override suspend fun emit(value: DataState<List<Video>>) {
        withContext(Dispatchers.Main) {
            deliverAllVideo(value, onComplete, viewModel)
        }
    }
}
