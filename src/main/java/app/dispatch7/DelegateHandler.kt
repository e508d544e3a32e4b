package app.dispatch7

import androidx.lifecycle.SavedStateHandle
import kotlin.reflect.KProperty

/**
 * Holds a delegate value: the DaoHolder of the vault moves, the Json of the serialization
 * converter, or the default of a SavedStateHandle property (read under the property's name,
 * falling back to [delegate] when the handle holds none).
 */
class DelegateHandler(val delegate: Any?, val second: Any? = null) {
    @Suppress("UNCHECKED_CAST")
    operator fun <T> getValue(thisRef: SavedStateHandle, property: KProperty<*>): T =
        (thisRef.get<Any?>(property.name) ?: delegate) as T
}
