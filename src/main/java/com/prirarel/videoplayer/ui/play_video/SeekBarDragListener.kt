/*
 * Tracks a seek-bar drag in the activity's currentTime and seeks the player only when the touch is
 * released, so the progress changes during a drag never seek.
 */
package com.prirarel.videoplayer.ui.play_video

import android.widget.SeekBar
import com.prirarel.videoplayer.util.Constants

class SeekBarDragListener(private val activity: PlayerActivity) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Only user moves are copied; progress set from code, such as the periodic position
        // refresh, leaves currentTime alone.
        if (fromUser) {
            activity.currentTime = progress.toLong()
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        Constants.logEvent("Video_Process_Click")
        activity.currentTime = seekBar?.progress?.toLong()!!
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        activity.currentTime = seekBar?.progress?.toLong()!!
        activity.player.seekTo(activity.currentTime)
    }
}
