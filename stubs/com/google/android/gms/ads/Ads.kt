// Stand-in for Google Mobile Ads (com.google.android.gms.ads): no ad server is reached, so every load fails.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

open class AdError(val code: Int, val message: String)

class LoadAdError(code: Int, message: String) : AdError(code, message)

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

class AdSize(val width: Int, val height: Int) {
    companion object {
        /**
         * Height is fixed at 50 here, while the real SDK works it out from the device and the
         * width.
         */
        fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int) = AdSize(width, 50)
    }
}

abstract class AdLoadCallback<AdT> {
    open fun onAdLoaded(ad: AdT) {}
    open fun onAdFailedToLoad(adError: LoadAdError) {}
}

abstract class AdListener {
    open fun onAdLoaded() {}
    open fun onAdClicked() {}
    open fun onAdFailedToLoad(adError: LoadAdError) {}
}

abstract class FullScreenContentCallback {
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
    open fun onAdShowedFullScreenContent() {}
    open fun onAdClicked() {}
}

object MobileAds {
    fun initialize(context: Context, listener: OnInitializationCompleteListener) {
        Handler(Looper.getMainLooper()).post { listener.onInitializationComplete(InitializationStatus()) }
    }
}

class AdView(context: Context) : FrameLayout(context) {
    private var adListener: AdListener? = null

    /**
     * Size and unit id are dropped in this stub, while the real AdView keeps both for its
     * requests.
     */
    fun setAdSize(adSize: AdSize) {}

    fun setAdUnitId(adUnitId: String) {}

    fun setAdListener(adListener: AdListener) {
        this.adListener = adListener
    }

    fun loadAd(adRequest: AdRequest) = failLoad { adListener?.onAdFailedToLoad(it) }

    /** A destroyed banner reports nothing more. */
    fun destroy() {
        adListener = null
    }
}

/** Answers a load on the main thread a second later, as a request that reaches no ad server. */
internal fun failLoad(onFailed: (LoadAdError) -> Unit) {
    Handler(Looper.getMainLooper()).postDelayed({ onFailed(LoadAdError(2, "Network error")) }, 1000L)
}
