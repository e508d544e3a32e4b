// Stand-in for an internal interface of the Moloco ads SDK (not served): the rewarded ad's show
// listener, told when the rewarded video completes.
package com.moloco.sdk.internal.publisher

import com.moloco.sdk.publisher.MolocoAd

interface g_2 {
    fun onRewardedVideoCompleted(molocoAd: MolocoAd)
}
