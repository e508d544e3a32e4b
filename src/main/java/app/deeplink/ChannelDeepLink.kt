package app.deeplink

/**
 * The `channelKey` a deferred deep link carries in its query string (see parseChannelDeepLink in
 * app.ads.host). An empty key is kept as given.
 */
data class ChannelDeepLink(val channelKey: String)
