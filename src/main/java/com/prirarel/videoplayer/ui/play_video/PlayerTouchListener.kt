/*
 * Turns touches on the player into gestures: a vertical swipe on the left half of the screen sets
 * window brightness, one on the right half sets music-stream volume, and a single tap shows the
 * controller. The gesture state lives in PlayerActivity's companion fields (baseX, baseY, left,
 * right, brightness and others) and is shared across calls. ACTION_DOWN records the start point,
 * the side and the starting level, and each ACTION_MOVE measures against them, so a move only
 * means something after a down. ACTION_UP clears the swipe flags and hides the level overlays.
 */
package com.prirarel.videoplayer.ui.play_video

import android.media.AudioManager
import android.view.MotionEvent
import android.view.View
import androidx.media3.ui.PlayerView
import com.prirarel.videoplayer.ui.play_video.PlayerActivity.Companion.MINIMUM_DISTANCE
import com.prirarel.videoplayer.ui.play_video.PlayerActivity.Companion.baseX
import com.prirarel.videoplayer.ui.play_video.PlayerActivity.Companion.baseY
import com.prirarel.videoplayer.ui.play_video.PlayerActivity.Companion.brightness
import com.prirarel.videoplayer.ui.play_video.PlayerActivity.Companion.diffX
import com.prirarel.videoplayer.ui.play_video.PlayerActivity.Companion.diffY
import com.prirarel.videoplayer.ui.play_video.PlayerActivity.Companion.isShowing
import com.prirarel.videoplayer.ui.play_video.PlayerActivity.Companion.isStart
import com.prirarel.videoplayer.ui.play_video.PlayerActivity.Companion.left
import com.prirarel.videoplayer.ui.play_video.PlayerActivity.Companion.right
import com.prirarel.videoplayer.ui.play_video.PlayerActivity.Companion.success
import com.prirarel.videoplayer.ui.play_video.PlayerActivity.Companion.swipeMore
import com.prirarel.videoplayer.util.OnSwipeTouchListener
import com.prirarel.videoplayer.util.gone
import com.prirarel.videoplayer.util.show
import kotlin.math.abs
import kotlin.math.ceil

class PlayerTouchListener(
    private val owner: PlayerActivity,
    private val playerView: PlayerView
) :
    OnSwipeTouchListener(owner) {

    /**
     * Shows the controller before running the base class's single-tap handling.
     */
    override fun onSingleTouch() {
        owner.showControllerView()
        super.onSingleTouch()
    }

    override fun onDoubleTouch() {
        super.onDoubleTouch()
    }

    /**
     * Handles gestures only while owner.viewModel.isLock is true, and returns true either way, so
     * every event is reported as consumed.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (owner.viewModel.isLock) {
            val activity = owner

            if (event != null) {
                // The scale detector sees every event before the action switch, so pinch handling
                // runs alongside the swipe logic.
                activity.mScaleGestureDetector?.onTouchEvent(event)
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        isStart = true
                        // which half of the screen the touch started on
                        if (event.x < PlayerActivity.deviceWidth / 2) {
                            // Like the volume, the brightness is read once at touch-down.
                            brightness = activity.prefUtil.brightnessValue
                            left = true
                            right = false
                        } else if (event.x > PlayerActivity.deviceWidth / 2) {
                            // The starting volume is taken at touch-down, and each move applies
                            // its offset to this value rather than to the last value set.
                            activity.viewModel.currentVolume =
                                activity.audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC)!!

                            left = false
                            right = true
                        }
                        // This is the start point for the whole gesture: every move measures its
                        // distance from here, not from the previous move.
                        baseX = event.x
                        baseY = event.y
                    }
                    // Ending the touch clears the swipe flags, shows the controller and hides the
                    // brightness and volume overlays. Other actions, including cancel, fall to the
                    // empty else branch.
                    MotionEvent.ACTION_UP -> {
                        swipeMore = false
                        isStart = false
                        activity.showControllerView()
                        activity.onHideVolumeBarAndBrightness()
                    }
                    MotionEvent.ACTION_MOVE -> {
                        swipeMore = true
                        // ceil rounds the float offset up before the cast, so -12.4 becomes -12
                        // and 12.4 becomes 13.
                        diffX = ceil(event.x - baseX).toLong()
                        diffY = ceil(event.y - baseY).toLong()
                        // vertical swipe: brightness on the left half, volume on the right half
                        if (abs(diffY) > MINIMUM_DISTANCE) {
                            isStart = true
                            // Only a swipe that is more vertical than horizontal changes a level.
                            // A mostly sideways drag past the threshold only sets isStart.
                            if (abs(diffY) > abs(diffX)) {
                                if (left) {
                                    // Swiping up gives a negative diffY and so raises the level.
                                    // For example, from 125 with diffY -1000 the level is 135,
                                    // clamped to 0..250, and it is shown as ceil(135 / 250 * 100)
                                    // = 54%.
                                    var level = brightness - (diffY * 0.01)
                                    if (level > 250) {
                                        level = 250.0
                                    } else if (level < 0) {
                                        level = 0.0
                                    }
                                    val percent = ceil((level / 250) * 100)
                                    if (PlayerActivity.isHorizontal) {
                                        activity.horizontalBinding?.includedBrightness?.root?.show()
                                        activity.horizontalBinding?.includedVolume?.root?.gone()
                                        activity.horizontalBinding?.includedBrightness?.tvPerBrightness?.text =
                                            percent.toInt().toString() + "%"
                                    } else {
                                        activity.verticalBinding?.includedBrightness?.root?.show()
                                        activity.verticalBinding?.includedVolume?.root?.gone()
                                        activity.verticalBinding?.includedBrightness?.tvPerBrightness?.text =
                                            percent.toInt().toString() + "%"
                                    }

                                    // The level is saved on every move, so the next touch-down
                                    // starts from where this swipe left off.
                                    activity.prefUtil.brightnessValue = level.toInt()
                                    val layoutParams = activity.window.attributes
                                    // screenBrightness takes a value in 0..1, so 135 becomes 0.54.
                                    // Assigning the attributes back is what applies the new value
                                    // to the window.
                                    layoutParams.screenBrightness = level.toFloat() / 250.0f
                                    activity.window.attributes = layoutParams
                                }
                                if (right) {
                                    // volume
                                    val maxVolume =
                                        activity.audioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                                    // A swipe over the full screen height is worth half the
                                    // maximum volume, minus a 0.01 bias. With max 15, height 2000
                                    // and diffY -800, deltaV is -3.01, so from volume 5 the level
                                    // is 8.01, shown as 54% and set as 8.
                                    val deltaV = ((diffY * maxVolume!!).toDouble() / (PlayerActivity.deviceHeight * 2)
                                            - 0.01)
                                    var level = (activity.viewModel.currentVolume - deltaV)
                                    if (level > maxVolume) {
                                        level = maxVolume.toDouble()
                                    } else if (level < 0) {
                                        level = 0.0
                                    }
                                    val percent = ceil((level / maxVolume) * 100)
                                    if (PlayerActivity.isHorizontal) {
                                        activity.horizontalBinding?.includedVolume?.root?.show()
                                        activity.horizontalBinding?.includedBrightness?.root?.gone()
                                        activity.horizontalBinding?.includedVolume?.tvPerVolume?.text =
                                            percent.toInt().toString() + "%"
                                    } else {
                                        activity.verticalBinding?.includedVolume?.root?.show()
                                        activity.verticalBinding?.includedBrightness?.root?.gone()
                                        activity.verticalBinding?.includedVolume?.tvPerVolume?.text =
                                            percent.toInt().toString() + "%"
                                    }
                                    // Flag 0 sets the volume without showing the system volume UI.
                                    activity.audioManager?.setStreamVolume(
                                        AudioManager.STREAM_MUSIC,
                                        level.toInt(), 0
                                    )
                                }
                                success = true
                                isShowing = true
                            }
                        }
                    }

                    else -> {}
                }
            }
            return true
        }
        return true
    }
}
