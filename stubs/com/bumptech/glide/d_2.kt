// Stand-in for the ads SDK's countdown flow (not served; the code names it under a Glide
// package): counts the seconds left down to zero, one step a second, in the given scope.
package com.bumptech.glide

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

object d_2 {
    @JvmStatic
    fun i(seconds: Int, scope: CoroutineScope, control: Any?): StateFlow<UInt> {
        val secondsLeft = MutableStateFlow(seconds.coerceAtLeast(0).toUInt())
        scope.launch {
            while (secondsLeft.value > 0u) {
                delay(1000L)
                secondsLeft.value = secondsLeft.value - 1u
            }
        }
        return secondsLeft
    }
}
