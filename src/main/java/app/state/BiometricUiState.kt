/*
 * Carries the biometric screen's ad type, enabled flag and biometric type pair.
 */
package app.state

import tr.com.sytavex.common.ads.native_ads.NativeAdsType

data class BiometricUIState(
    val adsType: NativeAdsType?,
    val isBiometricEnabled: Boolean,
    val biometricType: Pair<*, *>?,
)
