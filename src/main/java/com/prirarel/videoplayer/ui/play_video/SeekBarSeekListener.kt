/*
 * Mirrors the user's seek-bar movement into the activity's currentTime and seeks the player to it
 * once the touch ends; a null seek bar falls back to position 0.
 */
package com.prirarel.videoplayer.ui.play_video

import android.widget.SeekBar
import com.prirarel.videoplayer.util.Constants

class SeekBarSeekListener(private val activity: PlayerActivity) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Progress set from code, such as the once-a-second refresh, is ignored; only user drags
        // change currentTime.
        if (fromUser) {
            activity.currentTime = progress.toLong()
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        Constants.logEvent("Video_Process_Click")
        activity.currentTime = seekBar?.progress?.toLong() ?: 0L
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        activity.currentTime = seekBar?.progress?.toLong() ?: 0L
        activity.player.seekTo(activity.currentTime)
    }
}
