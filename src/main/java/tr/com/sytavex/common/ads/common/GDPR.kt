/*
 * Asks the User Messaging Platform for the current consent status, shows a consent form when the
 * platform requires one, and starts the Mobile Ads SDK once ads may be requested. setGdpr drives
 * the flow. The SDK start is attempted in two places: right after the update request is sent, and
 * again after the form step finishes. The AtomicBoolean turns every start after the first into a
 * no-op. consentInformation is assigned in setGdpr and read inside its callbacks, so setGdpr must
 * run before anything reads that field.
 */
package tr.com.sytavex.common.ads.common

import android.app.Activity
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

class GDPR {
    private lateinit var consentInformation: ConsentInformation
    /**
     * Set before MobileAds.initialize runs, so every later caller returns early and the SDK is
     * started at most once per GDPR instance.
     */
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)


    fun setGdpr(
        activity: Activity,
        adMobAppId: String
    ) {
        Timber.tag("UMP")
        Timber.d("SET GDPR")

        //debug settings (built but not applied to the request)
        val debugSettings = ConsentDebugSettings.Builder(activity).apply {
            setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
            addTestDeviceHashedId("44CF63A696C8A58AFABA1B05BB55E79C")
        }.build()

        //gdpr settings build
        val consentRequestParameters = ConsentRequestParameters
            .Builder()
            .setTagForUnderAgeOfConsent(false)
            .setAdMobAppId(adMobAppId)
            .build()

        //consent information
        consentInformation = UserMessagingPlatform.getConsentInformation(activity)

        //request gdpr info to update object
        consentInformation.requestConsentInfoUpdate(
            activity,
            consentRequestParameters,
            {
                // Runs only after the consent update succeeds. The form appears only when the
                // platform says one is required, and this lambda runs either way, with formError
                // null when nothing failed.
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
                    Timber.tag("UMP")
                    Timber.d("Error Form: ${formError?.errorCode}, ${formError?.message}")
                    Timber.tag("UMP")
                    Timber.d("Error Form canRequestAds ${UserMessagingPlatform.getConsentInformation(activity).canRequestAds()}")
                    Timber.tag("UMP")
                    Timber.d("consentInformation consentStatus ${consentInformation.consentStatus}")

                    // Checked again after the form step so that a user who has just given consent
                    // gets the SDK started in this same session.
                    if (consentInformation.canRequestAds()) {
                        initializeMobileAdsSdk(activity)
                    }
                }
            },
            { formError ->
                Timber.tag("UMP")
                // A failed update is only logged; the check below may still start the SDK from
                // consent stored earlier.
                Timber.d("Error Failure: ${formError.errorCode}, ${formError.message}")
            }
        )

        // Runs at once, before the asynchronous update returns, and reads the status cached from
        // an earlier session so that returning users can start the SDK without waiting.
        if (consentInformation.canRequestAds()) {
            initializeMobileAdsSdk(activity)
        }
    }


    private fun initializeMobileAdsSdk(activity: Activity) {
        //Mobile Ads SDK is initialized only once
        if (isMobileAdsInitializeCalled.get()) {
            Timber.tag("UMP")
            Timber.d("GDPR Permission RETURN")
            return
        }
        isMobileAdsInitializeCalled.set(true)
        MobileAds.initialize(activity)
    }
}
