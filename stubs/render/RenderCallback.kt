// Stand-in for an internal interface of an ads SDK (not served): told whether an ad view rendered.
package render

import ad.mraid.MraidAdView
import iaberrors.IabError

interface RenderCallback {
    fun onRendered(p0: MraidAdView)

    fun onAdRenderFailed(p0: MraidAdView, p1: IabError)
}
