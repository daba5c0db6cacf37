/*
 * Supplies a fresh, empty DisplayMetrics instance each time it is invoked.
 */
package com.prirarel.videoplayer.ui.play_video

import android.util.DisplayMetrics

object DisplayMetricsFactory : () -> DisplayMetrics {
    override fun invoke() = DisplayMetrics()
}
