// Stand-in for an internal interface of an ads SDK's MRAID view (not served): what the view
// reports. No ad is ever loaded, so nothing calls it.
package mraid

import ad.mraid.MraidAdView
import dialogmodels.DialogContent
import iab.IabClickCallback
import iaberrors.IabError

interface MraidViewListener {
    fun openClickUrl(p0: MraidAdView, p1: String, p2: IabClickCallback)

    fun openExternalUrl(p0: MraidAdView, p1: String, p2: IabClickCallback)

    fun openClickThroughUrl(context: MraidAdView, url: String, callback: IabClickCallback)

    fun showDialog(p0: MraidAdView, p1: DialogContent)

    fun onMraidError(p0: MraidAdView, p1: IabError)

    fun onMraidReady(context: MraidAdView)

    fun onMraidLoaded(p0: MraidAdView)

    fun onMraidShown(p0: MraidAdView)

    fun onShowFailed(p0: MraidAdView, p1: IabError)

    fun onUrlChanged(p0: MraidAdView, p1: String)
}
