// Stand-in for an internal helper of an ads SDK (not served): hands a value to an action when both
// are there.
package util

import java.util.function.Consumer

object Dispatcher {
    @JvmStatic
    fun <T> dispatch(value: T?, action: Consumer<in T>?) {
        if (value != null && action != null) {
            action.accept(value)
        }
    }
}
