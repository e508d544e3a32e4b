/*
 * Forwards interstitial show events to a Unity-facing callback by posting each one as a runnable
 * to the given handler, so the callback runs on that handler's thread and not the caller's.
 * Success, click and hide build a UnityShowRunnable from the ad.
 */
package com.moloco.sdk.internal.unity_bridge.internal

import android.os.Handler
import androidx.room.f_2
import com.moloco.sdk.internal.unity_bridge.MolocoUnityShowCallback
import com.moloco.sdk.publisher.InterstitialAdShowListener
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.publisher.MolocoAdError

class UnityAdShowListener(
    val handler: Handler,
    val callback: MolocoUnityShowCallback,
) : InterstitialAdShowListener {
    // The last argument selects which show event the runnable forwards to the callback.
    override fun onAdShowSuccess(molocoAd: MolocoAd) {
        handler.post(UnityShowRunnable(callback, molocoAd, 2))
    }

    override fun onAdShowFailed(molocoAdError: MolocoAdError) {
        // Failure carries an error rather than an ad, so it posts a separate runnable type.
        handler.post(f_2(23, callback, molocoAdError))
    }

    override fun onAdClicked(molocoAd: MolocoAd) {
        handler.post(UnityShowRunnable(callback, molocoAd, 1))
    }

    override fun onAdHidden(molocoAd: MolocoAd) {
        handler.post(UnityShowRunnable(callback, molocoAd, 0))
    }
}
