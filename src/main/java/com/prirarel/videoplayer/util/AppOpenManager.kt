/*
 * Counts started activities across the whole application through ActivityLifecycleCallbacks and
 * tries to show one preloaded AppOpenAd when that count rises from zero. At most one ad is loading
 * or held at a time. After an ad is closed, or fails to show, it is dropped and the next one is
 * requested. The flags clickAds, showAdsInter and isShowOpenAds live in Constants and are shared
 * with the rest of the app.
 */
package com.prirarel.videoplayer.util

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * Shows an app-open ad when the user comes back to the app. It is built from a screen that is
 * already started, so it counts that one. No ad is shown while an interstitial or the splash ad is
 * up, nor when the user returns from an ad they clicked.
 */
class AppOpenManager(context: Context?) : Application.ActivityLifecycleCallbacks {
    /**
     * An ad is shown at most once; onAdClosed clears this field so that a fresh ad can load.
     */
    private var appOpenAd: AppOpenAd? = null
    private var isLoadingAd = false
    /**
     * Example: the user leaves, and onActivityStopped brings the count to 0. On return,
     * onActivityStarted reads 0 before incrementing and tries to show. Moving between screens
     * starts the new one (1 to 2) before stopping the old one (2 to 1), so no ad shows.
     */
    private var startedActivities = 1

    init {
        (context?.applicationContext as? Application)?.registerActivityLifecycleCallbacks(this)
        context?.let { loadAd(it) }
    }

    private fun loadAd(context: Context) {
        // Blocks a second load while one is running, and keeps an ad that has not been shown yet.
        if (isLoadingAd || appOpenAd != null) return
        isLoadingAd = true
        AppOpenAd.load(
            context,
            "ca-app-pub-0000000000000000/0000000000",
            AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    isLoadingAd = false
                    appOpenAd = ad
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // appOpenAd stays null, so the next return to the app starts another load.
                    isLoadingAd = false
                }
            })
    }

    private fun showAdIfAvailable(activity: Activity) {
        // The first return after an ad click shows nothing, and the flag is reset so the following
        // return can show.
        if (Constants.clickAds) {
            Constants.clickAds = false
            return
        }
        val ad = appOpenAd
        if (ad == null) {
            // A missing ad starts a load, but this visit shows nothing; the ad loaded now waits
            // for the next return.
            loadAd(activity)
            return
        }
        // Returning here keeps the loaded ad for a later visit.
        if (Constants.showAdsInter || Constants.isShowOpenAds) return
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                // Set only once the ad is on screen, so the check above blocks a second open ad
                // while this one is up.
                Constants.isShowOpenAds = true
            }

            override fun onAdDismissedFullScreenContent() {
                onAdClosed(activity)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                onAdClosed(activity)
            }
        }
        ad.show(activity)
    }

    /**
     * Runs after both dismissal and a failed show, so either way the spent ad is dropped, the
     * shared flag is cleared and the next ad is requested.
     */
    private fun onAdClosed(activity: Activity) {
        appOpenAd = null
        Constants.isShowOpenAds = false
        loadAd(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        if (startedActivities++ == 0) showAdIfAvailable(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        startedActivities--
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
