// Stand-in for an ads SDK's lazy initializer (not served): builds, on first use, the empty map in
// which the metrics holder keeps its recorded values.
package initializers

class LazyInitializer(val owner: Any?, val kind: Int) : () -> MutableMap<Any?, Any?> {
    override fun invoke(): MutableMap<Any?, Any?> = HashMap()
}
