// Stand-in for the research-panel SDK behind com.telmeto: only the entry points the app calls
// (app/garreTia/GarreTiaInitializer, app/permission/PanelConsentFlow). Nothing is collected or sent:
// init and consent are only kept in memory (readable by tests).
package com.telmeto

import android.content.Context

object PanelSDK {
    var initialized: Boolean = false
        private set

    var consent: Boolean = false
        private set

    @JvmStatic
    fun init(context: Context, key: String, appId: String, debug: Boolean) {
        initialized = true
    }

    @JvmStatic
    fun setConsent(granted: Boolean) {
        consent = granted
    }
}
