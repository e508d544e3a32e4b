/*
 * Carries the single "color" navigation argument for SolidColorDialog, defaulting to COLOR1. It
 * converts that value to and from a Bundle or a SavedStateHandle under the key "color". Both
 * readers follow one rule: a missing key yields the default, while a key that is present with a
 * null value throws IllegalArgumentException.
 */
package com.torlelix.applocker.presentation.design.features.ui.customTheme

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SolidColorDialogArgs(
    val color: String = "COLOR1"
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("color", this.color)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("color", this.color)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SolidColorDialogArgs {
            // Sets the class loader before any value is read from the bundle.
            bundle.classLoader = SolidColorDialogArgs::class.java.classLoader
            val __color : String?
            if (bundle.containsKey("color")) {
                __color = bundle.getString("color")
                // The key exists but holds null, which differs from an absent key, so this is
                // rejected instead of defaulted.
                if (__color == null) {
                    throw IllegalArgumentException("Argument \"color\" is marked as non-null but was passed a null value.")
                }
            } else {
                __color = "COLOR1"
            }
            return SolidColorDialogArgs(__color)
        }
/**
 * Same rules as fromBundle, read from a SavedStateHandle; for example, an empty handle yields
 * color = "COLOR1".
 */
@JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SolidColorDialogArgs {
            val __color : String?
            if (savedStateHandle.contains("color")) {
                __color = savedStateHandle["color"]
                if (__color == null) {
                    throw IllegalArgumentException("Argument \"color\" is marked as non-null but was passed a null value")
                }
            } else {
                __color = "COLOR1"
            }
            return SolidColorDialogArgs(__color)
        }
    }
}
