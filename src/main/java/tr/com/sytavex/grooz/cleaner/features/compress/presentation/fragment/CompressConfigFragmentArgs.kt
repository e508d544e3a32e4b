/*
 * Holds the single navigation argument isProcessContinue for the compress config screen and
 * converts it to and from a Bundle or SavedStateHandle under the key "isProcessContinue". Both
 * readers fall back to false when the key is absent, matching the constructor default.
 */
package tr.com.sytavex.grooz.cleaner.features.compress.presentation.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CompressConfigFragmentArgs(
  val isProcessContinue: Boolean = false
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isProcessContinue", this.isProcessContinue)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isProcessContinue", this.isProcessContinue)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CompressConfigFragmentArgs {
      bundle.setClassLoader(CompressConfigFragmentArgs::class.java.classLoader)
      val __isProcessContinue : Boolean
      if (bundle.containsKey("isProcessContinue")) {
        __isProcessContinue = bundle.getBoolean("isProcessContinue")
      } else {
        // A missing key means the argument was not passed, so the default false applies.
        __isProcessContinue = false
      }
      return CompressConfigFragmentArgs(__isProcessContinue)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CompressConfigFragmentArgs {
      val __isProcessContinue : Boolean?
      if (savedStateHandle.contains("isProcessContinue")) {
        // A key present with a null value is rejected rather than defaulted, e.g.
        // set("isProcessContinue", null) followed by this call throws IllegalArgumentException.
        __isProcessContinue = savedStateHandle.get<Boolean?>("isProcessContinue")
        if (__isProcessContinue == null) {
          throw IllegalArgumentException("Argument \"isProcessContinue\" of type boolean does not support null values")
        }
      } else {
        __isProcessContinue = false
      }
      return CompressConfigFragmentArgs(__isProcessContinue)
    }
  }
}
