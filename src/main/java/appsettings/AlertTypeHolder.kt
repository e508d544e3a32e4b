package appsettings

import androidx.lifecycle.MutableLiveData
import com.jallania.applockpro.features.settings.data.model.AlertTypeModel

/**
 * The alert type picked in SelectAlertTypeDialogFragment; AlertInIncorrectFragment writes the
 * stored one and observes the pick.
 */
object AlertTypeHolder {
    val selectedAlertType = MutableLiveData<AlertTypeModel>()
}
