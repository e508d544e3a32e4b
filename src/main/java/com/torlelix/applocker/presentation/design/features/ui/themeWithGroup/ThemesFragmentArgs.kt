/*
 * Holds the two navigation arguments of ThemesFragment and converts them to and from a Bundle or a
 * SavedStateHandle under the keys "themes" and "categoryName". The to- methods write both keys,
 * and the from- methods read them back, so the key strings must match on both sides. A missing
 * key, or a key stored with a null value, throws IllegalArgumentException instead of producing an
 * object.
 */
package com.torlelix.applocker.presentation.design.features.ui.themeWithGroup

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Because this data class has an Array property, equals compares themes by reference. Args rebuilt
 * from a Bundle are therefore not equal to the original, even when they hold the same strings.
 */
data class ThemesFragmentArgs(
    val themes: Array<String>,
    val categoryName: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putStringArray("themes", this.themes)
        result.putString("categoryName", this.categoryName)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("themes", this.themes)
        result.set("categoryName", this.categoryName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ThemesFragmentArgs {
            // The class loader is set before reading, so the bundle unparcels its contents with
            // this class's loader.
            bundle.classLoader = ThemesFragmentArgs::class.java.classLoader
            val __themes : Array<String>?
            if (bundle.containsKey("themes")) {
                // containsKey alone is not enough: a key stored with a null array is present but
                // is still rejected below.
                __themes = bundle.getStringArray("themes")
                if (__themes == null) {
                    throw IllegalArgumentException("Argument \"themes\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"themes\" is missing and does not have an android:defaultValue")
            }
            val __categoryName : String?
            if (bundle.containsKey("categoryName")) {
                __categoryName = bundle.getString("categoryName")
                if (__categoryName == null) {
                    throw IllegalArgumentException("Argument \"categoryName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"categoryName\" is missing and does not have an android:defaultValue")
            }
            return ThemesFragmentArgs(__themes, __categoryName)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ThemesFragmentArgs {
            // Same checks as fromBundle, using SavedStateHandle.contains and get; no class loader
            // step is needed here.
            val __themes : Array<String>?
            if (savedStateHandle.contains("themes")) {
                __themes = savedStateHandle["themes"]
                if (__themes == null) {
                    throw IllegalArgumentException("Argument \"themes\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"themes\" is missing and does not have an android:defaultValue")
            }
            val __categoryName : String?
            if (savedStateHandle.contains("categoryName")) {
                __categoryName = savedStateHandle["categoryName"]
                if (__categoryName == null) {
                    throw IllegalArgumentException("Argument \"categoryName\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"categoryName\" is missing and does not have an android:defaultValue")
            }
            return ThemesFragmentArgs(__themes, __categoryName)
        }
    }
}
