/*
 * Rebuilds the picker dialog's single argument from a navigation Bundle, reading the key
 * "selectAlertTypeModel" under which ActionToSelectAlertTypeDialog stores it.
 */
package app.settings.listeners

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.jallania.applockpro.features.settings.data.model.AlertTypeModel
import java.io.Serializable

data class SelectAlertTypeDialogFragmentArgs(
    val selectAlertTypeModel: AlertTypeModel
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectAlertTypeDialogFragmentArgs {
            // Uses this class's loader so that the model class can be found when the bundle's
            // contents are restored.
            bundle.classLoader = SelectAlertTypeDialogFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("selectAlertTypeModel")) {
                throw IllegalArgumentException("Required argument \"selectAlertTypeModel\" is missing and does not have an android:defaultValue")
            }
            // The check depends only on AlertTypeModel's class, so it passes or fails the same way
            // for every bundle.
            if (!Parcelable::class.java.isAssignableFrom(AlertTypeModel::class.java) && !Serializable::class.java.isAssignableFrom(
                    AlertTypeModel::class.java
                )
            ) {
                throw UnsupportedOperationException(AlertTypeModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // An entry that is present but null reaches requireNotNull and fails there with
            // IllegalArgumentException.
            val selectAlertTypeModel: AlertTypeModel? = bundle["selectAlertTypeModel"] as AlertTypeModel?
            requireNotNull(selectAlertTypeModel) { "Argument \"selectAlertTypeModel\" is marked as non-null but was passed a null value." }
            return SelectAlertTypeDialogFragmentArgs(selectAlertTypeModel)
        }
    }
}
