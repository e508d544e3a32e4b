// Stand-in for the Moloco ads SDK's VAST video ad activity (not served): only the member the
// program's result callback reaches. No ad is ever shown.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

import androidx.activity.ComponentActivity
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.StoreInstaller

class VastActivity : ComponentActivity() {
    val storeInstallerImpl = StoreInstaller()
}
