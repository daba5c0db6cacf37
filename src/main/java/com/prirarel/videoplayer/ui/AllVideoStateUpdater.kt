/*
 * Flow collector that writes each successful video list straight into the view model's _allVideo
 * state without switching dispatcher and ignores every other state.
 */
package com.prirarel.videoplayer.ui

import com.prirarel.videoplayer.model.Video
import com.prirarel.videoplayer.util.DataState
import kotlinx.coroutines.flow.FlowCollector

internal class AllVideoStateUpdater(
    private val viewModel: HomeViewModel
) : FlowCollector<DataState<List<Video>>> {
    override suspend fun emit(value: DataState<List<Video>>) {
        if (value is DataState.Success) {
            viewModel._allVideo.value = value.data
        }
    }
}
