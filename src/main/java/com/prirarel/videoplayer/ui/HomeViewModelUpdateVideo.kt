/*
 * Re-fetches one video by its id and hands the fresh copy to a callback: the repository flow is
 * collected by a private collector that moves to the main dispatcher and reacts only to success
 * states.
 */
package com.prirarel.videoplayer.ui

import com.prirarel.videoplayer.model.Video
import com.prirarel.videoplayer.util.DataState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal suspend fun HomeViewModel.collectUpdatedVideo(video: Video, onComplete: (Video) -> Unit) {
    // The collector may call onComplete once for every Success the flow emits.
    homeRepository.getVideoById(video.id).collect(updatedVideoCollector(onComplete))
}

// Hands the first video of a successful result to onComplete on the main thread.
private inline fun updatedVideoCollector(crossinline onComplete: (Video) -> Unit) =
    object : FlowCollector<DataState<List<Video>>> {
        override suspend fun emit(value: DataState<List<Video>>) = withContext(Dispatchers.Main) {
            if (value is DataState.Success) {
                onComplete(value.data.toMutableList()[0])
            }
        }
    }
