// Stand-in for an ads SDK view listener (not served): link and click-through requests of an ad.
package listeners

import ad.mraid.MraidInterstitial
import iab.IabClickCallback

interface AdViewListener {
    fun onOpenUrl(mraidInterstitial: MraidInterstitial, url: String, iabClickCallback: IabClickCallback)

    fun onClickThrough(mraidInterstitial: MraidInterstitial, url: String, iabClickCallback: IabClickCallback)
}
