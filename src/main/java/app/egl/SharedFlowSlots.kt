package app.egl

import kotlinx.coroutines.channels.BufferOverflow
import flow.FlowSignal
import flow.FlowSlot
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Hands out slots from a growable array and reports the number of allocated slots through
 * [flowSignal] once it has been requested.
 */
@Suppress("UNCHECKED_CAST")
abstract class SharedFlowSlots {
    var slots: Any? = null
    var nextIndex = 0
    var subscriptionCount = 0

    var sharedFlow: Any? = null
    /**
     * Created lazily under the lock so every caller gets the same instance, and seeded with the
     * current subscriptionCount so later increments stay in step with it.
     */
    val flowSignal: FlowSignal get() = synchronized(this) {
        sharedFlow as FlowSignal? ?: FlowSignal(1, Int.MAX_VALUE, BufferOverflow.DROP_OLDEST).also {
            it.setSubscriptionCount(subscriptionCount)
            sharedFlow = it
        }
    }

    /**
     * Returns a new slot for an empty position of the slot array.
     */
    abstract fun createSlot(): FlowSlot

    /**
     * Returns the initial slot array, used when no array has been allocated yet.
     */
    abstract fun createSlotArray(): Array<FlowSlot?>

    fun allocateSlot(): FlowSlot {
        val result: FlowSlot
        val signal: FlowSignal?
        synchronized(this) {
            val prevArray = slots as Array<FlowSlot?>?
            val slotArray = when {
                prevArray == null -> createSlotArray()
                // The array is reused while it may still hold a free position. Otherwise it is
                // doubled, e.g. size 2 with 2 subscriptions becomes size 4, and the new null
                // positions get slots from createSlot.
                subscriptionCount < prevArray.size -> prevArray
                else -> prevArray.copyOf(prevArray.size * 2)
            }.also { slots = it }
            // Walk the array round-robin from nextIndex until a slot accepts the allocation.
            var index = nextIndex
            var slot: FlowSlot
            do {
                slot = slotArray[index] ?: createSlot().also { slotArray[index] = it }
                index++
                if (index >= slotArray.size) index = 0
            } while (!slot.allocateLocked(this))
            this.nextIndex = index
            subscriptionCount++
            signal = sharedFlow as FlowSignal?
            result = slot
        }
        // Runs outside the lock, so the signal is never updated while the lock is held.
        signal?.increment(1)
        return result
    }

    fun freeSlot(slot: FlowSlot) {
        val signal: FlowSignal?
        val continuations: Array<Continuation<Unit>?>
        synchronized(this) {
            subscriptionCount--
            signal = sharedFlow as FlowSignal?
            if (subscriptionCount == 0) nextIndex = 0
            continuations = slot.freeLocked(this)
        }
        // Continuations are resumed after the lock is released, and null entries are skipped.
        continuations.forEach { it?.resume(Unit) }
        signal?.increment(-1)
    }
}
