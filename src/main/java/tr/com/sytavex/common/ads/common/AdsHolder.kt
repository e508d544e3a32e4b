/*
 * Routes every ad format (MREC, bottom, top and middle banners, native, app-open, in-app and
 * lock-screen interstitial, rewarded) through one gatekeeper that checks network, premium state,
 * device ad support or feature flags before handing the call to the matching manager. Load methods
 * mostly return early with no network, while add and show methods only place or display what a
 * manager already holds. A show with nothing ready triggers a load instead. Interstitial outcomes
 * reach observers through interstitialLiveData, and rewarded outcomes through rewardedEvents, each
 * fed by a listener that observeInterstitial or observeRewarded installs on the manager.
 */
package tr.com.sytavex.common.ads.common

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

import androidx.lifecycle.MutableLiveData

import dagger.Lazy

import java.util.Calendar

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

import timber.log.Timber

import tr.com.sytavex.common.ads.app_open_ads.AppOpenAdsManager
import tr.com.sytavex.common.ads.banner_ads.BannerAdsManager
import tr.com.sytavex.common.ads.banner_ads.BannerTopAdsManager
import tr.com.sytavex.common.ads.interstitial_ads.InterstitialAdManager
import tr.com.sytavex.common.ads.interstitial_ads.InterstitialInAppListener
import tr.com.sytavex.common.ads.interstitial_ads.InterstitialLockScreenAdManager
import tr.com.sytavex.common.ads.mrec_ads.MrecAdsManager
import tr.com.sytavex.common.ads.native_ads.NativeAdsManager
import tr.com.sytavex.common.ads.native_ads.NativeAdsType
import tr.com.sytavex.common.ads.rewarded_ads.RewardedAdManager
import tr.com.sytavex.common.ads.rewarded_ads.RewardedListener
import tr.com.sytavex.common.analytics.firebase.Analytics
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.datamanager.AdsDataManager
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.applock_common.harness.data.HarnessFeatureFlags
import tr.com.sytavex.common.applock_common.harness.model.HarnessDefaults
import tr.com.sytavex.common.applock_common.utils.PreventDismissHelper
import tr.com.sytavex.common.premium.PremiumManager
import tr.com.sytavex.common.utils.NetworkManager

/**
 * Managers behind Lazy are only resolved on their first get(), so an unused ad type is
 * never created here. Premium, settings and network state are passed in directly.
 */
class AdsHolder(
    val context: Context,
    private val appLovinAdManager: Lazy<AppLovinAdManager>,
    private val mrecAdsManager: Lazy<MrecAdsManager>,
    private val interstitialAdManager: Lazy<InterstitialAdManager>,
    private val interstitialLockScreenAdManager: Lazy<InterstitialLockScreenAdManager>,
    private val rewardedAdManager: Lazy<RewardedAdManager>,
    private val bannerAdsManager: Lazy<BannerAdsManager>,
    private val bannerTopAdsManager: Lazy<BannerTopAdsManager>,
    private val nativeAdsManager: Lazy<NativeAdsManager>,
    private val appOpenAdsManager: Lazy<AppOpenAdsManager>,
    private val premiumManager : PremiumManager,
    private val settingsDataManager : SettingsDataManager,
    private val adsDataManager : Lazy<AdsDataManager>,
    private val networkManager : NetworkManager,
    private val analytics : AnalyticsFacade,
    private val adActivityTracker : AdActivityTracker,
) {
    /**
     * Filled only by postValue from listener callbacks, so it can be set from any thread; if
     * several values are posted before the main thread runs, observers see just the last one.
     * clearLiveData posts null, so observers must accept null.
     */
    var interstitialLiveData: MutableLiveData<AdsListenerEnum?> = MutableLiveData()
    /**
     * Both device ad support and premiumManager.canShowMrect must be true; the MREC and banner
     * load and add paths all pass through this gate or its suspend twin, while app-open, native,
     * interstitial and rewarded paths check premium directly instead.
     */
    private fun ifAdsSupportAndPremiumAllowed(action: () -> Unit) {
        if (adsDataManager.get().getIsAdSupportDevice() && premiumManager.canShowMrect()) {
            action()
        }
    }

    /**
     * Same gate as above, but it takes a suspend block so the suspend manager loads can run inside
     * it.
     */
    private suspend fun ifAdsSupportAndPremiumAllowedSuspend(block: suspend () -> Unit) {
        if (adsDataManager.get().getIsAdSupportDevice() && premiumManager.canShowMrect()) {
            block()
        }
    }

    /**
     * The flag is read on each call, so a changed flag value takes effect at the next load or
     * show.
     */
    private fun ifInAppInterstitialEnable(action: () -> Unit) {
        if (HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_IN_APP_INTERSTITIALS_ENABLED)) {
            action()
        }
    }

    /**
     * No replay and one buffer slot: tryEmit never suspends, an emission with no collector is
     * dropped, and a second event emitted while one still waits for a slow collector fails and is
     * lost, since the result of tryEmit is ignored.
     */
    private val _rewardedEvents: MutableSharedFlow<AdsListenerEnum> =
        MutableSharedFlow(extraBufferCapacity = 1)
    /**
     * Collect this before calling loadRewarded or showRewarded; events emitted earlier are not
     * replayed.
     */
    val rewardedEvents = _rewardedEvents.asSharedFlow()

    private fun isNetworkActive(): Boolean {
        // Timber.tag applies only to the next log call, so it must come right before the d call.
        Timber.tag("NetworkManager")
        Timber.d("isNetworkActive: ${networkManager.isNetworkAvailable.value}")
        return networkManager.isNetworkAvailable.value
    }

    suspend fun initApplovin() {
        // initialize the Applovin
        appLovinAdManager.get().init()
    }

    /**
     * The network check runs before the device and premium gate, and a null placementName is
     * passed through unchanged.
     */
    suspend fun loadMRECT(placementName : String?) {
        // check internet connection
        if (!isNetworkActive()) return

        ifAdsSupportAndPremiumAllowedSuspend {
            mrecAdsManager.get().loadMRECT(placementName)
        }
    }

    /**
     * Gated by the premium flag only, not by device ad support or canShowMrect.
     */
    fun loadAppOpenAds() {
        // check internet connection
        if (!isNetworkActive()) return

        if (!premiumManager.premium) {
            appOpenAdsManager.get().loadAppOpenAd()
        }
    }

    /**
     * Skips the request when an ad is already ready, so a filled ad is not replaced. The listener
     * is reinstalled even for premium users.
     */
    private fun loadInAppInterstitialAction() {
        if (!premiumManager.premium) {
            if (!isInAppInterstitialFilled())
                interstitialAdManager.get().loadInterstitial()
        }
        // setup the listener for interstitial ad
        observeInterstitial()
    }

    /**
     * showInAppInterstitialAction and the exception handler also reload through here, so their
     * reloads need both network and the in-app interstitial flag.
     */
    fun loadInAppInterstitial() {
        // check internet connection
        if (!isNetworkActive()) return

        ifInAppInterstitialEnable(
            action = ::loadInAppInterstitialAction
        )
    }

    private suspend fun loadBottomBannerAction(placementName : String?){
        bannerAdsManager.get().loadBanner(placementName)
    }

    suspend fun loadBottomBanner(placementName : String?) {
        // check internet connection
        if (!isNetworkActive()) return

        ifAdsSupportAndPremiumAllowedSuspend{
            loadBottomBannerAction(placementName)
        }

    }

    private suspend fun loadTopBannerAction(placementName : String?){
        bannerTopAdsManager.get().loadBanner(placementName)
    }

    suspend fun loadTopBanner(placementName : String?) {
        // check internet connection
        if (!isNetworkActive()) return

        ifAdsSupportAndPremiumAllowedSuspend{
           loadTopBannerAction(placementName)
        }
    }

    /**
     * Uses bannerTopAdsManager, the same manager as the top banner.
     */
    private suspend fun loadMiddleBannerAction(placementName : String?){
        bannerTopAdsManager.get().loadBanner(placementName)
    }

    suspend fun loadMiddleBanner(placementName : String?) {
        // check internet connection
        if (!isNetworkActive()) return

        ifAdsSupportAndPremiumAllowedSuspend{
            loadMiddleBannerAction(placementName)
        }

    }

    /**
     * Each load installs a fresh listener, replacing whatever listener the manager held before.
     */
    private fun loadRewardedAction(){
        rewardedAdManager.get().loadRewarded()
        // setup the listener for rewarded ad
        observeRewarded()
    }

    fun loadRewarded() {
        // check internet connection
        if (!isNetworkActive()) return

        if (!premiumManager.premium) {
            loadRewardedAction()
        }
    }

    /**
     * Needs both non-premium state and the native-ads-on-settings flag; device ad support is not
     * checked.
     */
    fun loadNativeAds(view: ViewGroup, type: NativeAdsType) {
        // check internet connection
        if (!isNetworkActive()) return

        if (!premiumManager.premium && HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_SHOW_NATIVE_ADS_ON_SETTINGS))
            nativeAdsManager.get().loadNativeAds(view = view, type = type)
    }

    /**
     * Attaches the MREC only when shouldInAppMRECLoadNewAd returns false; when it returns true,
     * nothing is attached and no load is started from here.
     */
    private fun addMRECTAction(view: ViewGroup, baseTag: AdDisplayedModule?, tag: String) {
        if (!settingsDataManager.shouldInAppMRECLoadNewAd()) {
            mrecAdsManager.get().addMRECT(
                view,
                baseTag,
                tag
            )
        }
    }

    /**
     * No network check: this only places an MREC that a manager already holds.
     */
    fun addMRECT(banner: ViewGroup, baseTag: AdDisplayedModule? = null, tag: String) {
        ifAdsSupportAndPremiumAllowed{
            addMRECTAction(banner, baseTag, tag)
        }
    }

    /**
     * Banners pass null as the base tag, unlike addMRECT, which forwards its caller's baseTag.
     */
    private fun addBottomBannerAction(view: ViewGroup,tag: String) {
        bannerAdsManager.get().addBanner(view, null, tag)
    }

    fun addBottomBanner(banner: ViewGroup, tag: String) {
        ifAdsSupportAndPremiumAllowed{
            addBottomBannerAction(banner, tag)
        }
    }

    private fun addTopBannerAction(view: ViewGroup, tag: String) {
        bannerTopAdsManager.get().addBanner(view, null, tag)
    }

    fun addTopBanner(banner: ViewGroup, tag: String) {
        ifAdsSupportAndPremiumAllowed{
            addTopBannerAction(banner, tag)
        }

    }

    private fun addMiddleBannerAction(view: ViewGroup, tag: String) {
        bannerTopAdsManager.get().addBanner(view, null, tag)
    }

    fun addMiddleBanner(banner: ViewGroup, tag: String) {
        ifAdsSupportAndPremiumAllowed{
            addMiddleBannerAction(banner, tag)
        }
    }

    fun preloadNewAppNativeAd(type: NativeAdsType) {
        // check internet connection
        if (!isNetworkActive()) return

        if (!premiumManager.premium) {
            nativeAdsManager.get().preloadNewAppNativeAd(type)
        }
    }

    /**
     * Returns false for premium users without touching the manager; otherwise the manager's own
     * result is returned.
     */
    fun addNewAppNativeAd(view: ViewGroup, type: NativeAdsType): Boolean {
        return if (premiumManager.premium) {
            false
        } else {
            nativeAdsManager.get().addNewAppNativeAd(view, type)
        }
    }

    /**
     * Shows only when an ad is ready and the settings say no new ad is needed.
     * PreventDismissHelper is called on the activity before the show. Otherwise a load is started.
     * Any Exception from this path goes to the catch handler, and the listener is reinstalled
     * afterwards in every case, including premium users.
     */
    private fun showInAppInterstitialAction(activity: Activity, baseTag: AdDisplayedModule?, tag: String?){
        try {
            if (!premiumManager.premium) {
                if (isInAppInterstitialFilled() && !settingsDataManager.shouldInAppInterstitialLoadNewAd()) {
                    PreventDismissHelper.preventDismissTrue(
                        activity
                    )
                    interstitialAdManager.get().showInterstitial(
                        activity,
                        baseTag,
                        tag
                    )
                } else {
                    loadInAppInterstitial()
                }
            }
        } catch (e: Exception) {
            showInterstitialExceptionCatch(activity, e)
        }
        // setup the listener for interstitial ad
        observeInterstitial()
    }

    /**
     * With the flag off nothing runs, not even the listener setup.
     */
    fun showInAppInterstitial(activity: Activity, baseTag: AdDisplayedModule? = null, tag: String?) {
        ifInAppInterstitialEnable(
            action =  {
                showInAppInterstitialAction(activity, baseTag, tag)
            }
        )
    }

    /**
     * exceptionCount alternates between 0 and 1: a first failure moves it 0 to 1; the next one
     * (count 1) sets showOverlayCount to 1 and resets it to 0. The failed activity is then
     * finished, after the optional crash report.
     */
    private fun showInterstitialExceptionCatch(activity: Activity, e: Exception) {
        loadInAppInterstitial()
        if (interstitialAdManager.get().exceptionCount >= 1) {
            settingsDataManager.showOverlayCount = 1
            interstitialAdManager.get().exceptionCount = 0
        } else {
            interstitialAdManager.get().exceptionCount = interstitialAdManager.get().exceptionCount + 1
        }

        if (HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_SHOULD_REPORT_ALL_CRASH))
            Analytics.instance().interstitialShowCrash(
                activity,
                e.message.toString()
            )
        activity.finish()
        Timber.tag("ADS_TAG_INTERSTITIAL")
        Timber.d(
            "ERROR......INTERSTITIAL AD ACTIVITY SHOW INTERSTITIAL " + e.message + ""
        )
    }

    /**
     * Each call replaces the manager's listener with a new one. onLoaded maps to READY,
     * onDisplayed to SHOW, onHidden to DISMISS, and both failure callbacks to FAIL; interstitials
     * never post COMPLETE.
     */
    private fun observeInterstitial() {
        interstitialAdManager.get().interstitialInAppListener = object : InterstitialInAppListener() {
            override fun onHidden() {
                super.onHidden()
                interstitialLiveData.postValue(AdsListenerEnum.DISMISS)
            }

            override fun onDisplayFailed() {
                super.onDisplayFailed()
                interstitialLiveData.postValue(AdsListenerEnum.FAIL)
            }

            // A failed load (no fill) is a FAIL too, as for the rewarded ad: the cleaner's
            // "delete with ads" counts these and deletes without an ad at the fourth.
            override fun onFailedToLoad(errorCode: Int) {
                interstitialLiveData.postValue(AdsListenerEnum.FAIL)
            }

            override fun onDisplayed() {
                super.onDisplayed()
                interstitialLiveData.postValue(AdsListenerEnum.SHOW)
            }

            override fun onLoaded() {
                super.onLoaded()
                interstitialLiveData.postValue(AdsListenerEnum.READY)
            }
        }
    }

    /**
     * Unlike the interstitial path, a ready rewarded ad is shown without any settings check for
     * loading a new ad.
     */
    private fun showRewardedAction(activity: Activity, tag: String){
        if (isRewardedFilled()) {
            PreventDismissHelper.preventDismissTrue(activity)
            rewardedAdManager.get().showRewarded(activity, tag)
        } else {
            loadRewarded()
        }
        // setup the listener for rewarded ad
        observeRewarded()
    }

    /**
     * No network check before showing; the fallback loadRewarded still returns early without
     * network.
     */
    fun showRewarded(activity: Activity, tag: String) {
        if (!premiumManager.premium) {
            showRewardedAction(activity, tag)
        }
    }

    /**
     * Each callback emits the matching enum value on rewardedEvents and logs under the "Reward"
     * tag; emissions follow the rules of the flow's single buffer slot.
     */
    private fun observeRewarded() {
        rewardedAdManager.get().rewardedListener = object : RewardedListener() {
            override fun onFail(errorCode: Int) {
                super.onFail(errorCode)
                _rewardedEvents.tryEmit(AdsListenerEnum.FAIL)
                Timber.tag("Reward")
                Timber.d("Ads Holder: onFail")
            }

            override fun onReady() {
                super.onReady()
                _rewardedEvents.tryEmit(AdsListenerEnum.READY)
                Timber.tag("Reward")
                Timber.d("Ads Holder: onReady")
            }

            override fun onShown() {
                super.onShown()
                _rewardedEvents.tryEmit(AdsListenerEnum.SHOW)
                Timber.tag("Reward")
                Timber.d("Ads Holder: onShown")
            }

            override fun onComplete() {
                super.onComplete()
                _rewardedEvents.tryEmit(AdsListenerEnum.COMPLETE)
                Timber.tag("Reward")
                Timber.d("Ads Holder: onComplete")
            }

            override fun onDismiss() {
                super.onDismiss()
                _rewardedEvents.tryEmit(AdsListenerEnum.DISMISS)
                Timber.tag("Reward")
                Timber.d("Ads Holder: onDismiss")
            }
        }
    }

    /**
     * Needs network and non-premium state only; no device-support or feature-flag gate applies to
     * lock-screen ads.
     */
    fun loadLockScreenInterstitial() {
        // check internet connection
        if (!isNetworkActive()) return

        if (!premiumManager.premium) {
            interstitialLockScreenAdManager.get().loadInterstitial()
        }
    }

    /**
     * The callback is stored on the manager before showing, so it is in place when the ad hides;
     * passing null replaces any earlier callback with null.
     */
    fun showLockScreenInterstitial(activity: Activity, tag: String?,  onAdHidden: (() -> Unit)? = null) {
        try {
            if (!premiumManager.premium) {
                interstitialLockScreenAdManager.get().adHiddenCallback =
                    onAdHidden
                interstitialLockScreenAdManager.get().showInterstitial(activity, tag)
            }
        } catch (e: Exception) {
            showLockScreenInterstitialExceptionCatch(activity, e)
        }
    }

    /**
     * The current ad is destroyed before reloading, and the lock-screen manager keeps its own
     * exceptionCount, alternating 0 and 1 the same way as the in-app one.
     */
    private fun showLockScreenInterstitialExceptionCatch(activity: Activity, e: Exception) {
        interstitialLockScreenDestroy()
        loadLockScreenInterstitial()
        if (interstitialLockScreenAdManager.get().exceptionCount >= 1) {
            settingsDataManager.showOverlayCount = 1
            interstitialLockScreenAdManager.get().exceptionCount = 0
        } else {
            interstitialLockScreenAdManager.get().exceptionCount = interstitialLockScreenAdManager.get().exceptionCount + 1
        }

        if (HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_SHOULD_REPORT_ALL_CRASH))
            Analytics.instance().interstitialShowCrash(
                activity,
                e.message.toString()
            )
        activity.finish()
        Timber.tag("ADS_TAG_INTERSTITIAL")
        Timber.d(
            "ERROR......LOCK SCREEN INTERSTITIAL AD ACTIVITY SHOW INTERSTITIAL " + e.message + ""
        )
    }

    /**
     * Clears all stored callbacks for lock screen interstitial ads.
     */
    fun clearInterstitialCallbacks() {
        interstitialLockScreenAdManager.get().clearCallbacks()
    }

    /**
     * Ready means the manager holds an ad object and that object reports isReady.
     */
    fun isAppOpenAdsReady(): Boolean {
        val appOpenAd = appOpenAdsManager.get().appOpenAd
        return appOpenAd != null && appOpenAd.isReady
    }

    fun showAppOpenAds(tag: String) {
        if (!premiumManager.premium) {
            appOpenAdsManager.get().showAppOpenAd(tag)
        }
    }

    /**
     * Same rule as the app-open check; showInAppInterstitialAction relies on it to choose between
     * showing and loading.
     */
    fun isInAppInterstitialFilled(): Boolean {
        val interstitialAd = interstitialAdManager.get().interstitial
        return (interstitialAd != null && interstitialAd.isReady)
    }

    fun isLockScreenInterstitialFilled(): Boolean {
        val interstitialLockScreenAd =
            interstitialLockScreenAdManager.get().interstitial
        return (interstitialLockScreenAd != null && interstitialLockScreenAd.isReady)
    }

    fun isLockScreenInterstitialBlockedByAppHarbr(): Boolean {
        return interstitialLockScreenAdManager.get().isCurrentInterstitialBlockedByAppHarbr()
    }

    /**
     * Lets observers drop the last interstitial event so a later subscription does not act on a
     * stale value.
     */
    fun clearLiveData() {
        interstitialLiveData.postValue(null)
    }

    fun isRewardedFilled(): Boolean {
        val rewardedAd = rewardedAdManager.get().rewarded
        return (rewardedAd != null && rewardedAd.isReady)
    }

    /**
     * Destroys the ad, drops the reference and resets isInterstitialRequestActive to false, so
     * afterwards the manager sees neither a held ad nor a request in flight.
     */
    fun interstitialLockScreenDestroy() {
        val interstitialLockScreenAd = interstitialLockScreenAdManager.get().interstitial
        interstitialLockScreenAd?.destroy()
        interstitialLockScreenAdManager.get().interstitial = null
        interstitialLockScreenAdManager.get().isInterstitialRequestActive = false
    }

    /**
     * The flag value is pushed to analytics on every call. With the SDK-expiration flag on, only
     * the EXPIRED state means a new ad is needed. Otherwise a last load time of 0 means true; else
     * the elapsed time must strictly exceed the limit, e.g. with a limit of 3,600,000 ms, an
     * elapsed time of 3,600,001 gives true and exactly 3,600,000 gives false.
     */
    fun shouldLockScreenInterstitialLoadNewAd(): Boolean {
        val sdkExpirationIsActive =
            HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_USE_SDK_EXPIRATION)
        analytics.updateParticularPropertiesField(
            "FF_SDK_Expiration_Enabled",
            sdkExpirationIsActive
        )
        if (sdkExpirationIsActive) {
            // SDK expiration is active, use the interstitial manager to check if the ad is expired
            return interstitialLockScreenAdManager.get().lockScreenInterstitialState == InterstitialLockScreenAdManager.LockScreenInterstitialState.EXPIRED
        } else {
            val lastLoadTime = settingsDataManager.lastInterstitialLockScreenLoadTime
            if (lastLoadTime == 0L) {
                return true
            } else {
                val currentTime = Calendar.getInstance().timeInMillis
                val timeExpiredLimit =
                    (HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_INTERSTITIAL_TIME_LIMIT_EXPIRED_MS)).toLong()
                val isTimeExpired = currentTime - lastLoadTime > timeExpiredLimit
                if (isTimeExpired) {
                    Timber.tag("ADS_TAG_INTERSTITIAL")
                    Timber.d("Time limit exceeded, load new ad.")
                }
                return isTimeExpired
            }
        }
    }

    /**
     * Tracking covers the MREC, bottom and top banner managers with the same tag; native and
     * interstitial ads are not tracked here. stopAndRecordAdVisibilityTracking is the matching
     * stop.
     */
    fun enableAdVisibilityTracking(tag: String) {
        mrecAdsManager.get().enableVisibilityTracking(tag)
        bannerAdsManager.get().enableVisibilityTracking(tag)
        bannerTopAdsManager.get().enableVisibilityTracking(tag)
    }

    fun stopAndRecordAdVisibilityTracking() {
        mrecAdsManager.get().stopAndRecordVisibility()
        bannerAdsManager.get().stopAndRecordVisibility()
        bannerTopAdsManager.get().stopAndRecordVisibility()
    }

    /**
     * Only checks that the MREC view exists; checkMrecIsFilled additionally requires the manager's
     * isFilled flag.
     */
    fun checkMrectIsReadyToShow() : Boolean{
        return mrecAdsManager.get().maxAdViewMRECT != null
    }

    fun checkMrecIsFilled() : Boolean{
        return mrecAdsManager.get().maxAdViewMRECT != null && mrecAdsManager.get().isFilled
    }

    fun clearLingeringAdActivities() {
        adActivityTracker.finishLingeringAdActivities()
    }

    /**
     * The interstitial listener posts READY, SHOW, FAIL and DISMISS; COMPLETE comes only from the
     * rewarded listener.
     */
    enum class AdsListenerEnum {
        READY, SHOW, FAIL, COMPLETE, DISMISS
    }

    companion object {

        // Tag for Ads
        const val ADS_TAG = "ADS_TAG"
        /**
         * This expands to "ADS_TAG_INTERSTITIAL", the same string passed literally to
         * Timber.tag in the exception handlers.
         */
        const val ADS_TAG_INTERSTITIAL = "${ADS_TAG}_INTERSTITIAL"
        const val ADS_TAG_BOTTOM_BANNER = "${ADS_TAG}_BOTTOM_BANNER"
        const val ADS_TAG_MREC = "${ADS_TAG}_MREC"
        /**
         * Not built from ADS_TAG, so its value is the literal string shown, without the ADS_TAG_
         * prefix the other tags carry.
         */
        const val ADS_TOP_MIDDLE_BANNER = "ADS_TOP_MIDDLE_BANNER"
    }
}
