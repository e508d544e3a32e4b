package app.callbacks

import app.deeplink.ChannelDeepLink

/**
 * The deferred deep link callbacks AppInitializer hands to DeferredDeepLinkProcessor: kind 29 for
 * a found link, kind 28 for none. The tree gives no body for either kind, so both do nothing.
 */
class StartupCallback(private val kind: Int) : (ChannelDeepLink) -> Unit, () -> Unit {

    override fun invoke(link: ChannelDeepLink) {
        // The tree gives no body for kind 29.
    }

    override fun invoke() {
        // The tree gives no body for kind 28.
    }
}
