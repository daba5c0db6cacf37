/*
 * Applies a single DataState from the size-large sort flow to the model's video list.
 */
package com.prirarel.videoplayer.ui

import com.prirarel.videoplayer.model.Video
import com.prirarel.videoplayer.util.DataState

class SortVideoBySizeLargeUpdate(
    val state: DataState<List<Video>>,
    val model: HomeViewModel
) {
    fun invoke() {
        when (state) {
            is DataState.Success -> {
                // Only Success replaces the list; every other state keeps the previous list shown.
                model._allVideo.value= state.data
            }

            else -> {}
        }
    }
}
