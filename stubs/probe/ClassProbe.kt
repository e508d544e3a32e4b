// Stand-in for an internal class of an ads SDK (not served): touches the classes a feature needs,
// so a missing class shows up as an error. The stand-in needs none.
package probe

class ClassProbe(@JvmField val owner: Any?, @JvmField val kind: Int) {
    fun invoke() {
    }
}
