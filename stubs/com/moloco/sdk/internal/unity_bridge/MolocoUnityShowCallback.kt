// Stand-in for the Moloco SDK's Unity show callback (not served): told when an ad cannot show
// (androidx.room.CallbackRunnable cases 22 and 23).
package com.moloco.sdk.internal.unity_bridge

interface MolocoUnityShowCallback {
    fun onAdShowFailed(adUnitId: String?, message: String?)
}
