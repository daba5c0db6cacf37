/*
 * Feeds every touch on a view to a gesture detector whose callbacks forward to two open hooks that
 * subclasses override.
 */
package com.prirarel.videoplayer.util

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

/**
 * Reports single and double taps on the view it is set on.
 */
open class OnSwipeTouchListener(context: Context) : View.OnTouchListener {
    private val gestureDetector =
        GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            // Fires only once the double-tap timeout passes with no second tap.
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                onSingleTouch()
                return true
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                onDoubleTouch()
                return true
            }
        })

    open fun onSingleTouch() {}

    open fun onDoubleTouch() {}

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (event != null) {
            gestureDetector.onTouchEvent(event)
        }
        // Returning true consumes every event, so the view's own click and long-click handling
        // never runs.
        return true
    }
}
