/*
 * Loads AppLovin MAX native ads and places them into caller-supplied containers through two
 * separate pipelines. In the main one, loadNativeAds remembers a container and sets the
 * size-specific listener, whose load callback stores the rendered view in one size slot and pushes
 * it into that container through addNativeAds. The New App Detected pipeline preloads one ad into
 * a cache; addNewAppNativeAd either hands the cached view over at once or registers the container
 * so the load callback attaches it later. Both report requests, clicks, failures and revenue to
 * AdEventManager, and all state lives in plain fields shared between public calls and SDK
 * callbacks.
 */
package tr.com.sytavex.common.ads.native_ads

import androidx.core.view.doOnDetach
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import timber.log.Timber
import tr.com.sytavex.common.R
import tr.com.sytavex.common.ads.AdIdConfig
import tr.com.sytavex.common.ads.common.AdEventManager

class NativeAdsManager(
    val context: Context,
    private val adEventManager: AdEventManager,
    private val adIdConfig: AdIdConfig
) {
    /**
     * Main-pipeline loader; loadNativeAds recreates it only when the requested ad unit id differs
     * from currentNativeAdUnitId.
     */
    private var nativeAdLoader: MaxNativeAdLoader? = null
    /**
     * The ad behind the stored view; each load callback destroys it through the loader before
     * replacing it, so at most one main ad is held.
     */
    private var loadedNativeAd: MaxAd? = null
    private var currentNativeAdUnitId: String? = null
    /**
     * At most one of the three size slots is non-null at a time, because each load callback clears
     * the other two; the isXxxNativeAdsReady checks and getNativeAds read these.
     */
    private var smallViewNativeAds: View? = null
    private var mediumViewNativeAds: View? = null
    private var largeViewNativeAds: View? = null
    /**
     * Container from the latest loadNativeAds call; load callbacks attach into it, and nothing
     * here clears it.
     */
    private var viewGroup: ViewGroup? = null
    /**
     * This field and adPlacementOverride are read when revenue arrives, so they reflect the most
     * recent loadNativeAds call.
     */
    private var analyticsAdType: String = "native_ad"
    private var adPlacementOverride: String? = null

    // --- New App Detected preload ---
    private var newAppAdLoader: MaxNativeAdLoader? = null
    /**
     * Cached preload ad and its view; a non-null newAppCachedView blocks further preloads until
     * the view is consumed.
     */
    private var newAppLoadedAd: MaxAd? = null
    private var newAppCachedView: View? = null
    /**
     * Copied from newAppLoadingType when the preload finishes.
     */
    private var newAppCachedType: NativeAdsType? = null
    /**
     * Single container waiting for a preload that has not finished; set only when
     * addNewAppNativeAd finds no cache.
     */
    private var newAppTargetView: ViewGroup? = null
    /**
     * True from the preload request until its success or failure callback; together with the cache
     * it stops duplicate preload requests.
     */
    private var newAppLoading = false
    private var newAppLoadingType: NativeAdsType? = null
    private var newAppPlacement: String? = null
    private var newAppAdUnitId: String? = null

    /**
     * Does nothing when no view is cached; the cached view is detached from any earlier parent
     * first because Android throws when adding a view that already has one.
     */
    private fun attachNewAppNativeAdTo(view: ViewGroup) {
        val cached = newAppCachedView ?: return
        (cached.parent as? ViewGroup)?.removeView(cached)
        // Leaves the ad as the container's only child.
        view.removeAllViews()
        view.visibility = View.VISIBLE
        view.addView(cached)
    }

    /**
     * Only drops references, so the next preload is allowed; the view stays in whatever container
     * it was attached to.
     */
    private fun consumeNewAppNativeAd() {
        newAppCachedView = null
        newAppCachedType = null
        newAppLoadedAd = null
    }

    /**
     * Builds the template view that the loader renders into; all three sizes bind title, body,
     * icon and call-to-action ids, and only LARGE also binds the media container.
     */
    private fun createNativeAdView(type: NativeAdsType): MaxNativeAdView {
        val layout = when (type) {
            NativeAdsType.SMALL -> R.layout.native_custom_ad_view_small
            NativeAdsType.MEDIUM -> R.layout.native_custom_ad_view_medium
            NativeAdsType.LARGE -> R.layout.native_custom_ad_view_large
        }
        Timber.tag("nativeAd")
        Timber.d("type: $type")
        val viewBuilder = when (type) {
            NativeAdsType.SMALL, NativeAdsType.MEDIUM ->
                MaxNativeAdViewBinder.Builder(layout)
                    .setTitleTextViewId(R.id.title_text_view)
                    .setBodyTextViewId(R.id.body_text_view)
                    .setIconImageViewId(R.id.icon_image_view)
                    .setCallToActionButtonId(R.id.cta_button)

            NativeAdsType.LARGE ->
                MaxNativeAdViewBinder.Builder(layout)
                    .setTitleTextViewId(R.id.title_text_view)
                    .setBodyTextViewId(R.id.body_text_view)
                    .setMediaContentViewGroupId(R.id.media_view_container)
                    .setIconImageViewId(R.id.icon_image_view)
                    .setCallToActionButtonId(R.id.cta_button)
        }
        return MaxNativeAdView(viewBuilder.build(), context)
    }

    /**
     * Returns the stored view for the size, detached from its current parent so it can be
     * re-added, or null when that slot is empty, e.g. SMALL requested after a MEDIUM load.
     */
    private fun getNativeAds(type: NativeAdsType): View? =
        when (type) {
            NativeAdsType.SMALL -> smallViewNativeAds
            NativeAdsType.MEDIUM -> mediumViewNativeAds
            NativeAdsType.LARGE -> largeViewNativeAds
        }?.also { nativeView ->
            (nativeView.parent as? ViewGroup)?.removeView(nativeView)
        }

    private fun isLargeNativeAdsReady(): Boolean = largeViewNativeAds != null
    private fun isMediumNativeAdsReady(): Boolean = mediumViewNativeAds != null
    private fun isSmallNativeAdsReady(): Boolean = smallViewNativeAds != null

    /**
     * Attaches a native ad of [type] to [view]. Optionally registers [onDetached] to fire when the
     * ad view detaches. [tag] is currently unused.
     */
    fun addNativeAds(
        type: NativeAdsType,
        view: ViewGroup,
        onDetached: (() -> Unit)? = null,
        @Suppress("UNUSED_PARAMETER") tag: String = ""
    ) {
        // The container is cleared before the readiness check, so when the ad isn't ready it ends
        // up empty with its visibility unchanged.
        view.removeAllViews()
        val nativeAdView = getNativeAds(type)

        when (type) {
            NativeAdsType.SMALL -> {
                // The readiness check reads the same slot as nativeAdView, so addView here gets a
                // non-null view.
                if (isSmallNativeAdsReady()) {
                    view.visibility = View.VISIBLE
                    view.addView(nativeAdView)
                } else {
                    Timber.tag("ADS_TAG")
                    Timber.d("APPLOVIN : SMALL NATIVE ADS IS NOT READY ")
                }
                // androidx doOnDetach runs the action at once if the view is not attached to a
                // window, otherwise once on its next detach; no callback is registered when the
                // slot is empty.
                nativeAdView?.doOnDetach { onDetached?.invoke() }
            }

            NativeAdsType.MEDIUM -> {
                if (isMediumNativeAdsReady()) {
                    view.visibility = View.VISIBLE
                    view.addView(nativeAdView)
                } else {
                    Timber.tag("ADS_TAG")
                    Timber.d("APPLOVIN : MEDIUM NATIVE ADS IS NOT READY ")
                }
                nativeAdView?.doOnDetach { onDetached?.invoke() }
            }

            NativeAdsType.LARGE -> {
                if (isLargeNativeAdsReady()) {
                    view.visibility = View.VISIBLE
                    view.addView(nativeAdView)
                } else {
                    Timber.tag("ADS_TAG")
                    Timber.d("APPLOVIN : LARGE NATIVE ADS IS NOT READY ")
                }
                nativeAdView?.doOnDetach { onDetached?.invoke() }
            }
        }
    }

    /**
     * Feeds a preloaded New App Detected native ad into [view].
     * Returns true if a cached ad was immediately attached; false if none is cached yet
     * (the view is registered and receives the ad once it loads).
     */
    fun addNewAppNativeAd(view: ViewGroup, type: NativeAdsType): Boolean {
        // Attaching then consuming means each cached view is handed out once, and a new preload
        // can start; childCount is non-zero here because the cached view was just added.
        return if (newAppCachedView != null) {
            attachNewAppNativeAdTo(view)
            consumeNewAppNativeAd()
            view.childCount > 0
        } else {
            // Only one waiting container is kept; a second call before the load completes replaces
            // the first.
            newAppTargetView = view
            Timber.tag("ADS_TAG")
            Timber.d("APPLOVIN NEW APP NATIVE: NO CACHE READY, REGISTERED TARGET VIEW")
            false
        }
    }

    /**
     * Records the container and analytics values, then starts a request whose result arrives in
     * the size listener chosen below.
     */
    fun loadNativeAds(
        view: ViewGroup,
        type: NativeAdsType,
        adUnitId: String? = null,
        placementName: String? = null,
        analyticsAdType: String = "native_ad"
    ) {
        this.viewGroup = view
        this.analyticsAdType = analyticsAdType
        this.adPlacementOverride = placementName
        // Falls back to the configured default native ad unit id.
        val adUnitId = adUnitId ?: adIdConfig.applovinNativeAdsId

        Timber.tag("ADS_TAG")
        Timber.d("APPLOVIN NATIVE ADS: ${type.name} NATIVE LOAD REQUEST")

        // Example: SMALL with id A, then MEDIUM with id B recreates the loader and empties every
        // slot, so addNativeAds reports not ready until B loads; a following LARGE with B reuses
        // the loader.
        if (nativeAdLoader == null || currentNativeAdUnitId != adUnitId) {
            loadedNativeAd?.let { nativeAdLoader?.destroy(it) }
            nativeAdLoader?.destroy()
            smallViewNativeAds = null
            mediumViewNativeAds = null
            largeViewNativeAds = null
            nativeAdLoader = MaxNativeAdLoader(adUnitId, context)
            currentNativeAdUnitId = adUnitId
            loadedNativeAd = null
        }

        // Listeners are set on every call because a reused loader may still carry the previous
        // call's size listener, and the listener decides which slot the result fills.
        nativeAdLoader?.setRevenueListener(revenueListenerNativeAds)

        when (type) {
            NativeAdsType.SMALL -> nativeAdLoader?.setNativeAdListener(smallNativeAdListener)
            NativeAdsType.MEDIUM -> nativeAdLoader?.setNativeAdListener(mediumNativeAdListener)
            NativeAdsType.LARGE -> nativeAdLoader?.setNativeAdListener(largeNativeAdListener)
        }
        // Each request gets a fresh template view of the requested size.
        nativeAdLoader?.loadAd(createNativeAdView(type))
        adEventManager.onAdRequest(type.name, adUnitId)
    }

    fun preloadNewAppNativeAd(type: NativeAdsType) {
        // Skips while a request is in flight or a view is still cached, so one preload at a time
        // holds the cache.
        if (newAppLoading || newAppCachedView != null) {
            Timber.tag("ADS_TAG")
            Timber.d("APPLOVIN NEW APP NATIVE: PRELOAD SKIPPED (loading=$newAppLoading, cached=${newAppCachedView != null})")
            return
        }
        val adUnitId = adIdConfig.applovinNewAppDetectedNativeAdsId
        newAppPlacement = NEW_APP_DETECTED_PLACEMENT
        // The loader is created on first use or when the configured id changes.
        if (newAppAdLoader == null || newAppAdUnitId != adUnitId) {
            newAppAdLoader = MaxNativeAdLoader(adUnitId, context)
            newAppAdUnitId = adUnitId
        }
        newAppAdLoader?.setRevenueListener(newAppRevenueListener)
        newAppAdLoader?.setNativeAdListener(newAppNativeAdListener)
        // Remembered so the success callback can record which size was cached.
        newAppLoadingType = type
        newAppLoading = true
        Timber.tag("ADS_TAG")
        Timber.d("APPLOVIN NEW APP NATIVE: ${type.name} PRELOAD REQUEST")
        newAppAdLoader?.loadAd(createNativeAdView(type))
        adEventManager.onAdRequest(type.name, adUnitId)
    }

    /**
     * Events for SMALL requests; failures are only logged and reported, leaving the slots as they
     * were.
     */
    private val smallNativeAdListener = object : MaxNativeAdListener() {
        override fun onNativeAdClicked(ad: MaxAd) {
            Timber.tag("ADS_TAG")
            Timber.d("APPLOVIN NATIVE ADS: SMALL NATIVE ON CLICK")
            adEventManager.onAdClicked("small_native_ad", ad)
        }

        override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
            Timber.tag("ADS_TAG")
            Timber.d(error.run { "APPLOVIN NATIVE ADS: SMALL NATIVE ON LOAD FAILED : $code-$message" })
            adEventManager.onAdLoadFailed("small_native_ad", adUnitId, error.code)
        }

        // Keeps only this ad: the previous one is destroyed, the other sizes are cleared, and the
        // view is shown in the container remembered by loadNativeAds.
        override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, nativeAd: MaxAd) {
            loadedNativeAd?.let { nativeAdLoader?.destroy(it) }
            loadedNativeAd = nativeAd
            mediumViewNativeAds = null
            largeViewNativeAds = null
            smallViewNativeAds = nativeAdView

            viewGroup?.let { container ->
                addNativeAds(NativeAdsType.SMALL, container)
                Timber.tag("ADS_TAG")
                Timber.d("APPLOVIN NATIVE ADS: SMALL NATIVE ADD VIEW")
                Timber.tag("ADS_TAG")
                Timber.d("APPLOVIN NATIVE ADS: SMALL NATIVE NOT ADD VIEW")
            }
            Timber.tag("ADS_TAG")
            Timber.d("APPLOVIN NATIVE ADS: SMALL NATIVE ON LOADED")
        }
    }

    /**
     * Same flow as the SMALL listener, filling only the MEDIUM slot.
     */
    private val mediumNativeAdListener = object : MaxNativeAdListener() {
        override fun onNativeAdClicked(ad: MaxAd) {
            adEventManager.onAdClicked("medium_native_ad", ad)
            Timber.tag("ADS_TAG")
            Timber.d("APPLOVIN NATIVE ADS: MEDIUM NATIVE ON CLICK")
        }

        override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
            Timber.tag("ADS_TAG")
            Timber.d(error.run { "APPLOVIN NATIVE ADS: MEDIUM NATIVE ON LOAD FAILED : $code-$message" })
            adEventManager.onAdLoadFailed("medium_native_ad", adUnitId, error.code)
        }

        override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, nativeAd: MaxAd) {
            loadedNativeAd?.let { nativeAdLoader?.destroy(it) }
            loadedNativeAd = nativeAd
            smallViewNativeAds = null
            largeViewNativeAds = null
            mediumViewNativeAds = nativeAdView

            viewGroup?.let { container ->
                addNativeAds(NativeAdsType.MEDIUM, container)
                Timber.tag("ADS_TAG")
                Timber.d("APPLOVIN NATIVE ADS: MEDIUM NATIVE ADD VIEW")
                Timber.tag("ADS_TAG")
                Timber.d("APPLOVIN NATIVE ADS: MEDIUM NATIVE NOT ADD VIEW")
            }

            Timber.tag("ADS_TAG")
            Timber.d("APPLOVIN NATIVE ADS: MEDIUM NATIVE ON LOADED")
        }
    }

    /**
     * Same flow as the SMALL listener, filling only the LARGE slot.
     */
    private val largeNativeAdListener = object : MaxNativeAdListener() {
        override fun onNativeAdClicked(ad: MaxAd) {
            adEventManager.onAdClicked("large_native_ad", ad)
            Timber.tag("ADS_TAG")
            Timber.d("APPLOVIN NATIVE ADS: LARGE NATIVE ON CLICK")
        }

        override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
            Timber.tag("ADS_TAG")
            Timber.d(error.run { "APPLOVIN NATIVE ADS: LARGE NATIVE ON LOAD FAILED : $code-$message" })
            adEventManager.onAdLoadFailed("large_native_ad", adUnitId, error.code)
        }

        override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, nativeAd: MaxAd) {
            loadedNativeAd?.let { nativeAdLoader?.destroy(it) }
            loadedNativeAd = nativeAd
            smallViewNativeAds = null
            mediumViewNativeAds = null
            largeViewNativeAds = nativeAdView

            viewGroup?.let { container ->
                addNativeAds(NativeAdsType.LARGE, container)
                Timber.tag("ADS_TAG")
                Timber.d("APPLOVIN NATIVE ADS: LARGE NATIVE ADD VIEW")
                Timber.tag("ADS_TAG")
                Timber.d("APPLOVIN NATIVE ADS: LARGE NATIVE NOT ADD VIEW")
            }

            Timber.tag("ADS_TAG")
            Timber.d("APPLOVIN NATIVE ADS: LARGE NATIVE ON LOADED")
        }
    }

    /**
     * Shared by every main-pipeline load, so it reports the analytics type and placement of the
     * latest loadNativeAds call.
     */
    private val revenueListenerNativeAds = MaxAdRevenueListener { nativeAds ->
        Timber.tag("ADS_TAG")
        Timber.d("APPLOVIN: NATIVE ADS REVENUE PAID")
        adEventManager.onAdRevenue(analyticsAdType, nativeAds, "nativeAd", adPlacementOverride)
    }

    private val newAppNativeAdListener = object : MaxNativeAdListener() {
        override fun onNativeAdClicked(ad: MaxAd) {
            Timber.tag("ADS_TAG")
            Timber.d("APPLOVIN NEW APP NATIVE: ON CLICK")
            adEventManager.onAdClicked("new_app_native_ad", ad)
        }

        override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
            // Clearing the flag without caching anything lets a later preloadNewAppNativeAd retry.
            newAppLoading = false
            Timber.tag("ADS_TAG")
            Timber.d(error.run { "APPLOVIN NEW APP NATIVE: ON LOAD FAILED : $code-$message" })
            adEventManager.onAdLoadFailed("new_app_native_ad", adUnitId, error.code)
        }

        // Stores the result in the cache, then hands it straight to a waiting container if there
        // is one; the cache therefore stays filled only when no caller was waiting.
        override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, nativeAd: MaxAd) {
            newAppLoadedAd?.let { newAppAdLoader?.destroy(it) }
            newAppLoadedAd = nativeAd
            newAppCachedView = nativeAdView
            newAppCachedType = newAppLoadingType
            newAppLoading = false

            Timber.tag("ADS_TAG")
            Timber.d("APPLOVIN NEW APP NATIVE: ON LOADED (cached)")

            val target = newAppTargetView
            if (target != null) {
                attachNewAppNativeAdTo(target)
                newAppTargetView = null
                consumeNewAppNativeAd()
                Timber.tag("ADS_TAG")
                Timber.d("APPLOVIN NEW APP NATIVE: ATTACHED TO WAITING TARGET")
            }
        }
    }

    /**
     * Revenue uses the fixed native_ad type and newAppPlacement, which preload sets to the New App
     * Detected constant.
     */
    private val newAppRevenueListener = MaxAdRevenueListener { ad ->
        Timber.tag("ADS_TAG")
        Timber.d("APPLOVIN NEW APP NATIVE: REVENUE PAID")
        adEventManager.onAdRevenue("native_ad", ad, "nativeAd_new_app", newAppPlacement)
    }

    companion object {
        private const val NEW_APP_DETECTED_PLACEMENT = "new_app_detected"
    }
}
