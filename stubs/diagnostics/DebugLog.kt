// Stand-in for the debug logger of an SDK that is not served: it logs nothing.
package diagnostics

object DebugLog {
    @JvmStatic
    fun log(format: String, vararg args: Any?) {
    }
}
