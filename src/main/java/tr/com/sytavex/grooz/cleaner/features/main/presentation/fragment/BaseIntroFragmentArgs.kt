/*
 * Writes and reads BaseIntroFragment's single required "mode" argument, to and from either a
 * Bundle or a SavedStateHandle. Each method checks CleanerModule's class at runtime and stores it
 * as Parcelable or Serializable under the same "mode" key. The readers throw
 * IllegalArgumentException when the key is missing or its value is null. They throw
 * UnsupportedOperationException when the type implements neither interface.
 */
package tr.com.sytavex.grooz.cleaner.features.main.presentation.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import tr.com.sytavex.grooz.cleaner.features.main.presentation.model.CleanerModule

data class BaseIntroFragmentArgs(
  val mode: CleanerModule
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type implementing both interfaces is always stored as
    // Parcelable. The test is on the class, not the instance, so every mode value takes the same
    // branch.
    if (Parcelable::class.java.isAssignableFrom(CleanerModule::class.java)) {
      result.putParcelable("mode", this.mode as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CleanerModule::class.java)) {
      result.putSerializable("mode", this.mode as Serializable)
    } else {
      // This is reached only if CleanerModule implements neither Parcelable nor Serializable, and
      // then every call fails the same way.
      throw UnsupportedOperationException(CleanerModule::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Uses the same branch order as toBundle, so both containers hold "mode" in the same form.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(CleanerModule::class.java)) {
      result.set("mode", this.mode as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CleanerModule::class.java)) {
      result.set("mode", this.mode as Serializable)
    } else {
      throw UnsupportedOperationException(CleanerModule::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BaseIntroFragmentArgs {
      // Sets the class loader before reading, so the app's own Parcelable or Serializable class
      // can be rebuilt from the Bundle.
      bundle.setClassLoader(BaseIntroFragmentArgs::class.java.classLoader)
      val __mode : CleanerModule?
      if (bundle.containsKey("mode")) {
        if (Parcelable::class.java.isAssignableFrom(CleanerModule::class.java) ||
            Serializable::class.java.isAssignableFrom(CleanerModule::class.java)) {
          // The cast throws ClassCastException if "mode" holds a value of some other type.
          __mode = bundle.get("mode") as CleanerModule?
        } else {
          throw UnsupportedOperationException(CleanerModule::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The key can be present with an explicit null, so null is checked separately from whether
        // the key exists.
        if (__mode == null) {
          throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.")
        }
      } else {
        // No default value exists, so a missing key is an error here. The fragment itself falls
        // back to DUPLICATE_PHOTO instead.
        throw IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue")
      }
      return BaseIntroFragmentArgs(__mode)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BaseIntroFragmentArgs {
      val __mode : CleanerModule?
      if (savedStateHandle.contains("mode")) {
        if (Parcelable::class.java.isAssignableFrom(CleanerModule::class.java) ||
            Serializable::class.java.isAssignableFrom(CleanerModule::class.java)) {
          // Reads the typed value directly, with no class loader step, because SavedStateHandle
          // keeps objects rather than a parcel.
          __mode = savedStateHandle.get<CleanerModule?>("mode")
        } else {
          throw UnsupportedOperationException(CleanerModule::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__mode == null) {
          throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue")
      }
      return BaseIntroFragmentArgs(__mode)
    }
  }
}
