/*
 * Caches the SDK identifiers in memory, reading them from the app's private SharedPreferences file
 * named after the package and writing them back. The loaded flag links the two: load reads only on
 * its first call, and save writes only after load or setValues, so an unloaded instance never
 * overwrites stored values with empty strings.
 */
package com.telmeto

import android.content.Context

class InitData(val context: Context) {
    private var loaded = false

    internal var deviceId: String = ""
    internal var partnerId: String = ""
    internal var partnerKey: String = ""
    internal var originId: String = ""
    internal var installId: String = ""
    internal var partnerAppId: String = ""

    /**
     * Four of the six values must be non-empty; installId and partnerAppId may stay blank.
     */
    fun enoughToGo(): Boolean {
        load()
        return partnerId.isNotEmpty() && partnerKey.isNotEmpty() && deviceId.isNotEmpty() && originId.isNotEmpty()
    }

    fun load() {
        if (loaded)
            return

        with(context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)) {
            partnerId = getString("partnerId", "")!!
            originId = getString("originId", "")!!
            partnerAppId = getString("partnerAppId", "")!!
            installId = getString("installId", "")!!
            // The stored key is spelled partnerkey in lowercase, and save uses the same spelling,
            // so both must change together.
            partnerKey = getString("partnerkey", "")!!
            deviceId = getString("deviceId", "")!!
        }

        loaded = true
    }

    fun save() {
        if (loaded.not())
            return

        with(context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE).edit()) {
            putString("partnerId", partnerId)
            putString("originId", originId)
            putString("partnerAppId", partnerAppId)
            putString("installId", installId)
            putString("partnerkey", partnerKey)
            putString("deviceId", deviceId)
            // apply commits to memory at once and writes to disk in the background without
            // reporting failure.
            apply()
        }
    }

    fun setValues(
        partnerId: String,
        partnerKey: String,
        deviceId: String,
        installId: String,
        originId: String,
        partnerAppId: String
    ) {
        this.partnerId = partnerId
        this.partnerKey = partnerKey
        this.deviceId = deviceId
        this.originId = originId
        this.installId = installId
        this.partnerAppId = partnerAppId
        // Setting loaded lets save proceed and stops a later load from replacing these values with
        // the stored ones.
        this.loaded = true

        save()
    }
}
