// Stand-in for an internal helper of an ads SDK (not served): runs a class probe and reports
// whether it passed.
package reflect

import probe.ClassProbe

object SafeReflection {
    @JvmStatic
    fun check(probe: ClassProbe): Boolean =
        try {
            probe.invoke()
            true
        } catch (e: Throwable) {
            false
        }
}
