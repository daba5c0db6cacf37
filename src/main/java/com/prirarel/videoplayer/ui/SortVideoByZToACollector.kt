/*
 * Each DataState that this collector receives goes, on the main dispatcher, to a new
 * SortVideoByZToAUpdate, which applies it to the model.
 */
package com.prirarel.videoplayer.ui

import com.prirarel.videoplayer.model.Video
import com.prirarel.videoplayer.util.DataState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class SortVideoByZToACollector(val model: HomeViewModel) :
    FlowCollector<DataState<List<Video>>> {
    override suspend fun emit(value: DataState<List<Video>>) {
        // Runs the update on Main because it writes model._allVideo.
        withContext(Dispatchers.Main) {
            SortVideoByZToAUpdate(value,model).invoke()
        }
    }

}
