/*
 * A singleton segment factory reference. It has the same arity, owner, name, signature and flags
 * as SegmentFactoryRef, and its invoke builds the segment the same way.
 */
package app.dispatch3

import kotlin.jvm.internal.FunctionReferenceImpl

class SegmentFactoryRefAlt(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) :
    FunctionReferenceImpl(arity, owner, name, signature, flags),
    Function2<Long, SemaphoreSegment?, SemaphoreSegment> {
  companion object {
    val INSTANCE = SegmentFactoryRefAlt(
        2,
        SegmentOwnerFactory::class.java,
        "createSegment",
        "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;",
        1,
    )
  }

  override fun invoke(segmentPointer: Long, previousSegment: SemaphoreSegment?): SemaphoreSegment {
    // The previous segment may be null, and it is passed on as is.
    return SemaphoreSegment(segmentPointer, previousSegment, 0)
  }
}
