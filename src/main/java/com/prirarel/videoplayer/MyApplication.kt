/*
 * The application entry point: after injection it stores the system window manager for the popup
 * player and the analytics instance in Constants. The companion object holds popup state that any
 * screen can read or change, so the state lives as long as the process does.
 */
package com.prirarel.videoplayer

import android.view.View
import android.view.WindowManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.prirarel.videoplayer.util.Constants
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class MyApplication : Hilt_MyApplication() {

    override fun onCreate() {
        super.onCreate()
        // Set only here, so windowManagerPip is null until the application's onCreate has run.
        windowManagerPip = getSystemService(WINDOW_SERVICE) as WindowManager
        Constants.firebaseAnalytics = FirebaseAnalytics.getInstance(this)
    }

    companion object {
        /**
         * The popup player's view and the window manager it is added to; they outlive the
         * PlayerActivity that opened the popup.
         */
        var mPopUpWindow: View? = null
        var windowManagerPip: WindowManager? = null
        /**
         * Whether the popup window is shown; private, so other code reads and writes it only
         * through isShowWindow and setShowWindow.
         */
        private var showWindow = false

        fun isShowWindow(): Boolean = showWindow

        fun setShowWindow(isShow: Boolean) {
            showWindow = isShow
        }
    }
}
