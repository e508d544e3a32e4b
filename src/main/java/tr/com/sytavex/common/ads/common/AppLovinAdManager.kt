/*
 * Starts the ad stack in a fixed order. The activity tracker is registered first. `init` then
 * suspends until the SDK's initialization listener fires. Next it sets the user identifier and the
 * privacy and terms URIs from feature flags, and finally the optional Amazon registration runs.
 * `init` must run in a coroutine, and it does not return until the listener calls back.
 */
package tr.com.sytavex.common.ads.common

import android.app.Application
import android.content.Context
import android.net.Uri
import com.amazon.device.ads.AdRegistration
import com.amazon.device.ads.MRAIDPolicy
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import tr.com.sytavex.common.ads.AdIdConfig
import tr.com.sytavex.common.applock_common.harness.data.HarnessFeatureFlags
import tr.com.sytavex.common.applock_common.harness.model.HarnessDefaults
import tr.com.sytavex.common.data.repository.UserRepository

class AppLovinAdManager(
    val context: Context,
    private val appLovin: AppLovinSdk,
    private val adIdConfig: AdIdConfig,
    private val initConfig: AppLovinSdkInitializationConfiguration,
    private val userRepository: UserRepository,
    private val adActivityTracker: AdActivityTracker,
) {

    private fun initAmazonSdk() {
        // Amazon registration needs both the enable flag and a non-empty app key; otherwise it is
        // skipped.
        if (adIdConfig.isAmazonInit && adIdConfig.amazonAppKey.isNotEmpty()) {
            AdRegistration.getInstance(adIdConfig.amazonAppKey, context)
            AdRegistration.setMRAIDSupportedVersions(arrayOf("1.0", "2.0", "3.0"))
            AdRegistration.setMRAIDPolicy(MRAIDPolicy.CUSTOM)
        }
    }

    /**
     * Bridges the callback-based initialize into a suspend call. `init` ignores the returned
     * configuration.
     */
    private suspend fun initSuspend(): AppLovinSdkConfiguration =
        suspendCoroutine { cont ->
            appLovin.initialize(
                initConfig,
                AppLovinSdk.SdkInitializationListener { configuration ->
                    cont.resume(configuration)
                }
            )
        }

    /**
     * When `applicationContext` is not an `Application`, the tracker is silently left
     * unregistered.
     */
    private fun registerAdActivityTracker() {
        (context.applicationContext as? Application)?.let { adActivityTracker.register(it) }
    }

    suspend fun init() {
        registerAdActivityTracker()
        initSuspend()

        // These settings are applied only after initialization has completed.
        appLovin.settings.userIdentifier = userRepository.getUserId()
        val termsAndPrivacyPolicyFlowSettings = appLovin.settings.termsAndPrivacyPolicyFlowSettings

        // `Uri.parse` does not validate its input, so a malformed flag value is stored as given.
        termsAndPrivacyPolicyFlowSettings.privacyPolicyUri = Uri.parse(
            HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_PRIVACY_POLICY_LINK).value
        );
        appLovin.settings.termsAndPrivacyPolicyFlowSettings.termsOfServiceUri = Uri.parse(
            HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_TERMS_OF_USE_LINK).value
        );

        initAmazonSdk()
    }
}
