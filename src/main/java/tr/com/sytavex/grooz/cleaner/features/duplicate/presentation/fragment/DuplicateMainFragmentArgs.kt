/*
 * Carries the single "type" argument of the duplicate main screen and converts it both ways
 * between a navigation Bundle and a SavedStateHandle. Both readers fall back to the default when
 * the key is absent, and both throw when the key is present but holds null. The default value
 * keeps its surrounding double-quote characters as part of the string.
 */
package tr.com.sytavex.grooz.cleaner.features.duplicate.presentation.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DuplicateMainFragmentArgs(
    val type: String =  "\"FILE\""
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("type", this.type)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("type", this.type)
        return result
    }

    companion object {
        @Suppress("CanBeVal", "LocalVariableName")
        @JvmStatic
        fun fromBundle(bundle: Bundle): DuplicateMainFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read from
            // it.
            bundle.classLoader = DuplicateMainFragmentArgs::class.java.classLoader
            val __type: String
            // A missing key gives the default, but a key that is present with a null value throws
            // IllegalArgumentException rather than falling back.
            if (bundle.containsKey("type")) {
                __type = bundle.getString("type") ?:
                        throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
            } else {
                __type = "\"FILE\""
            }
            return DuplicateMainFragmentArgs(__type)
        }

        @Suppress("CanBeVal", "LocalVariableName")
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DuplicateMainFragmentArgs {
            val __type : String
            // Follows the same rule as fromBundle: an absent key gives the default, and a stored
            // null throws.
            if (savedStateHandle.contains("type")) {
                __type = savedStateHandle["type"] ?:
                        throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
            } else {
                __type = "\"FILE\""
            }
            return DuplicateMainFragmentArgs(__type)
        }
    }
}
