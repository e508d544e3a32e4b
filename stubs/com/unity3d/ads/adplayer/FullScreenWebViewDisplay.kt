// Stand-in for the Unity ads SDK's full-screen ad display (not served): no ad is ever shown, so the
// result its launcher forwards (m) is dropped.
package com.unity3d.ads.adplayer

import androidx.activity.result.ActivityResult

class FullScreenWebViewDisplay {
    companion object {
        @JvmStatic
        fun m(result: ActivityResult) {
        }
    }
}
