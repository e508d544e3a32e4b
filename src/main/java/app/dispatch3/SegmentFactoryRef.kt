/*
 * A singleton two-argument function reference that builds a semaphore segment from a segment id
 * and the segment before it. Its flags value is 1, where LockProcessResultRef and
 * LockRegFunctionRef pass 0.
 */
package app.dispatch3

import kotlin.jvm.internal.FunctionReferenceImpl

/* Top-level Function2<Long, S, S> factory-function reference. */
class SegmentFactoryRef(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) :
    FunctionReferenceImpl(arity, owner, name, signature, flags),
    Function2<Long, SemaphoreSegment?, SemaphoreSegment> {
  companion object {
    val INSTANCE = SegmentFactoryRef(
        2,
        SegmentOwnerFactory::class.java,
        "createSegment",
        "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;",
        1,
    )
  }

  /**
   * The id and the previous segment are passed straight through, and the third constructor
   * argument is fixed at 0.
   */
  override fun invoke(segmentPointer: Long, previousSegment: SemaphoreSegment?): SemaphoreSegment {
    return SemaphoreSegment(
        segmentPointer,
        previousSegment,
        0,
    )
  }
}
