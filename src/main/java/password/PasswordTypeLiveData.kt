package password

import androidx.lifecycle.MutableLiveData
import com.jallania.applockpro.features.settings.data.model.PasswordTypeModel

/**
 * The password type the lock screen shows.
 */
val passwordTypeLiveData = MutableLiveData<PasswordTypeModel>()
