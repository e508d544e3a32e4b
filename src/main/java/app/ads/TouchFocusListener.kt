/*
 * Touch listener for views inside one of three hosts chosen by kind: 0 is f_2, 1 is MRAIDView, and
 * any other value is MraidWrapper. On press or release, the touched view requests focus if it
 * lacks it, and kind 0 also adds the view to O.
 */
package app.ads

import ad.mraid.MraidWrapper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.smaato.sdk.ng.mraid.MRAIDView
import io.bidmachine.iab.vast.activity.f_2

/**
 * Requests focus for the touched view on press or release; [kind] tells which type [host] is.
 */
class TouchFocusListener(val host: ViewGroup, val kind: Int) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (kind) {
            0 -> { if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_UP) { (host as f_2).O.add(view); if (!view.hasFocus()) view.requestFocus() } }
            1 -> { MRAIDView.O(host as MRAIDView); if ((event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_UP) && !view.hasFocus()) view.requestFocus() }
            else -> { (host as MraidWrapper).webView.onTouchEvent(event); if ((event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_UP) && !view.hasFocus()) view.requestFocus() }
        }
        // Returning false leaves the event unconsumed, so the view still handles it.
        return false
    }
}
