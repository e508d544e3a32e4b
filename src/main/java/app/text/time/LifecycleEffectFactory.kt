/*
 * Builds the result of a Compose disposable effect that ties an EventObserver to a lifecycle
 * owner. On invoke it adds an observer that forwards to the callback. The returned result's
 * dispose removes that same observer, so leaving composition detaches it. With a null owner
 * nothing is added, and disposal does nothing. caseParam only picks the first argument given to
 * the observer: 0 for 0, and 1 for any other value.
 */
package app.text.time

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner

class LifecycleEffectFactory(
    private val owner: LifecycleOwner?,
    private val onEvent: (Any) -> Unit,
    private val caseParam: Int,
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult =
        when (caseParam) {
            0 -> {
                if (owner == null) {
                    val emptyEffect: DisposableEffectResult =
                        object : DisposableEffectResult { override fun dispose() {} }
                    emptyEffect
                } else {
                    val observer = EventObserver(0, onEvent)
                    owner.lifecycle.addObserver(observer)

                    val realEffect: DisposableEffectResult =
                        object : DisposableEffectResult {
                            override fun dispose() {
                                // Removes the exact instance added above. A fresh observer here
                                // would leave the added one attached.
                                owner.lifecycle.removeObserver(observer)
                            }
                        }
                    realEffect
                }
            }

            else -> {
                if (owner == null) {
                    val emptyEffect: DisposableEffectResult =
                        object : DisposableEffectResult { override fun dispose() {} }
                    emptyEffect
                } else {
                    val observer = EventObserver(1, onEvent)
                    owner.lifecycle.addObserver(observer)

                    val realEffect: DisposableEffectResult =
                        object : DisposableEffectResult {
                            override fun dispose() {
                                owner.lifecycle.removeObserver(observer)
                            }
                        }
                    realEffect
                }
            }
        }
}
