/*
 * Reacts to player callbacks by updating PlayerActivity's vertical and horizontal layouts,
 * touching only the bindings that exist. A change in the playing state refreshes the total
 * duration, the title and the play or pause icons, and it can start the timer. A change in
 * playback state applies the default speed once the player is ready. When playback ends, it shows
 * the replay icon and then either loops or moves on to the next video. PlayerActivity.isReplay is
 * rewritten on every playback-state change.
 */
package com.prirarel.videoplayer.ui.play_video

import androidx.media3.common.Player
import com.prirarel.videoplayer.R
import java.io.File

class PlayerEventListener(private val activity: PlayerActivity) : Player.Listener {

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
        if (isPlaying) {
            activity.setTotalDuration()
            // The timer, and the controller shown for it, start only when the view model asks for
            // them.
            if (activity.viewModel.isShowTimer) {
                activity.setTimer()
                if (activity.viewModel.isPipModeWhenTimer) {
                    activity.showControllerView()
                }
            }
            // The title is the last path segment of the current item's URI string; for example,
            // ".../movies/clip.mp4" gives "clip.mp4".
            activity.verticalBinding?.tvTitle?.text =
                File(activity.player.currentMediaItem?.localConfiguration?.uri.toString()).name
            activity.horizontalBinding?.tvTitle?.text =
                File(activity.player.currentMediaItem?.localConfiguration?.uri.toString()).name
            activity.verticalBinding?.imgPlayVideo?.setImageResource(R.drawable.ic_pause_vertical)
            activity.horizontalBinding?.imgPlay?.setImageResource(R.drawable.ic_pause_vertical)
        } else {
            activity.verticalBinding?.imgPlayVideo?.setImageResource(R.drawable.ic_play_vertical)
            activity.horizontalBinding?.imgPlay?.setImageResource(R.drawable.ic_play_vertical)
            // Pausing exactly at the end, or reaching STATE_ENDED, replaces the play icon just set
            // with the replay icon.
            if (activity.player.currentPosition == activity.player.duration || activity.player.playbackState == Player.STATE_ENDED) {
                activity.horizontalBinding?.imgPlay?.setImageResource(R.drawable.ic_replay)
                activity.verticalBinding?.imgPlayVideo?.setImageResource(R.drawable.ic_replay)
            }

        }

    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        // Becomes true only in STATE_ENDED; any other state resets it to false.
        PlayerActivity.isReplay = playbackState == Player.STATE_ENDED
        when (playbackState) {
            Player.STATE_READY -> {
                activity.setSpeedVideoDef()
            }

            Player.STATE_ENDED -> {
                activity.horizontalBinding?.imgPlay?.setImageResource(R.drawable.ic_replay)
                activity.verticalBinding?.imgPlayVideo?.setImageResource(R.drawable.ic_replay)
                if (activity.viewModel.isLoopAll) {
                    activity.setLoopAll()
                } else {
                    activity.goNextVideo()
                }

            }
        }
    }
}
