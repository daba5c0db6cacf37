/*
 * Swaps an ImageView between the pause and play icons as the player starts or stops, showing pause
 * while playback runs.
 */
package com.prirarel.videoplayer.ui.play_video

import android.widget.ImageView
import androidx.media3.common.Player
import com.prirarel.videoplayer.R

class PlayStateImageListener(private val view: ImageView) : Player.Listener {
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            view.setImageResource(R.drawable.ic_pause_pip)
        } else {
            view.setImageResource(R.drawable.ic_play_pip)
        }
    }
}
