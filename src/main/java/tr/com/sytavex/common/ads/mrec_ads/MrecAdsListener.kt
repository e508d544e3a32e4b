/*
 * Holds one process-wide MREC status event that any caller can publish and observe through the two
 * accessors.
 */
package tr.com.sytavex.common.ads.mrec_ads

import tr.com.sytavex.common.extension.SingleLiveEvent

object MrecAdsListener {
    private var mrecAdsValue = SingleLiveEvent<MrecAdsStatus>()
    fun getInterstitialValue() = mrecAdsValue

    fun setInterstitialValue(value: MrecAdsStatus?) {
        mrecAdsValue.value = value
    }

}
