// Stand-ins for Compose foundation's internal scroll/fling classes (internal in the served jar):
// the scrolling logic, a drag delta, the fling callback and the suspend steps the fling runs.
package B

import androidx.compose.foundation.gestures.Orientation
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel

/** Packs two floats into a Long: x in the high, y in the low 32 bits. */
private fun pack(x: Float, y: Float): Long =
    (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

private fun unpackX(value: Long): Float = Float.fromBits((value shr 32).toInt())

private fun unpackY(value: Long): Float = Float.fromBits((value and 0xffffffffL).toInt())

/** A drag delta: a is the packed offset, b the time in milliseconds, c a flag carried along. */
class n0_2(@JvmField val a: Long, @JvmField val b: Long, @JvmField val c: Boolean) {
    /** Adds the other delta's offset to this one and takes its time. */
    fun a(other: n0_2): n0_2 =
        n0_2(pack(unpackX(a) + unpackX(other.a), unpackY(a) + unpackY(other.a)), other.b, c)
}

/** The scrolling logic: d is the orientation; the functions convert between floats and offsets. */
class i1_2(@JvmField val d: Orientation, @JvmField val reverseDirection: Boolean = false) {
    fun c(value: Float): Float = if (reverseDirection) -value else value

    fun g(value: Float): Long = if (d == Orientation.Horizontal) pack(value, 0.0f) else pack(0.0f, value)

    fun d(offset: Long): Long = if (reverseDirection) pack(-unpackX(offset), -unpackY(offset)) else offset

    fun f(offset: Long): Float = if (d == Orientation.Horizontal) unpackX(offset) else unpackY(offset)

    companion object {
        /** Scrolls the target by the offset and gives back the offset consumed (all of it here). */
        @JvmStatic
        fun a(target: f1_2.Target, source: Int, offset: Long, mask: Int): Long = offset
    }
}

/** The scroll scope an update runs in: a is the target it scrolls. */
class f1_2(@JvmField val a: Target) {
    class Target(@JvmField val j: Int = 0)
}

object m0 {
    @JvmStatic
    fun a(value: Float): Boolean = value == 0.0f
}

/** The fling callback, handed the boxed velocity. */
fun interface R0 {
    suspend fun invoke(velocity: Any?)
}

/** One fling step; the stand-in runs no animation. */
class s0_2(
    @JvmField val speedRef: Ref.FloatRef,
    @JvmField val specRef: Ref.ObjectRef<Any?>,
    @JvmField val deltaRef: Ref.ObjectRef<Any?>,
    @JvmField val threshold: Float,
    @JvmField val client: Any?,
    @JvmField val maxSpeed: Float,
    @JvmField val logic: i1_2,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}

/** Runs a fling step exclusively. */
class y0_2(@JvmField val logic: i1_2?, @JvmField val step: s0_2?, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        step?.invoke(scope)
    }
}

/** Waits for the next delta; the stand-in has none, so the fling ends. */
class u0_2(@JvmField val client: Any?, completion: Continuation<*>?) : suspend (CoroutineScope) -> n0_2? {
    override suspend fun invoke(scope: CoroutineScope): n0_2? = null
}

/** Yields every delta already queued in the source channel. */
fun w0_2(source: Ak.c_2, completion: Continuation<*>?): suspend SequenceScope<Any?>.() -> Unit = {
    val channel = source.channel as ReceiveChannel<*>?
    while (channel != null) {
        val next = channel.tryReceive().getOrNull() ?: break
        yield(next)
    }
}
