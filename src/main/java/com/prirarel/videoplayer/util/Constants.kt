/*
 * Holds shared constants, millisecond timer durations and mutable app-wide flags in one singleton,
 * so every caller reads the same state; analytics go through logEvent, which needs
 * firebaseAnalytics assigned first.
 */
package com.prirarel.videoplayer.util

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

object Constants {
    const val STAR_NUM_1  =  1
    const val STAR_NUM_2  =  2
    const val STAR_NUM_3  =  3
    const val STAR_NUM_4  =  4
    const val STAR_NUM_5  =  5

    const val POLICY_URL = "https://policy.example/video_player"
    const val SUBJECT_FEEDBACK   = "[Video Player]_FEEDBACK"
    const val SUBJECT_REQUEST_PLAY_VIDEO_FROM_URL = "[Video Player]_PLAY_VIDEO_FROM_URL"
    const val MAIL_FEEDBACK = "feedback@mail.example"


    /**
     * Values are milliseconds: 15 * 60 * 1000 = 900000, so MINUTE_60 is 3600000.
     */
    const val MINUTE_15 = 15 * 60 * 1000L
    const val MINUTE_30 = 2 * MINUTE_15
    const val MINUTE_45 = 3 * MINUTE_15
    const val MINUTE_60 = 4 * MINUTE_15
    const val MAX_PROGRESSING_SPLASH = 12000



    var isShowOpenAds = false
    /**
     * The JvmName rename stops the generated setter from clashing with setClickAds below, which
     * has the same JVM signature.
     */
    @set:JvmName("assignClickAds") var clickAds = false
    fun setClickAds(value: Boolean) { clickAds = value }
    @set:JvmName("assignShowAdsInter") var showAdsInter = false
    fun setShowAdsInter(value: Boolean) { showAdsInter = value }
    var firebaseAnalytics: FirebaseAnalytics? = null

    fun logEvent(event: String) {
        // Nothing is logged while firebaseAnalytics is null.
        firebaseAnalytics?.logEvent(event, Bundle())
    }
    fun logEvent(event: String, typeFile: String) {
        firebaseAnalytics?.logEvent(event, Bundle().apply { putString("typeFile", typeFile) })
    }
}
