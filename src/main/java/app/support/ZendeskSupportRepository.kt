/*
 * Builds a support link that carries diagnostic details about the current user. collectPayload
 * reads the app version, premium status and two user IDs on ioDispatcher. buildSupportUrl appends
 * these as query parameters, together with a multi-line description. prepareSupportContext only
 * collects them and logs.
 */
package app.support

import android.net.Uri
import app.BuildConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import tr.com.sytavex.common.data.repository.UserRepository
import tr.com.sytavex.common.premium.PremiumManager
import timber.log.Timber

class ZendeskSupportRepository(
    private val ioDispatcher: CoroutineDispatcher,
    private val premiumManager: PremiumManager,
    private val userRepository: UserRepository,
) {
    suspend fun buildSupportUrl(supportUrl: String): String =
        withContext(ioDispatcher) {
            // Values are read fresh on each call, so a change in premium status shows up in the
            // next URL.
            val payload = withContext(ioDispatcher) { collectPayload() }
            // One line per field, each ending in a newline; for example, a free user gets the line
            // "Subscription status: free".
            val description =
                buildString {
                    append("App version: ${payload.appVersion}\n")
                    append("Subscription status: ${payload.subscriptionStatus}\n")
                    append("Mixpanel userId: ${payload.mixpanelUserId}\n")
                    append("RevenueCat userId: ${payload.revenueCatUserId}\n")
                }

            // buildUpon keeps any path and query already in supportUrl and appends the five
            // parameters after them. appendQueryParameter encodes each value, so the newlines in
            // description arrive as %0A.
            Uri
                .parse(supportUrl)
                .buildUpon()
                .appendQueryParameter("app_version", payload.appVersion)
                .appendQueryParameter("subscription_status", payload.subscriptionStatus)
                .appendQueryParameter("mixpanel_user_id", payload.mixpanelUserId)
                .appendQueryParameter("revenuecat_user_id", payload.revenueCatUserId)
                .appendQueryParameter("description", description)
                .build()
                .toString()
        }

    suspend fun prepareSupportContext() {
        withContext(ioDispatcher) { collectPayload() }
            .runCatching {
                val log = Timber.Forest
                log.tag("ZendeskSupportContext")
                log.i("Zendesk messaging context prepared")
            }.getOrElse {
                val log = Timber.Forest
                log.tag("ZendeskSupportContext")
                log.e(it, "Failed to prepare Zendesk messaging context")
            }
    }

    private fun collectPayload(): ZendeskSupportPayload =
        ZendeskSupportPayload(
            appVersion = BuildConfig.VERSION_NAME,
            subscriptionStatus = if (premiumManager.premium) "premium" else "free",
            mixpanelUserId = userRepository.getUserId(),
            revenueCatUserId = premiumManager.userId,
        )
}
