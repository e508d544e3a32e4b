/*
 * Carries the single required AlertTypeModel argument of the alert type dialog between a Bundle or
 * SavedStateHandle and a typed object. toBundle and toSavedStateHandle write the model under the
 * key "selectAlertTypeModel", and fromBundle and fromSavedStateHandle read it back from that same
 * key. Each path checks whether AlertTypeModel implements Parcelable or Serializable. A missing
 * key, a null value or a model type that implements neither fails with an exception instead of
 * producing an args object.
 */
package com.torlelix.applocker.presentation.settings.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.torlelix.applocker.data.local.lock.AlertTypeModel
import java.io.Serializable

/**
 * The model is non-null, so any args object that exists always holds a usable AlertTypeModel.
 */
data class SelectAlertTypeDialogFragmentArgs(
    val selectAlertTypeModel: AlertTypeModel

) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a model implementing both is stored as
        // Parcelable. The test is on the declared class, not on the instance.
        if (Parcelable::class.java.isAssignableFrom(AlertTypeModel::class.java)) {
            result.putParcelable("selectAlertTypeModel",
                    this.selectAlertTypeModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AlertTypeModel::class.java)) {
            result.putSerializable("selectAlertTypeModel",
                    this.selectAlertTypeModel as Serializable)
        } else {
            // This is reached only when AlertTypeModel implements neither interface, so every call
            // fails the same way.
            throw UnsupportedOperationException(AlertTypeModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(AlertTypeModel::class.java)) {
            // This uses the same key and the same order of type checks as toBundle, so either
            // holder can be read back by its matching from method.
            result.set("selectAlertTypeModel", this.selectAlertTypeModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AlertTypeModel::class.java)) {
            result.set("selectAlertTypeModel", this.selectAlertTypeModel as Serializable)
        } else {
            throw UnsupportedOperationException(AlertTypeModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectAlertTypeDialogFragmentArgs {
            // Setting the class loader lets the Bundle unmarshal the app's own model class when it
            // is read.
            bundle.classLoader = SelectAlertTypeDialogFragmentArgs::class.java.classLoader
            val __alertTypeModel : AlertTypeModel?
            if (bundle.containsKey("selectAlertTypeModel")) {
                if (Parcelable::class.java.isAssignableFrom(AlertTypeModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(AlertTypeModel::class.java)) {
                    // The cast is to a nullable type, so a stored null passes here and is rejected
                    // just below. A value of another type fails the cast instead.
                    __alertTypeModel = bundle.get("selectAlertTypeModel") as AlertTypeModel?

                    if (__alertTypeModel == null) {
                        // A key that is present but holds null is reported apart from a missing
                        // key.
                        throw
                        IllegalArgumentException("Argument \"selectAlertTypeModel\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(AlertTypeModel::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw
                // The argument has no default, so a Bundle without the key cannot produce args.
                IllegalArgumentException("Required argument \"selectAlertTypeModel\" is missing and does not have an android:defaultValue")
            }
            return SelectAlertTypeDialogFragmentArgs(__alertTypeModel)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SelectAlertTypeDialogFragmentArgs {
            val __alertTypeModel : AlertTypeModel?
            if (savedStateHandle.contains("selectAlertTypeModel")) {
                if (Parcelable::class.java.isAssignableFrom(AlertTypeModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(AlertTypeModel::class.java)) {
                    // The value is read by key with no class loader step, unlike fromBundle.
                    __alertTypeModel = savedStateHandle.get<AlertTypeModel?>("selectAlertTypeModel")
                    if (__alertTypeModel == null) {
                        throw IllegalArgumentException("Argument \"selectAlertTypeModel\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(AlertTypeModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectAlertTypeModel\" is missing and does not have an android:defaultValue")
            }
            return SelectAlertTypeDialogFragmentArgs(__alertTypeModel)
        }
    }
}
