/*
 * Lists the MREC ad events that can be published; only a click exists.
 */
package tr.com.sytavex.common.ads.mrec_ads

enum class MrecAdsStatus(){
    CLICK
}
