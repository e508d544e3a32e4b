package tr.com.sytavex.common.ads.common

/**
 * Pure, framework-free classifier that decides whether an Activity's fully-qualified
 * class name belongs to an ad network's fullscreen Activity.
 *
 * Lives in plain Kotlin (no Android APIs).
 */
object AdNetworkActivityClassifier {

    // Fully-qualified class name prefixes for Activities used by ad networks/mediation SDKs.
    private val AD_ACTIVITY_PACKAGE_PREFIXES: List<String> = listOf(
        // AppLovin
        "com.applovin.adview.",

        // AppLovin MAX / SDK
        "com.applovin.impl.adview.",

        // Meta (Facebook Audience Network)
        "com.facebook.ads.",

        // Bigo
        "sg.bigo.ads.",

        // Google Mobile Ads (AdMob) fullscreen
        "com.google.android.gms.ads.AdActivity",

        // Pangle (ByteDance)
        "com.bytedance.sdk.openadsdk.activity.",

        // InMobi
        "com.inmobi.ads.",

        // MBridge (Mintegral)
        "com.mbridge.msdk.",

        // Unity Ads
        "com.unity3d.services.ads.adunit.",

        // Vungle / IronSource
        "com.vungle.ads.internal.ui.",
        "com.ironsource.sdk.controller.",

        // Digital Turbine
        "com.fyber.inneractive.sdk.activities.",

        // BidMachine
        "io.bidmachine.",

        // Verve
        "net.pubnative.lite.sdk.interstitial.",
        "net.pubnative.lite.sdk.rewarded.",

        // Moloco
        "com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.",

        // Smaato
        "com.smaato.sdk.interstitial.",
        "com.smaato.sdk.rewarded.",

        // Chartboost
        "com.chartboost.sdk.view.",

        // Amazon APS
        "com.amazon.aps.ads.activity.",
        "com.amazon.device.ads.",

    )

    /**
     * Returns true if the given Activity class name starts with any known ad-network prefix.
     */
    fun isAdNetworkActivity(className: String): Boolean =
        AD_ACTIVITY_PACKAGE_PREFIXES.any { prefix -> className.startsWith(prefix) }
}
