/*
 * A singleton function reference that checks the result of a lock attempt for the given owner. It
 * throws when the mutex is already held by that owner, and otherwise passes the segment owner back
 * unchanged.
 */
package app.dispatch3

import kotlin.jvm.internal.FunctionReferenceImpl

class LockProcessResultRef(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) :
    FunctionReferenceImpl(arity, owner, name, signature, flags),
    Function3<SegmentOwner, Any?, Any?, Any?> {
  companion object {
    val INSTANCE = LockProcessResultRef(
        3,
        SegmentOwner::class.java,
        "onLockProcessResult",
        "onLockProcessResult(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;",
        0,
    )
  }

  override fun invoke(segmentOwner: SegmentOwner, owner: Any?, result: Any?): Any? {
    // Only this one result value is treated as an error. Any other result, including null, returns
    // segmentOwner.
    if (result == LockState.ALREADY_LOCKED_BY_OWNER) {
      throw IllegalStateException(
          "This mutex is already locked by the specified owner: $owner"
      )
    }
    return segmentOwner
  }
}
