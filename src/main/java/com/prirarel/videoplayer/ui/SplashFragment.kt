/*
 * Runs the splash screen: it gathers ad consent, loads an app-open ad while a progress bar counts
 * toward a timeout, shows the ad if it arrives in time, and then navigates home. initUMP can start
 * ad loading twice, once right away and once after the consent callback, and an AtomicBoolean
 * makes the second start a no-op. One main-thread handler drives the countdown, and the ad
 * callbacks clear its queue to stop it. The flags isTimeOut and isPause decide whether a late ad
 * is kept or shown.
 */
package com.prirarel.videoplayer.ui

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.appopen.AppOpenAd
import com.prirarel.videoplayer.R
import com.prirarel.videoplayer.databinding.FragmentSplashBinding
import com.prirarel.videoplayer.util.AppOpenManager
import com.prirarel.videoplayer.util.Constants
import com.prirarel.videoplayer.util.GoogleMobileAdsConsentManager
import com.prirarel.videoplayer.util.PrefUtil
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

@AndroidEntryPoint
class SplashFragment(val prefUtil: PrefUtil) :
    Hilt_SplashFragment(FragmentSplashBinding::inflate) {


    /**
     * Set once the countdown reaches its limit; from then on, load results are ignored and showAds
     * does nothing.
     */
    private var isTimeOut = false
    /**
     * Only read here; while true, a loaded ad is stored in appOpenAd but not shown.
     */
    private var isPause = false
    private var isAdsClose = false
    private var isShowAds = false

    var count = 0

    /**
     * Raised by 100 on each 100 ms tick, so it tracks elapsed milliseconds against
     * Constants.MAX_PROGRESSING_SPLASH.
     */
    private var progress = 0
    private var appOpenAd: AppOpenAd? = null
    var appOpenManager: AppOpenManager? = null

    @Inject
    lateinit var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager
    /**
     * Lets requestAds start the countdown and load at most once, even though initUMP can call it
     * twice.
     */
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)

    /**
     * Runs the countdown ticks; removeCallbacksAndMessages(null) on it cancels the countdown.
     */
    val handler = Handler(Looper.getMainLooper())


    /**
     * Sets the bar's max before initUMP can start the countdown, and raises showAdsInter, which
     * goToHomeScreen lowers again.
     */
    override fun init(view: View) {
        Constants.showAdsInter = true
        setMaxProgress()
        initUMP()
        Constants.logEvent("Splash_Show")

    }

    private fun initUMP() {
        // If ads are already allowed, loading starts now instead of waiting for gatherConsent's
        // callback.
        if (googleMobileAdsConsentManager.canRequestAds) {
            activity?.let { MobileAds.initialize(it) {} }
            appOpenManager = AppOpenManager(context)
            requestAds()
        }
        Log.d("TAGVBNHJJSS", googleMobileAdsConsentManager.canRequestAds.toString() + "a")
        // The callback repeats the same start; when ads still cannot be requested, the splash goes
        // home at once with no countdown. consentError is not inspected.
        activity?.let { currentActivity ->
            googleMobileAdsConsentManager.gatherConsent(currentActivity) { consentError ->
                Log.d("TAGVBNHJJJJKL", googleMobileAdsConsentManager.canRequestAds.toString())
                Log.d("TAGVBNHJJJJKL", googleMobileAdsConsentManager.isPrivacyOptionsRequired.toString())

                if (googleMobileAdsConsentManager.canRequestAds) {
                    Log.d("TAGVBNHJJJJKL", googleMobileAdsConsentManager.canRequestAds.toString())
                    activity?.let { MobileAds.initialize(it) {} }
                    appOpenManager = AppOpenManager(context)
                    requestAds()
                } else {
                    goToHomeScreen()

                }
                googleMobileAdsConsentManager.isPrivacyOptionsRequired

            }
        }
    }

    // Advances the progress bar every 100 ms and gives up waiting for the ad after 12 seconds.
    private fun timeOut() {
        // Starting with no delay, each run draws the bar and then either navigates or reposts
        // itself; with a limit of 12000 it draws 0, 100, …, 12000 and navigates on the 121st run.
        handler.postDelayed(object : Runnable {
            override fun run() {
                binding.progressBar.progress = progress
                if (progress >= Constants.MAX_PROGRESSING_SPLASH) {
                    isTimeOut = true
                    goToHomeScreen()
                } else {
                    progress += 100
                    handler.postDelayed(this, 100L)
                }
            }
        }, 0)
    }

    private fun requestAds() {
        // getAndSet returns the previous value, so only the first caller gets past this check.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }
        // The countdown starts before the load, so a slow load cannot hold the splash past the
        // limit.
        timeOut()


        val request = AdRequest.Builder().build()

        activity?.let {
            AppOpenAd.load(
                it,
                "ca-app-pub-0000000000000000/0000000000",
                request,
                object : AppOpenAd.AppOpenAdLoadCallback() {
                    override fun onAdLoaded(ad: AppOpenAd) {
                        super.onAdLoaded(ad)
                        // A result after the timeout is dropped because goToHomeScreen has already
                        // run.
                        if (!isTimeOut) {

                            appOpenAd = ad
                            // Stops the countdown so it cannot navigate away while the ad is on
                            // screen; the bar freezes where it was.
                            handler.removeCallbacksAndMessages(null)

                            if (isPause == false) {
                                showAds()
                            }
                        }
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)
                        // A failure before the timeout goes home at once instead of waiting out
                        // the limit.
                        if (!isTimeOut) {
                            appOpenAd = null
                            handler.removeCallbacksAndMessages(null)
                            goToHomeScreen()
                        }

                    }
                })
        }
    }


    private fun goToHomeScreenOnResume() {
        // The observer is never removed, so it fires on every later ON_RESUME; addObserver also
        // replays events up to the current state, so a resumed fragment gets ON_RESUME at once.
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    goToHomeScreen()
                }

                else -> {}
            }

        })
    }

    /**
     * Needs appOpenAd to be non-null, as the !! dereferences show.
     */
    fun showAds() {

        val callback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                appOpenAd = null

                isAdsClose = true
                goToHomeScreen()
                // Covers the case where the fragment is not resumed when the ad closes, and
                // navigation then happens on the next resume.
                goToHomeScreenOnResume()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {

                handler.removeCallbacksAndMessages(null)

                // The ad never appeared, so the splash leaves immediately.
                goToHomeScreen()
            }

            override fun onAdShowedFullScreenContent() {
                isShowAds = true
                // Navigation now waits for dismissal instead of the timeout.
                handler.removeCallbacksAndMessages(null)
            }
        }
        appOpenAd!!.fullScreenContentCallback = callback


        // Checked again because showAds is public and can run outside onAdLoaded.
        if (!isTimeOut) {
            if (!isPause) {
                activity?.let { appOpenAd!!.show(it) }
            }
        }

    }

    private fun goToHomeScreen() {
        // Cleared on every call, even when the check below skips navigation.
        Constants.showAdsInter = false
        // Timeout, load failure, dismissal and resume can all lead here, and this check limits
        // them to a single navigation. A splash the system has already replaced (a rotation)
        // leaves it to the new one.
        val isOnSplashScreen = isAdded && navController?.currentDestination?.id == R.id.splashFragment
        if (isOnSplashScreen) {
            navController?.navigate(R.id.homeFragment)

        }
    }

    private fun setMaxProgress() {
        // Gives the bar the same limit as the countdown, so a full bar means the timeout has
        // fired.
        binding.progressBar.max = Constants.MAX_PROGRESSING_SPLASH

    }

    override fun onSubscribeObserver(view: View) {}


}
