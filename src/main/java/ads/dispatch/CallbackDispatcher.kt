/*
 * Adapts a WebView ValueCallback into one of three handlers, chosen by dispatchCase. Cases 0 and 1
 * pass the received string to target as a qi_2. Any other case treats target as a b_2 bridge,
 * records a template_bridge_notify_ready_completed event tagged with whether its renderer view is
 * attached, and then logs the result.
 */
package ads.dispatch

import android.webkit.ValueCallback
import com.moloco.sdk.acm.recorder.c_2
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.bridge.b_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.i_2
import p.haeg.dashboard.qi_2

class CallbackDispatcher(
    val target: Any?,
    val dispatchCase: Int
) : ValueCallback<Any?> {
    override fun onReceiveValue(receiver: Any?) {
        when (dispatchCase) {
            0 -> qi_2.B(target as qi_2, receiver as String)
            1 -> (target as qi_2).a(receiver as String)
            else -> {
                // Every branch casts receiver to String, so a null or non-string value throws here
                // instead of being handled.
                val result = receiver as String
                val bridge = target as b_2
                val recorder = bridge.d as c_2
                val readyEvent = com.moloco.sdk.acm.h_2("template_bridge_notify_ready_completed")
                readyEvent.a("attached", (bridge.c as i_2).isAttachedToWindow.toString())
                recorder.a(readyEvent)

                MolocoLogger.info(
                    "TemplateBridgeImpl",
                    "notifyReadyEvent call completed, result: $result"
                )
            }
        }
    }
}
