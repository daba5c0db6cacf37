/*
 * Sorts listVideo A to Z through the repository flow and stores the results via
 * SortedVideosCollector.
 */
package com.prirarel.videoplayer.ui

import com.prirarel.videoplayer.model.Video

internal suspend fun sortVideoByAToZ(viewModel: HomeViewModel, listVideo : List<Video>) {
    viewModel.homeRepository.sortVideoByAToZ(listVideo).collect(SortedVideosCollector(viewModel))
}
