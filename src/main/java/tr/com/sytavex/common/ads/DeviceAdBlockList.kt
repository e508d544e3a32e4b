/*
 * Keeps a fixed set of "manufacturer device" strings and reports whether the running device is
 * absent from it. isSupportedDevice builds the same key from Build.MANUFACTURER and Build.DEVICE,
 * lowercased and joined by one space, and then does an exact set lookup.
 */
package tr.com.sytavex.common.ads

import android.os.Build

object DeviceAdBlockList {
    /**
     * Entries must be lowercase with a single space, because matching is exact and not by prefix.
     * For example, "motorola ocean" does not cover "motorola ocean_t", which is why that one is
     * listed separately.
     */
    private val blockedModels = setOf(
        "realme reb7ba1",
        "motorola malta",
        "itel itel-a667l",
        "motorola ellis",
        "xiaomi jasmine_sprout",
        "itel itel-a662l",
        "nokia hkea",
        "motorola borneo",
        "motorola ocean",
        "vivo 1906",
        "motorola channel",
        "motorola doha",
        "nokia roga_sprout",
        "nokia drsa_sprout",
        "motorola deen_sprout",
        "xiaomi daisy_sprout",
        "lge mdh15lm",
        "nokia wvr_sprout",
        "vivo 1904",
        "lenovo 8505x",
        "lenovo 8505f",
        "nokia rnna_sprout",
        "motorola river",
        "motorola ocean_t",
        "realme rmx2185",
        "itel itel-a632wm",
        "safaricom neon_smarta_2",
        "itel itel-a632w",
        "nokia irm_sprout",
        "infinix infinix-x665c",
        "nokia rnn_sprout",
        "motorola ginna",
        "realme rmx3063",
        "nokia drda_sprout",
        "motorola lake_n",
        "mobiwire h5111l",
        "vortex j24",
        "itel itel-a512w",
        "motorola chef_sprout",
        "nokia ddva_sprout",
        "infinix infinix-x665b",
        "sky sky_pad10maxopm",
        "villaon villaon-v40",
        "tecno tecno-bf7h",
        "nokia sld_sprout",
        "t-mobile newcastle",
        "nokia drd_sprout",
        "nokia pl2_sprout",
        "ace buzz 5_prime",
        "nokia phr_sprout",
        "itel itel-p651w",
        "villaon villaon-v30",
        "walton primo_nf5",
        "nokia pan_sprout",
    )

    fun isSupportedDevice(): Boolean {
        val manufacturer = Build.MANUFACTURER
        val deviceName = Build.DEVICE
        val currentDeviceName =
            "$manufacturer $deviceName".lowercase()
        return currentDeviceName !in blockedModels
    }
}
