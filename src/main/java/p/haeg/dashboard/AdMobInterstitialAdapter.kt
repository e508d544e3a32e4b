/*
 * Resolves the AdMob interstitial object for the bidding adapter base, choosing a route by
 * mediation SDK. Under MAX, AdMost and Gravite it extracts an InterstitialAd from the mediator's
 * object. Under IronSource and LevelPlay it either takes bidding data through BiddingManager or
 * reflects into the IronSource interstitial adapter's id-to-ad or id-to-listener maps. A found map
 * is kept in BaseBiddingAdapter.cache, shared by all instances. Other mediators get the object
 * unchanged.
 */
package p.haeg.dashboard

import com.appharbr.sdk.engine.AdSdk
import com.appharbr.sdk.engine.adformat.AdFormat
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData

internal class AdMobInterstitialAdapter(
    override val adNetworkParams: AdNetworkParams,
) : BaseBiddingAdapter() {

    override fun resolveAdObject(): Any? {
        return when (adNetworkParams.adUnitConfig.sdk) {
            AdSdk.MAX, AdSdk.ADMOST, AdSdk.GRAVITE -> createInterstitialObject()
            AdSdk.IRONSOURCE, AdSdk.LEVELPLAY -> resolveAdMobObject()
            else -> adNetworkParams.adObject
        }
    }

    fun resolveAdMobObject(): Any? {
        // With bidding enabled, the ad comes from BiddingManager. Otherwise, when shouldLoad is
        // true, registerListener runs and Unit is returned as a non-null result carrying no ad.
        // When shouldLoad is false, the raw ad object is searched.
        return if (BiddingManager.isBiddingEnabled()) {
            findAdObject(BiddingManager.getAdFrom(adNetworkParams.adObject, AdSdk.ADMOB))
        } else {
            if (adNetworkParams.shouldLoad()) {
                registerListener()
                Unit
            } else findAdObject(adNetworkParams.adObject)
        }
    }

    override fun createRecord(): BaseNetworkRecorder = AdMobRecordFactory(). create(adNetworkParams)

    fun createInterstitialObject(): Any? {
        // Checks that the class is present before touching InterstitialAd, so apps without the
        // AdMob SDK get the raw ad object back.
        return if (ClassUtils.isAvailable("com.google.android.gms.ads.interstitial.InterstitialAd")) {
            AdObjectFactory.create(
                AdUnitType.ADMOB_INTERSTITIAL_OBJECT,
                InterstitialAd::class.java,
                adNetworkParams.adObject,
                getInterstitialConfig()?.adObjectDetails()?.md ?: 0
            )
        } else adNetworkParams.adObject
    }

    fun getInterstitialConfig(): AdMobInterstitialConfig? {
        return AdConfigManager.get().find(AdSdk.ADMOB, AdFormat.INTERSTITIAL) as? AdMobInterstitialConfig
    }

    fun getCachedAdObject(): Any? {
        return if (BiddingManager.isBiddingEnabled()) {
            BiddingManager.unwrap(
                BaseBiddingAdapter.cache?.get(adNetworkParams.adUnitConfig.adUnitId)
            )
        } else BaseBiddingAdapter.cache?.get(adNetworkParams.adUnitConfig.adUnitId)
    }

    fun findAdObject(adData: Any?): Any? {
        // The cache is tried first. The reflective path runs only when the cache is null or has no
        // entry for this ad unit id. That path goes from the wrapper's adapter to mAdUnitAdapters,
        // then to its INTERSTITIAL entry, then to mAdUnitIdToAd. An empty or missing ad map falls
        // back to mAdUnitIdToListener.
        return BaseBiddingAdapter.cache?.let { getCachedAdObject() } ?: adData?.let { obj ->
            AdObjectFactory.create(
                obj, "AdMob", getInterstitialConfig()?.mediatorDetails()?.md ?: 8
            )?.let { ironSourceInterstitial ->
                AdObjectUtils.getFieldValue(
                    ironSourceInterstitial.adapter, "mAdUnitAdapters", Map::class.java
                )?.let { adUnitAdapters ->
                    adUnitAdapters[IronSource.AD_UNIT.INTERSTITIAL]?.let { interstitialAdapter ->
                        AdObjectUtils.getFieldValue(
                            interstitialAdapter, "mAdUnitIdToAd", 2, Map::class.java
                        )?.takeIf { it.isNotEmpty() }
                            ?.let { applyBidMap(it) }
                            ?: findListenerMap(interstitialAdapter)
                    }
                }
            }
        }
    }

    fun findListenerMap(adapter: Any?): Any? {
        return AdObjectUtils.getFieldValue(
            adapter, "mAdUnitIdToListener", 2, Map::class.java
        )?.let { applyBidMap(it) }
    }

    fun registerListener() {
        // A loaded bidding ad is resolved only when adUnitInfo reports disabled; a null adUnitInfo
        // makes the comparison false and skips it. Otherwise, a bid matching this ad unit id has
        // its data applied.
        if (BiddingManager.isAdLoaded(adNetworkParams.adObject) && BiddingManager.isBiddingAd(
                adNetworkParams.adObject
            )
        ) {
            if (adNetworkParams.adUnitInfo?.isEnabled() == false) {
                applyBiddingData(
                    BiddingManager.resolveBidding(
                        adNetworkParams.adObject,
                        ::isCorrectAdData
                    )
                )
            }
        } else if (BiddingManager.isBidMatch(
                adNetworkParams.adObject, adNetworkParams.adUnitConfig.adUnitId
            )
        ) {
            applyBiddingData(BiddingManager.getBiddingData(adNetworkParams.adObject))
        }
    }

    private fun isCorrectAdData(identificationData: Any?): Boolean {
        if (ClassUtils.isAvailable("com.ironsource.mediationsdk.adunit.adapter.utility.AdData") && identificationData is AdData) {
            // Missing auction data yields an empty id, which turns off the serverData match below.
            val auctionId = adNetworkParams.adUnitConfig.auctionData?.optString("auctionId") ?: ""
            val zoneId = identificationData.configuration?.get("zoneId") as? String
            val identificationDataString = identificationData.serverData
            // Matches when zoneId equals the ad unit id or the placement id, or when serverData
            // contains the auction id case-sensitively; for example, auction id "a1" and
            // serverData "x:a1:y" match.
            return (zoneId == adNetworkParams.adUnitConfig.adUnitId || zoneId == adNetworkParams.adUnitConfig.placementId) || (auctionId.isNotEmpty() && identificationDataString != null && identificationDataString.contains(
                auctionId, false
            ))
        }
        return false
    }

    fun applyBiddingData(biddingData: Any?): Any? = BiddingDataCoroutine.execute {
        // apply returns the non-null data itself, so the run branch executes only for null input,
        // which clears the found flag and the ad object.
        biddingData?.apply {
            adNetworkParams.setFound(true)
            adNetworkParams.adObject = this
        } ?: run {
            adNetworkParams.setFound(false)
            adNetworkParams.adObject = null
        }
        null
    }

    fun applyBidMap(data: Map<*, *>?): Any? {
        // Any map replaces the shared cache without its key types being checked; a non-map value
        // sets the cache to null.
        BaseBiddingAdapter.cache = data as? Map<String, Any?>
        // Falls back to the ad object when the new cache has no entry for this ad unit id.
        return getCachedAdObject() ?: adNetworkParams.adObject
    }

    override fun getBiddingResult(): Void? {
        return null
    }
}
