/*
 * Holds the single navigation argument gradient, a non-null string that defaults to GRADIENT, and
 * converts it to and from a Bundle or a SavedStateHandle under the key gradient. Both readers fall
 * back to the default when the key is absent, and throw IllegalArgumentException when the key is
 * present but holds null.
 */
package com.torlelix.applocker.presentation.design.features.ui.customTheme

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class GradientColorDialogArgs(
    val gradient: String = "GRADIENT"
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("gradient", this.gradient)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("gradient", this.gradient)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GradientColorDialogArgs {
            // Setting the class loader before reading lets the bundle unparcel its contents with
            // this class's loader.
            bundle.classLoader = GradientColorDialogArgs::class.java.classLoader
            val __gradient : String?
            if (bundle.containsKey("gradient")) {
                __gradient = bundle.getString("gradient")
                if (__gradient == null) {
                    throw IllegalArgumentException("Argument \"gradient\" is marked as non-null but was passed a null value.")
                }
            } else {
                __gradient = "GRADIENT"
            }
            return GradientColorDialogArgs(__gradient)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GradientColorDialogArgs {
            val __gradient : String?
            if (savedStateHandle.contains("gradient")) {
                // contains is true for a key that was explicitly set to null, so this null check
                // turns such a key into the exception rather than the default.
                __gradient = savedStateHandle["gradient"]
                if (__gradient == null) {
                    throw IllegalArgumentException("Argument \"gradient\" is marked as non-null but was passed a null value")
                }
            } else {
                __gradient = "GRADIENT"
            }
            return GradientColorDialogArgs(__gradient)
        }
    }
}
