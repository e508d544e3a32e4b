/*
 * Checks an ad SDK adapter against configured version ranges and exposes the result. The adapter
 * version is read once, lazily, from the subclass's getVersionFromSdk. That same first read runs
 * updateVersionRanges, which sets sdkVersionRange, adVersionRange and adapterStatus, so those keep
 * their defaults until adapterVersion is first read.
 */
package p.haeg.dashboard

import com.appharbr.sdk.configuration.model.AdapterStatus
import com.appharbr.sdk.engine.AdSdk
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap

abstract class AdapterBase {

    // Falls back to "0.0.0" when no version is returned
    private val lazyAdapterVersion = lazy {
        runOrNull { getVersionFromSdk().also { this.updateVersionRanges(it) } } ?: "0.0.0"
    }

    /**
     * Stays VERSION_MISMATCH unless a configured range that contains the current version is found.
     */
    var adapterStatus: AdapterStatus = AdapterStatus.VERSION_MISMATCH
        private set
    var  sdkVersionRange:  String =""
        private set
    var  adVersionRange: String =""
        private set

    val adapterVersion: String get() = lazyAdapterVersion.value

    abstract fun getAdSdk(): com.appharbr.sdk.engine.AdSdk

    abstract fun isSdkInitialized(): Boolean

    open fun isCompatible(): Boolean {
        return AdSdkConfiguration.isAdSdkEnabled(getAdSdk()) && isSdkInitialized()
    }

    protected abstract fun getVersionFromSdk(): String

    private fun updateVersionRanges(currentAdapterVersion: String) {
        val adapterVersionRanges = AdSdkConfiguration.getAdapterVersionRanges(getAdSdk()) ?: return
        val versionArray = Gson().fromJson(
            adapterVersionRanges.toString(),
            ArrayList<LinkedTreeMap<String, String>>().javaClass
        )

        // Orders entries by ad_ver, so the first and last entries hold the lowest and highest
        // adapter versions; a missing ad_ver sorts as "0".
        val sortedList = versionArray.sortedWith(
            Comparator<LinkedTreeMap<String, String>> { oldVersion, newVersion ->
                val oldAdVersion = oldVersion.get("ad_ver") ?: "0"
                val newAdVersion = newVersion.get("ad_ver") ?: "0"
                VersionComparator.compare(oldAdVersion, newAdVersion)
            }
        )

        if (sortedList.isEmpty()) return

        // Both ends come from the list ordered by ad_ver, not from an ordering by sdk_ver.
        sdkVersionRange = "${sortedList.first().get("sdk_ver")} - ${sortedList.last().get("sdk_ver")}"

        // The filter keeps the ad_ver order, so first and last below are still the range bounds.
        val startFromSdk = sortedList.filter {
            val sdkVersion = it.get("sdk_ver") ?: "0"
            VersionComparator.compare("2.32.1", sdkVersion) >= 0
        }

        if (startFromSdk.isNotEmpty()) {
            val min = startFromSdk.first().get("ad_ver")
            val max = startFromSdk.last().get("ad_ver")
            adVersionRange = "$min - $max"

            // Both bounds are inclusive: with ordinary numeric ordering, a range of 1.0 - 1.2
            // gives COMPLETE for 1.1 or 1.2 and VERSION_MISMATCH for 1.3.
            val minVersionStatus = VersionComparator.compare(currentAdapterVersion, min ?: "0") >= 0
            val maxVersionStatus = VersionComparator.compare(currentAdapterVersion, max ?: "0") <= 0
            this.adapterStatus = if (minVersionStatus && maxVersionStatus) AdapterStatus.COMPLETE else AdapterStatus.VERSION_MISMATCH
        }
    }
}
