// Stand-in for an R8-merged builder class of the support-chat SDK (not served), kind 12 being the
// connection banner rendering's builder: c, d (retry action) and e (banner state) are copied into
// the rendering built from it.
package V5

class o_2(@JvmField val kind: Int) {
    @JvmField
    var c: Any? = null

    @JvmField
    var d: Any? = null

    @JvmField
    var e: Any? = null
}
