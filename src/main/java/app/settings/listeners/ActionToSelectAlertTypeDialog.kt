/*
 * Wraps one alert type model as a navigation action. The action id names the destination, and
 * arguments packs the model into a Bundle under the key "selectAlertTypeModel". Equality and
 * hashing go by that model alone. SelectAlertTypeDialogFragmentArgs.fromBundle reads the same key
 * back on the receiving side.
 */
package app.settings.listeners

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.jallania.applockpro.R
import com.jallania.applockpro.features.settings.data.model.AlertTypeModel
import java.io.Serializable

class ActionToSelectAlertTypeDialog(
    val selectAlertTypeModel: AlertTypeModel
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_alertInIncorrectFragment_to_selectAlertTypeDialogFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The branch depends on AlertTypeModel's class, not on the instance, so every call
            // takes the same path. Parcelable is tested first, so a model that implements both
            // interfaces is stored as a Parcelable.
            if (Parcelable::class.java.isAssignableFrom(AlertTypeModel::class.java)) {
                result.putParcelable("selectAlertTypeModel", this.selectAlertTypeModel as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AlertTypeModel::class.java)) {
                result.putSerializable(
                    "selectAlertTypeModel",
                    this.selectAlertTypeModel as Serializable
                )
            } else {
                throw UnsupportedOperationException(AlertTypeModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact class comparison means a subclass instance is never equal to this one.
        if (other == null || ActionToSelectAlertTypeDialog::class.java != other::class.java) return false

        other as ActionToSelectAlertTypeDialog

        return selectAlertTypeModel == other.selectAlertTypeModel
    }

    override fun hashCode(): Int {
        var result = selectAlertTypeModel.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionAlertInIncorrectFragmentToSelectAlertTypeDialogFragment(selectAlertTypeModel=$selectAlertTypeModel)"
    }
}
