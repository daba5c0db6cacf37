/*
 * Seeks the activity's player forward by PlayerActivity.TEN_SECOND from its current position.
 */
package com.prirarel.videoplayer.ui.play_video

class FastForwardAction(private val activity: PlayerActivity) {
    suspend fun forward() {
        activity.player.seekTo(activity.player.currentPosition + PlayerActivity.TEN_SECOND)
    }
}
