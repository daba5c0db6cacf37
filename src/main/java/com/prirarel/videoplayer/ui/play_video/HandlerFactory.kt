/*
 * Creates a new Handler on each invocation, tied to the calling thread's Looper.
 */
package com.prirarel.videoplayer.ui.play_video

import android.os.Handler

object HandlerFactory : () -> Handler {
    override fun invoke() = Handler()
}
