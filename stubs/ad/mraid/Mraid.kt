// Stand-ins for the MRAID part of an ads SDK (not served): the interstitial, its view and its
// listener. No ad is ever loaded, so nothing calls the listener.
package ad.mraid

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.widget.FrameLayout
import dialogmodels.DialogContent
import iab.IabClickCallback
import iaberrors.IabError
import java.util.concurrent.atomic.AtomicBoolean

class MraidAdView(context: Context) : FrameLayout(context) {
    fun findActivityContext(): Context? {
        var current: Context? = context
        while (current is ContextWrapper) {
            if (current is Activity) {
                return current
            }
            current = current.baseContext
        }
        return null
    }
}

class MraidInterstitial {
    val isShown = AtomicBoolean(false)
    val isFinished = AtomicBoolean(false)
    var view: MraidAdView? = null
}

interface MraidListener {
    fun onLoaded(mraidInterstitial: MraidInterstitial)

    fun onLoadFailed(mraidInterstitial: MraidInterstitial, error: IabError?)

    fun onExpired(mraidInterstitial: MraidInterstitial, error: IabError?)

    fun onShown(mraidInterstitial: MraidInterstitial)

    fun onShowFailed(mraidInterstitial: MraidInterstitial, error: IabError?)

    fun onClose(mraidInterstitial: MraidInterstitial)

    fun onPlayVideo(mraidInterstitial: MraidInterstitial, url: String)

    fun onOpenBrowser(mraidInterstitial: MraidInterstitial, url: String, iabClickCallback: IabClickCallback)

    fun onDialogRequested(mraidInterstitial: MraidInterstitial, content: DialogContent?)
}
