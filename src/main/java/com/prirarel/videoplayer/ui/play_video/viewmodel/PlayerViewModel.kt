/*
 * Holds the video player screen's state as plain mutable fields and forwards speed changes and
 * video list loading to HomeRepository. The fields carry no logic here; the UI sets and reads them
 * directly, and they live with the ViewModel rather than the screen.
 */
package com.prirarel.videoplayer.ui.play_video.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prirarel.videoplayer.model.Video
import com.prirarel.videoplayer.repository.HomeRepository
import com.prirarel.videoplayer.util.DataState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class PlayerViewModel @Inject constructor(
    private val homeRepository: HomeRepository,
) : ViewModel() {
    var isShowTimer: Boolean = false
    var realTime: Long = 0L
    var typeTimer: Int = 0
    var isCountDown = false
    var isPipModeWhenTimer: Boolean = false
    var position: Int = 0
    var isFlipView = false
    var loopStatus: Int = 0
    var isLoopAll = false
    var currentVolume = 0
    var minutest: Long = 0
    var lastTime = 0
    var currentLastTime: Long = 0
    var isFirstTimer: Boolean = true
    var isTimer: Boolean = false
    var isLock = true
    var listVideo: ArrayList<Video> = ArrayList()
    var speedValue: Float = 1f
    var isFirst: Boolean = true
    var isFirstControl = true
    var isReqPermissionPip = false

    fun updateSpeedVideo(speed: Float, id:Int){
        // Runs on the IO dispatcher so the repository write stays off the main thread; it is
        // cancelled with viewModelScope.
        viewModelScope.launch(Dispatchers.IO) {
            homeRepository.updateSpeedVideo(speed,id)
        }
    }

    fun getAllVideo() {
        viewModelScope.launch {
            // Collects for as long as the flow emits; states other than Success are ignored.
            homeRepository.getAllVideo().collect { dataState ->
                if (dataState is DataState.Success) {
                    // Each Success emission is appended without clearing, so an emission of 3
                    // videos after an earlier one of 3 leaves 6 entries.
                    listVideo.addAll(dataState.data)
                }
            }
        }
    }
}
