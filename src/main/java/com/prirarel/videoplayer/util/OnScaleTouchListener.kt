/*
 * Turns a pinch gesture into one of two resize modes on the player view; it holds no state beyond
 * the view.
 */
package com.prirarel.videoplayer.util

import android.view.ScaleGestureDetector
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView

/**
 * Pinch zoom: spreading two fingers apart fills the view with the video (cropping its edges),
 * pinching them together fits the whole frame again. The surface's scaleX is left to the mirror.
 */
class OnScaleTouchListener(private val playerView: PlayerView) :
    ScaleGestureDetector.SimpleOnScaleGestureListener() {
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        // Only the direction counts: fingers going from 200 to 260 px apart give 1.3 and zoom;
        // exactly 1 keeps fit.
        playerView.resizeMode = if (detector.scaleFactor > 1f) {
            AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        } else {
            AspectRatioFrameLayout.RESIZE_MODE_FIT
        }
        // Not marking the event handled keeps scaleFactor relative to the start of the pinch.
        return false
    }
}
