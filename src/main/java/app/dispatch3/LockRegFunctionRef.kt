/*
 * A singleton function reference that registers a select clause on a mutex. The clause is rejected
 * when the owner already holds the lock. Otherwise it takes a permit straight away, or it parks a
 * SelectFrame in the waiter queue.
 */
package app.dispatch3

import kotlinx.coroutines.selects.SelectInstance
import kotlin.jvm.internal.FunctionReferenceImpl

class LockRegFunctionRef(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) :
    FunctionReferenceImpl(arity, owner, name, signature, flags),
    Function3<SegmentOwner, SelectInstance<*>, Any?, Any?> {
  companion object {
    val INSTANCE = LockRegFunctionRef(
        3,
        SegmentOwner::class.java,
        "onLockRegFunction",
        "onLockRegFunction(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V",
        0,
    )
  }

  override fun invoke(segmentOwner: SegmentOwner, select: SelectInstance<*>, owner: Any?): Any? {
    // A null owner is never checked for re-entry.
    if (owner != null && segmentOwner.holdsLock(owner)) {
      select.selectInRegistrationPhase(LockState.ALREADY_LOCKED_BY_OWNER)
      return Unit
    }
    val selectFrame = SelectFrame(segmentOwner, select, owner)
    do {
      var andDecrement: Int
      // Take a permit, skipping values above the permit limit.
      do {
        andDecrement = SemaphoreImpl.permitsUpdater.getAndDecrement(segmentOwner)
      } while (andDecrement > segmentOwner.permits)
      // getAndDecrement returns the value before the decrement. A count of 1 becomes 0 and returns
      // 1, so the lock is taken. A count of 0 becomes -1 and returns 0, so the frame must wait.
      if (andDecrement > 0) {
        selectFrame.selectInRegistrationPhase(Unit)
        break
      }
    } while (!segmentOwner.addToQueue(selectFrame))
    return Unit
  }
}
