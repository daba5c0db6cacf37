/*
 * Runs a one-second countdown in a started service and pushes each remaining time into the player
 * screen's shared live data from the timer's callbacks. postValue lets the value be set from any
 * thread.
 */
package com.prirarel.videoplayer.util

import android.app.Service
import android.content.Intent
import android.os.CountDownTimer
import android.os.IBinder
import com.prirarel.videoplayer.ui.play_video.PlayerActivity

/**
 * Counts PlayerActivity.TIME_LINE down once a second, posting the remaining milliseconds and then
 * 0 to PlayerActivity.dataSecond. A new start replaces a running countdown.
 */
class TimerCountDown : Service() {
    private var timer: CountDownTimer? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        timer?.cancel()
        // The first tick comes at once with about the full time left, then roughly every 1000 ms
        // until onFinish posts 0.
        timer = object : CountDownTimer(PlayerActivity.TIME_LINE, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                PlayerActivity.dataSecond.postValue(millisUntilFinished)
            }

            override fun onFinish() {
                PlayerActivity.dataSecond.postValue(0L)
            }
        }.start()
        // Not sticky: if the process dies, the service is not restarted with a null intent.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        timer?.cancel()
        super.onDestroy()
    }
}
