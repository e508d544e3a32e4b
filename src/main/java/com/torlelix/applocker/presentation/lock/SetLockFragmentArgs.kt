/*
 * Carries a required fragmentName and an optional passcode between screens, writing both to a
 * Bundle or SavedStateHandle and reading them back with the same keys. fragmentName must be
 * present and non-null, or the readers throw IllegalArgumentException. passcode may be null and
 * becomes "" only when its key is absent.
 */
package com.torlelix.applocker.presentation.lock

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SetLockFragmentArgs(
  val fragmentName: String,
  val passcode: String? = ""
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("fragmentName", this.fragmentName)
    // A null passcode is stored as null, so it reads back as null rather than "".
    result.putString("passcode", this.passcode)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("fragmentName", this.fragmentName)
    result.set("passcode", this.passcode)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SetLockFragmentArgs {
      val __fragmentName : String?
      val __passcode : String?
      bundle.setClassLoader(SetLockFragmentArgs::class.java.classLoader)
      if (bundle.containsKey("fragmentName")) {
        __fragmentName = bundle.getString("fragmentName")
        // A present key holding null is rejected because fragmentName is non-null.
        if (__fragmentName == null) {
          throw IllegalArgumentException("Argument \"fragmentName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"fragmentName\" is missing and does not have an android:defaultValue")
      }
      // An absent key yields "", matching the constructor default. For example, a bundle holding
      // only fragmentName "x" gives SetLockFragmentArgs("x", "").
      if (bundle.containsKey("passcode")) {
        __passcode = bundle.getString("passcode")
      } else {
        __passcode = ""
      }
      return SetLockFragmentArgs(__fragmentName, __passcode)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SetLockFragmentArgs {
      val __fragmentName : String?
      val __passcode : String?
      if (savedStateHandle.contains("fragmentName")) {
        __fragmentName = savedStateHandle.get<String?>("fragmentName")
        if (__fragmentName == null) {
          throw IllegalArgumentException("Argument \"fragmentName\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"fragmentName\" is missing and does not have an android:defaultValue")
      }
      // The same rule as fromBundle: an absent key gives "", a stored null stays null.
      if (savedStateHandle.contains("passcode")) {
        __passcode = savedStateHandle.get<String?>("passcode")
      } else {
        __passcode = ""
      }
      return SetLockFragmentArgs(__fragmentName, __passcode)
    }
  }
}
