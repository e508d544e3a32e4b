// Stand-in for the Moloco ads SDK's MRAID ad activity (not served): only the member the program's
// result callback reaches. No ad is ever shown.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid

import androidx.activity.ComponentActivity
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.StoreInstaller

class MraidActivity : ComponentActivity() {
    val storeInstallerImpl = StoreInstaller()
}
