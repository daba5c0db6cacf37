/*
 * Feeds the repository's Z-to-A sorted copy of the given videos into a SortVideoByZToACollector
 * bound to this view model.
 */
package com.prirarel.videoplayer.ui

import com.prirarel.videoplayer.model.Video

internal suspend fun HomeViewModel.collectSortedVideos(listVideo: List<Video>) {
    homeRepository.sortVideoByZToA(listVideo).collect(SortVideoByZToACollector(this))
}
