/*
 * On success, gives onComplete a mutable copy of the video list, then stores the list itself, not
 * the copy, in the view model's _allVideo.
 */
package com.prirarel.videoplayer.ui

import com.prirarel.videoplayer.model.Video
import com.prirarel.videoplayer.util.DataState

internal fun deliverAllVideo(
    result: DataState<List<Video>>,
    onComplete: (list: List<Video>) -> Unit,
    viewModel: HomeViewModel
) {
    if (result is DataState.Success) {
        val list = result.data
        onComplete(list.toMutableList())
        viewModel._allVideo.value = list
    }
}
