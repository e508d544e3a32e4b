/*
 * Names the three native ad layouts by size as enum constants.
 */
package tr.com.sytavex.common.ads.native_ads

enum class NativeAdsType {
    SMALL,
    MEDIUM,
    LARGE
}
