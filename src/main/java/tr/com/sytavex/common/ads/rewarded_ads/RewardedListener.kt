package tr.com.sytavex.common.ads.rewarded_ads

/**
 * Events of the rewarded ad that RewardedAdManager forwards. Each callback does nothing by
 * default; listeners override the ones they need.
 */
open class RewardedListener {
    open fun onFail(errorCode: Int) {}

    open fun onReady() {}

    open fun onShown() {}

    open fun onComplete() {}

    open fun onDismiss() {}
}
