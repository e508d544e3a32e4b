// Stand-in for an internal flow body of the Moloco ads SDK (not served): emits the values of the
// state flow that the holder's second slot currently points at.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import androidx.lifecycle.i0_2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest

class f_2(val holder: i0_2, completion: Continuation<*>?) : suspend (FlowCollector<Any?>) -> Unit {
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val state = holder.second as MutableStateFlow<*>
        collector.emitAll(state.flatMapLatest { it as StateFlow<*> })
    }
}
