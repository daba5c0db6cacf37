/*
 * Collects homeRepository.sortVideoBySizeLarge for listVideo and feeds every emission to
 * SortVideoBySizeLargeCollector.
 */
package com.prirarel.videoplayer.ui

import com.prirarel.videoplayer.model.Video

class SortVideoBySizeLargeJob(
    val model: HomeViewModel,
    val listVideo: List<Video>
) {
    suspend fun invoke() {
        // Suspends until the flow completes.
        model.homeRepository.sortVideoBySizeLarge(listVideo).collect(SortVideoBySizeLargeCollector(model))
    }
}
