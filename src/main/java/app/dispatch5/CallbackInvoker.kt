/*
 * Wraps a no-argument callback as a function object whose invoke uses input to choose how it runs.
 * For 2 or 4 the callback is passed to a helper. For 9 a message is logged and the callback is
 * called. Any other value calls it directly.
 */
package app.dispatch5

import com.inmobi.media.d_2
import com.moloco.sdk.internal.MolocoLogger
import tr.com.sytavex.common.compose.components.radio.invokeOnClick

class CallbackInvoker(
    val input: Int,
    private val onEvent: () -> Unit
) : () -> Any? {
    override fun invoke(): Any? {
        return when (input) {
            2 -> d_2.b(onEvent)
            4 -> invokeOnClick(onEvent)
            9 -> {
                MolocoLogger.info("AdWebViewRenderer", "Skip button shown callback triggered in MraidAdContainerScreen")
                onEvent()
            }
            else -> onEvent()
        }
    }
}
