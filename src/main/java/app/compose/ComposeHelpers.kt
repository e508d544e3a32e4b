/*
 * Shared empty constants and helpers for composable lambdas. Both remember functions reuse the
 * ComposableLambdaImpl that K() returns and give it the new block, or create one and pass it to h0
 * when K() yields d0.l.a.
 */
package app.compose

import d0.l0_2
import d0.m_2
import d0.q_2
import app.compose.j_2
import models.FunctionDelegate

val emptyStackTrace = emptyArray<StackTraceElement>()
val emptyUsageStats: j_2 = j_2(0, LongArray(0), emptyArray())

val sentinel = Any()

// Moves the bits into the 3-bit group of the given slot.
fun computeShift(bits: Int, slot: Int): Int {
    // Example: bits 5 and slot 13 give 13 % 10 = 3 and a shift of 10, so the result is 5120.
    val peeked = slot % 10
    return bits shl ((peeked * 3) + 1)
}

fun rememberLambda(key: Int, block: FunctionDelegate, composer: m_2): ComposableLambdaImpl {
    var result = (composer as q_2).K()

    if (result === d0.l.a) {
        result = ComposableLambdaImpl(key, block, true)
        composer.h0(result)
    }
    (result as ComposableLambdaImpl).l(block)
    return result
}

fun currentThreadId(): Long {
    return Thread.currentThread().id
}

fun areEquivalent(a: l0_2?, b: l0_2): Boolean =
    a == null || !a.b() || a == b || a.c == b.c

inline fun invokeComposable(composer: q_2, block: (q_2, Int) -> Unit) {
    block(composer, 1)
}

fun rememberComposableLambda(
    key: Int,
    block: FunctionDelegate,
    composer: m_2,
): ComposableLambdaImpl {
    composer as q_2
    // Only the rotated key goes to U, while the lambda keeps the unrotated key; the U call is
    // matched by p(false) before returning.
    val rKey = key.rotateLeft(1)

    val iKey = sentinel

    composer.U(rKey, iKey)
    val nextSlot = composer.K()
    val result: ComposableLambdaImpl

    if (nextSlot === d0.l.a) {
        result = ComposableLambdaImpl(key, block, true)
        composer.h0(result)
    } else {
        result = nextSlot as ComposableLambdaImpl
        result.l(block)
    }
    composer.p(false)
    return result
}
