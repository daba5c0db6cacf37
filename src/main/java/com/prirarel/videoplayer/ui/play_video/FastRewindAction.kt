package com.prirarel.videoplayer.ui.play_video

class FastRewindAction(private val activity: PlayerActivity) {
    suspend fun rewind() {
        // Steps back ten seconds, to the start at most; for example, 25,000 ms becomes 15,000 ms.
        activity.player.seekTo((activity.player.currentPosition - PlayerActivity.TEN_SECOND).coerceAtLeast(0))

    }
}
