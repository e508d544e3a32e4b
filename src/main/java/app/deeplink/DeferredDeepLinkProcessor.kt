package app.deeplink

import android.content.Context
import app.ads.host.parseChannelDeepLink
import app.referrer.DeepLinkResolver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Looks for a deferred deep link in the install referrer. A link whose channelKey equals the
 * configured key goes to onLink; no key, no referrer or another key calls onNoLink.
 */
object DeferredDeepLinkProcessor {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    suspend fun process(
        context: Context,
        channelKey: String,
        resolver: DeepLinkResolver,
        onLink: (ChannelDeepLink) -> Unit,
        onNoLink: () -> Unit,
    ) {
        if (channelKey.isEmpty()) {
            onNoLink()
            return
        }
        val referrer = resolver.readInstallReferrer(context)
        val link = referrer?.let { parseChannelDeepLink(it) }
        if (link != null && link.channelKey == channelKey) {
            onLink(link)
        } else {
            onNoLink()
        }
    }
}
