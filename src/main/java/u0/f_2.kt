package u0

import kotlin.jvm.internal.Lambda

/**
 * Holder for the block passed to [d_2.a].
 */
class f_2 {
    /**
     * Null until d_2.a sets it.
     */
    @JvmField
    var a: Lambda<*>? = null
}
