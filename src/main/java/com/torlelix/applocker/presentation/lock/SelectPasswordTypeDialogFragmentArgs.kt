/*
 * Holds the single required PasswordTypeModel argument for the password-type dialog and moves it
 * into and out of a Bundle or a SavedStateHandle under the key "passwordTypeModel". The two
 * writers and the two readers must use the same key string, or reading back fails as a missing
 * argument. Each path checks at runtime whether PasswordTypeModel is Parcelable or Serializable
 * and throws UnsupportedOperationException if it is neither.
 */
package com.torlelix.applocker.presentation.lock

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.torlelix.applocker.data.local.lock.PasswordTypeModel
import java.io.Serializable

data class SelectPasswordTypeDialogFragmentArgs(
  val passwordTypeModel: PasswordTypeModel
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a model implementing both interfaces is stored as Parcelable;
    // the test inspects the declared class, not the runtime instance.
    if (Parcelable::class.java.isAssignableFrom(PasswordTypeModel::class.java)) {
      result.putParcelable("passwordTypeModel", this.passwordTypeModel as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PasswordTypeModel::class.java)) {
      result.putSerializable("passwordTypeModel", this.passwordTypeModel as Serializable)
    } else {
      throw UnsupportedOperationException(PasswordTypeModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(PasswordTypeModel::class.java)) {
      // SavedStateHandle.set takes the value as is, so the cast here only confirms the type can be
      // saved and restored with the handle's state.
      result.set("passwordTypeModel", this.passwordTypeModel as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PasswordTypeModel::class.java)) {
      result.set("passwordTypeModel", this.passwordTypeModel as Serializable)
    } else {
      throw UnsupportedOperationException(PasswordTypeModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SelectPasswordTypeDialogFragmentArgs {
      val __passwordTypeModel : PasswordTypeModel?
      bundle.setClassLoader(SelectPasswordTypeDialogFragmentArgs::class.java.classLoader)
      if (bundle.containsKey("passwordTypeModel")) {
        if (Parcelable::class.java.isAssignableFrom(PasswordTypeModel::class.java) ||
            Serializable::class.java.isAssignableFrom(PasswordTypeModel::class.java)) {
          // The cast is the only type check on the stored value; a value of another type under
          // this key fails here with ClassCastException.
          __passwordTypeModel = bundle.get("passwordTypeModel") as PasswordTypeModel?
        } else {
          throw UnsupportedOperationException(PasswordTypeModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected, because the property is non-null.
        if (__passwordTypeModel == null) {
          throw IllegalArgumentException("Argument \"passwordTypeModel\" is marked as non-null but was passed a null value.")
        }
      } else {
        // There is no fallback value, so an absent key always throws.
        throw IllegalArgumentException("Required argument \"passwordTypeModel\" is missing and does not have an android:defaultValue")
      }
      return SelectPasswordTypeDialogFragmentArgs(__passwordTypeModel)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        SelectPasswordTypeDialogFragmentArgs {
      val __passwordTypeModel : PasswordTypeModel?
      if (savedStateHandle.contains("passwordTypeModel")) {
        if (Parcelable::class.java.isAssignableFrom(PasswordTypeModel::class.java) ||
            Serializable::class.java.isAssignableFrom(PasswordTypeModel::class.java)) {
          // No class loader is set here, since the handle already holds the values as objects.
          __passwordTypeModel = savedStateHandle.get<PasswordTypeModel?>("passwordTypeModel")
        } else {
          throw UnsupportedOperationException(PasswordTypeModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The same null and missing-key rules as fromBundle apply, so both readers accept and
        // reject the same inputs.
        if (__passwordTypeModel == null) {
          throw IllegalArgumentException("Argument \"passwordTypeModel\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"passwordTypeModel\" is missing and does not have an android:defaultValue")
      }
      return SelectPasswordTypeDialogFragmentArgs(__passwordTypeModel)
    }
  }
}
