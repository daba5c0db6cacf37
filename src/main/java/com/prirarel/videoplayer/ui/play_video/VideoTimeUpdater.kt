/*
 * Runs while PlayerActivity.isPrepareMedia is true. Each run copies the player's position into the
 * seek bar and an hh:mm:ss label for the current orientation, then reposts itself on the given
 * handler one second later. Once the flag is false, nothing reposts it and the loop stops.
 */
package com.prirarel.videoplayer.ui.play_video

import android.os.Handler
import com.prirarel.videoplayer.ui.home.AllVideoFragment
import java.util.concurrent.TimeUnit

class VideoTimeUpdater(
    private val activity: PlayerActivity,
    private val handler: Handler
) : Runnable {
    override
    fun run() {
        if (PlayerActivity.isPrepareMedia) {
            val currentPosition = activity.player.currentPosition.toInt()
            // Stores currentTime, the value the seek-bar listeners write, not the player position
            // read just above.
            AllVideoFragment.lastTime = activity.currentTime.toInt()
            activity.verticalBinding?.sbDuration?.progress = currentPosition
            val timeInMillis = currentPosition.toLong()
            val hours = TimeUnit.MILLISECONDS.toHours(timeInMillis)
            // Minutes and seconds wrap at 60; for example, 3,725,000 ms gives 1 hour, 2 minutes
            // and 5 seconds, shown as 01:02:05.
            val minutes = TimeUnit.MILLISECONDS.toMinutes(timeInMillis) % 60
            val seconds = TimeUnit.MILLISECONDS.toSeconds(timeInMillis) % 60

            val text = String.format("%02d:%02d:%02d", hours, minutes, seconds)
            if (!PlayerActivity.isHorizontal) {
                activity.verticalBinding?.tvCurrentTime?.text = "$text / "
            } else {
                activity.horizontalBinding?.tvCurrentTime?.text = "$text / "
                activity.horizontalBinding?.sbDuration?.progress = currentPosition
            }

            handler.postDelayed(this, 1000)
        }
    }
}
