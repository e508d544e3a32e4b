/*
 * Holds the single "type" argument of the theme preview dialog and converts it to and from a
 * Bundle or SavedStateHandle. A missing key falls back to "NORMAL", while a key present with a
 * null value makes reading throw IllegalArgumentException.
 */
package com.torlelix.applocker.presentation.design.features.ui.customTheme

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ThemePreviewDialogFragmentArgs(
  val type: String = "NORMAL"
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("type", this.type)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("type", this.type)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ThemePreviewDialogFragmentArgs {
      // Set before reading so that values stored in the bundle are unpacked with this app's class
      // loader.
      bundle.classLoader = ThemePreviewDialogFragmentArgs::class.java.classLoader
      val __type : String
      if (bundle.containsKey("type")) {
        __type = bundle.getString("type") ?: throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
      } else {
        __type = "NORMAL"
      }
      return ThemePreviewDialogFragmentArgs(__type)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ThemePreviewDialogFragmentArgs {
      val __type : String?
      if (savedStateHandle.contains("type")) {
        // Read as String? because the handle may hold null under the key; the check below rejects
        // that case instead of passing it on.
        __type = savedStateHandle["type"]
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
        }
      } else {
        __type = "NORMAL"
      }
      return ThemePreviewDialogFragmentArgs(__type)
    }
  }
}
