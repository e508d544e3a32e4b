/*
 * Implements the analytics provider on top of the Singular SDK and manages the user's identity
 * there. init must run first with a non-empty key and secret. It starts the SDK, sets the
 * repository user id as both the custom user id and a global property, then asks Firebase
 * Messaging for a token for uninstall tracking. Ad impressions must pass a feature-flag check and
 * a revenue check before they become ad revenue. Payment and premium-start events send only
 * revenue and currency, while unlock and utilities events send their whole property map.
 * unsetCustomUserId undoes both identity settings.
 */
package tr.com.sytavex.common.analytics.singular

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import com.singular.sdk.Singular
import com.singular.sdk.SingularAdData
import com.singular.sdk.SingularConfig
import timber.log.Timber
import tr.com.sytavex.common.analytics.model.AnalyticsEvent
import tr.com.sytavex.common.analytics.provider.AnalyticsProvider
import tr.com.sytavex.common.applock_common.harness.data.HarnessFeatureFlags
import tr.com.sytavex.common.applock_common.harness.model.HarnessDefaults
import tr.com.sytavex.common.data.repository.UserRepository

/**
 * Analytics provider backed by the Singular SDK. It also links the user id as a
 * global property and registers the FCM token for uninstall tracking.
 */
class SingularManager(
    private val context: Context,
    private val userRepository: UserRepository
) : AnalyticsProvider {

    private val tag = "singular"
    private val mixpanelDistinctIdKey = "mixpanel_distinct_id"

    private fun registerFCMTokenForUninstallTracking() {
        try {
            // The token arrives asynchronously, and failed tasks and any SDK exception are dropped
            // silently, so init never fails because of messaging.
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (!task.isSuccessful) return@addOnCompleteListener
                val token = task.result
                try {
                    Singular.setFCMDeviceToken(token)
                } catch (_: Exception) {
                }
            }
        } catch (_: Exception) {
        }
    }

    private fun setMixpanelDistinctIdGlobalProperty(mixpanelDistinctId: String) {
        // An empty id is logged and skipped instead of being stored as an empty global property.
        if (mixpanelDistinctId.isEmpty()) {
            val logger = Timber.Forest
            logger.tag(tag)
            logger.w("Mixpanel distinct id is empty, global property was not set")
            return
        }
        if (Singular.setGlobalProperty(mixpanelDistinctIdKey, mixpanelDistinctId, true)) {
            val logger = Timber.Forest
            logger.tag(tag)
            logger.i("Global property set: $mixpanelDistinctIdKey")
        } else {
            val logger = Timber.Forest
            logger.tag(tag)
            logger.w("Failed to set global property: $mixpanelDistinctIdKey")
        }
    }

    fun init(sdkKey: String, sdkSecret: String) {
        // Without both credentials the method returns before Singular.init, so no user id, global
        // property or FCM token is set either.
        if (sdkKey.isEmpty() || sdkSecret.isEmpty()) {
            val logger = Timber.Forest
            logger.tag(tag)
            logger.w("sdkKey and sdkSecret is required")
            return
        }
        val config = SingularConfig(sdkKey, sdkSecret)
        val initializationResult = Singular.init(context, config)

        // The same repository user id serves as Singular's custom user id and as the value under
        // the mixpanel_distinct_id key.
        val userId = userRepository.userId
        Singular.setCustomUserId(userId)
        setMixpanelDistinctIdGlobalProperty(userId)

        val logger = Timber.Forest
        logger.tag(tag)
        logger.i("initializationResult: $initializationResult")
        registerFCMTokenForUninstallTracking()
    }

    fun unsetCustomUserId() {
        Singular.unsetCustomUserId()
        Singular.unsetGlobalProperty(mixpanelDistinctIdKey)
    }

    /**
     * Pushes a new token straight to Singular; exceptions are ignored, as in the init path.
     */
    fun onFCMTokenRefreshed(token: String) {
        try {
            Singular.setFCMDeviceToken(token)
        } catch (_: Exception) {
        }
    }

    override fun trackEvent(event: AnalyticsEvent) {
        super.trackEvent(event)
    }

    override fun trackAdImpression(
        context: Context,
        adPlatform: String?,
        adUnitId: String?,
        adFormat: String?,
        networkName: String?,
        revenue: Double?,
        currency: String?,
        precision: String?,
        adPlacement: String?,
        country: String?,
        networkPlacementId: String?,
        activePremiumSubscription: Boolean
    ) {
        // Reads the singular switch of the same flag whose api switch gates the event tracker
        // provider; when the switch is off, the impression is only logged.
        val isSingularEnabled = HarnessFeatureFlags.INSTANCE
            .get(HarnessDefaults.FF_SINGULAR_EVENT_CONFIG)
            .singular

        if (!isSingularEnabled) {
            val logger = Timber.Forest
            logger.tag(tag)
            logger.i("Singular is disabled")
            return
        }

        // Null, zero and negative revenue are rejected: 0.0 is logged and dropped, while 0.0012
        // goes on to Singular.
        if (revenue == null || revenue <= 0) {
            val logger = Timber.Forest
            logger.tag(tag)
            logger.w("❌ Invalid revenue: $revenue")
            return
        }

        // A missing currency defaults to USD for Singular, though the success log below still
        // prints the raw, possibly null, currency.
        val singularAdData = SingularAdData(
            adPlatform, // adNetwork
            currency ?: "USD",
            revenue
        )

        // Optional fields are attached only when present and are left unset for nulls.
        networkName?.let { singularAdData.withNetworkName(it) }
        adUnitId?.let { singularAdData.withAdUnitId(it) }
        adFormat?.let { singularAdData.withAdType(it) }

        Singular.adRevenue(singularAdData)

        val logger = Timber.Forest
        logger.tag(tag)
        logger.i(
            "✅ Singular Ad Event sent successfully. " +
                "adUnitId: $adUnitId, revenue: $revenue, currency: $currency, type: $adFormat"
        )
    }

    override fun trackSubscriptionPaymentEvent(event: AnalyticsEvent) {
        val properties = event.properties
        // Only revenue and currency are taken from the properties, as null values if those keys
        // are absent. With no property map, no Singular event is sent, but the log line still
        // runs.
        if (properties != null) {
            Singular.event(
                event.eventName,
                "revenue", properties["revenue"],
                "currency", properties["currency"]
            )
        }
        val logger = Timber.Forest
        logger.tag(tag)
        logger.i("event tracked: ${event.eventName} -> $properties")
    }

    override fun sendStartedPremiumSubscriptionEvent(event: AnalyticsEvent) {
        val properties = event.properties
        if (properties != null) {
            Singular.event(
                event.eventName,
                "revenue", properties["revenue"],
                "currency", properties["currency"]
            )
        }
        val logger = Timber.Forest
        logger.tag(tag)
        logger.i("event tracked: ${event.eventName} -> $properties")
    }

    override fun trackUnlockedTimesEvent(event: AnalyticsEvent) {
        val properties = event.properties
        // The whole property map goes to Singular, and an event without properties is still sent
        // by name alone.
        if (properties != null) {
            Singular.event(
                event.eventName,
                properties
            )
        } else {
            Singular.event(event.eventName)
        }
        val logger = Timber.Forest
        logger.tag(tag)
        logger.i("event tracked: ${event.eventName} -> ${event.properties}")
    }

    /**
     * Follows the unlock path exactly and differs only in its log prefix.
     */
    override fun trackUtilitiesEvent(event: AnalyticsEvent) {
        val properties = event.properties
        if (properties != null) {
            Singular.event(
                event.eventName,
                properties
            )
        } else {
            Singular.event(event.eventName)
        }
        val logger = Timber.Forest
        logger.tag(tag)
        logger.i("utilities event tracked: ${event.eventName} -> ${event.properties}")
    }
}
