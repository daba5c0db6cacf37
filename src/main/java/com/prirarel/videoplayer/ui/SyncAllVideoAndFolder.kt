/*
 * Suspends while it collects the repository's video sync flow and writes each successful video
 * list into the view model's _allVideo.
 */
package com.prirarel.videoplayer.ui

import com.prirarel.videoplayer.model.Video

internal suspend fun syncAllVideoAndFolder(
    viewModel: HomeViewModel,
    listVideo: List<Video>
) {
    viewModel.homeRepository.syncListVideo(listVideo)
        .collect(AllVideoStateUpdater(viewModel))
}
