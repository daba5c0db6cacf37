package com.prirarel.videoplayer.ui.play_video

class FastForwardAction(private val activity: PlayerActivity) {
    suspend fun forward() {
        val current = activity.player.currentPosition
        // Steps forward ten seconds; for example, 25,000 ms becomes 35,000 ms.
        var newPosition = current + PlayerActivity.TEN_SECOND

        activity.player.seekTo(newPosition)
    }
}
