/*
 * Wraps the consent SDK's stored consent state for the app in one singleton. The two properties
 * read that state on each access. gatherConsent refreshes it over the network, then shows a form
 * only when one is still needed, and reports back through its listener once.
 */
package com.prirarel.videoplayer.util

import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Asks the consent SDK whether ads may be requested, showing its form when one is required.
 */
@Singleton
class GoogleMobileAdsConsentManager @Inject constructor(@ApplicationContext context: Context) {
    /**
     * Built from the application context, so one instance outlives activities; each gatherConsent
     * call needs a live activity instead.
     */
    private val consentInformation = UserMessagingPlatform.getConsentInformation(context)

    val canRequestAds: Boolean
        get() = consentInformation.canRequestAds()

    val isPrivacyOptionsRequired: Boolean
        get() = consentInformation.privacyOptionsRequirementStatus ==
            ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED

    /**
     * Updates the consent state and shows the form if needed; the listener gets the form's error,
     * or null once consent has been gathered.
     */
    fun gatherConsent(activity: Activity, onConsentGatheringCompleteListener: (FormError?) -> Unit) {
        consentInformation.requestConsentInfoUpdate(
            activity,
            ConsentRequestParameters.Builder().build(),
            {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
                    onConsentGatheringCompleteListener(formError)
                }
            },
            { requestConsentError -> onConsentGatheringCompleteListener(requestConsentError) }
        )
    }
}
