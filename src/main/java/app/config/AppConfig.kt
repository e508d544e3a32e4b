package app.config

/**
 * The app's fixed configuration: its package, the remote servers and the SDK keys.
 *
 * Every remote server is reached through [server], which the system property
 * "applock.server" sets and which defaults to this machine (http://127.0.0.1). The SDK keys are
 * empty: no key is shipped.
 */
object AppConfig {

    val server: String = System.getProperty("applock.server", "http://127.0.0.1").trimEnd('/')

    /** This app's own package, as named in the manifest. */
    const val packageName = "com.torlelix.applocker"

    /** Project name reported to the event tracker by this flavour. */
    const val liteFlavorName = "applocker"

    /** The pseudo-package under which the recent-apps screen is listed and locked. */
    const val recentsPackageName = "com.android.systemui"

    /** Packages whose unlocking first asks the user to confirm (prefix match). */
    val whitelistedPackages = listOf(
        "com.android.settings",
        "com.android.packageinstaller",
        "com.google.android.packageinstaller",
    )

    // Theme servers; setBaseUrls replaces them with the remote-config values.
    var baseUrl: String = "$server/themes/"
        private set
    var githubBaseUrl: String = "$server/themes-mirror/"
        private set

    val assetsUrl: String = "$server/assets/"
    val ASSETS_BASE_URL: String = assetsUrl
    val soundBaseUrl: String = "$server/sounds/"

    // SDK keys and ids: none shipped.
    const val analyticsAppId = ""
    const val hexKeyPrimary = ""
    const val hexKeySecondary = ""
    const val purchaseKey = ""
    const val REVENUECAT_API_KEY = purchaseKey
    const val deepLinkChannelKey = ""
    const val keyId = ""
    const val harnessApiKey = ""
    const val adAppId = ""
    const val admobAppId = ""

    /**
     * Points the theme sources at the given servers' paths on [server]; each base is its path
     * followed by the theme version.
     */
    fun setBaseUrls(cdnUrl: String, githubUrl: String, themeVersion: String) {
        baseUrl = "${onServer(cdnUrl)}$themeVersion/"
        githubBaseUrl = "${onServer(githubUrl).trimEnd('/')}/$themeVersion/"
    }

    /** The remote-config URL with its scheme and host replaced by [server]. */
    private fun onServer(url: String): String = url.replaceFirst(Regex("^[a-zA-Z]+://[^/]+"), server)
}
