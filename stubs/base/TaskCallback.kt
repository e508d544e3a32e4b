// Stand-in for an internal callback of an ads SDK's image loader (not served): told when one
// image task is done. It passes nothing on.
package base

class TaskCallback(@JvmField val owner: Any?, @JvmField val kind: Int) {
    fun onDone(task: Any?) {
    }
}
