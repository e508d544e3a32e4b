/*
 * Shows the options for one lock-settings category, marks the stored choice as checked, tracks the
 * user's pick and writes it back to SettingsDataManager. initList loads the list into state and
 * records the matching item in selectedItemViewState. setItem then replaces that item by list
 * position and re-checks the list. save persists whatever selectedItemViewState holds, so initList
 * (and usually setItem) must run first with the same SettingsEnum. Categories outside the five
 * handled ones are ignored by every method.
 */
package com.torlelix.applocker.presentation.settings.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.torlelix.applocker.data.local.lock.ItemSettingsDetail
import com.torlelix.applocker.presentation.settings.model.StateSettingsModel.SettingsEnum
import com.torlelix.applocker.presentation.view.LockSessionController
import com.torlelix.applocker.presentation.view.ModeStateHolder
import options.IntruderOptionsLoader
import options.SettingsOptionsProvider
import options.SettingsOptionsProvider.OptionType
import preferences.SettingsDataManager

class SelectedItemViewModel(val appContext: Application, private val settingsDataManager: SettingsDataManager) : AndroidViewModel(appContext) {

    /**
     * The chosen option. initList assigns it only when a stored value matches, setItem assigns it
     * by position, and save reads it.
     */
    private lateinit var selectedItemViewState: ItemSettingsDetail
    /**
     * The options the UI observes. Items are mutated in place, and the list is then reassigned so
     * that observers are notified.
     */
    val state = MutableLiveData<List<ItemSettingsDetail>>()
    /**
     * The category's on/off switch, loaded in initList. This class never persists it.
     */
    val isChecked: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Makes the selection exclusive by comparing ids. With ids 1, 2 and 3, selecting 2 leaves the
     * flags as false, true and false.
     */
    private fun onSelectedItemChanged(stateSelectedItem: ItemSettingsDetail, enum: SettingsEnum) {
        when (enum) {
            SettingsEnum.RELOCK_TIME, SettingsEnum.FAKE_ERROR_MESSAGE, SettingsEnum.FAKE_APP_ICON, SettingsEnum.UNLOCK_ANIMATION, SettingsEnum.ALERT_IN_INCORRECT -> {
                state.value?.forEach {
                    it.isChecked = stateSelectedItem.id == it.id
                }
                // Reassigning the same list makes LiveData dispatch the in-place flag changes. The
                // !! relies on initList having filled state.
                state.value = state.value!!
            }

            else -> {

            }
        }
    }

    /**
     * For each category, it reads the stored value, loads the matching option list, checks the
     * item equal to it, publishes the list and loads the switch state.
     */
    fun initList(enum: SettingsEnum) {
        when (enum) {
            SettingsEnum.RELOCK_TIME -> {
                val value = settingsDataManager.getRelockValue()
                val list = SettingsOptionsProvider.getOptions(appContext, OptionType.RELOCK_VALUE_LIST)

                // Items match by value. If several match, all of them are checked, but the last
                // one becomes selectedItemViewState.
                list.forEach {
                    if (it.value == value) {
                        selectedItemViewState = it
                        it.isChecked = true
                    }
                }
                state.value = list

                isChecked.value = settingsDataManager.isRelockTimeChecked()
            }

            SettingsEnum.FAKE_ERROR_MESSAGE -> {
                val value = settingsDataManager.getFakeCrashValue()
                val list = SettingsOptionsProvider.getOptions(appContext, OptionType.FAKE_CRASH_VALUE_LIST)

                list.forEach {
                    if (it.value == value) {
                        selectedItemViewState = it
                        it.isChecked = true
                    }
                }
                state.value = list

                isChecked.value = settingsDataManager.isFakeErrorChecked()
            }

            SettingsEnum.FAKE_APP_ICON -> {
                val value = settingsDataManager.getFakeAppIcon()
                val list = SettingsOptionsProvider.getOptions(appContext, OptionType.FAKE_APP_ICON_LIST)


                list.forEach {
                    // The "NORMAL" entry is never pre-checked, even when it equals the stored
                    // icon.
                    if (it.value != "NORMAL") {
                        if (it.value == value) {
                            selectedItemViewState = it
                            it.isChecked = true
                        }
                    }
                }
                state.value = list

                isChecked.value = settingsDataManager.isFakeAppIconChecked()
            }

            SettingsEnum.UNLOCK_ANIMATION -> {
                val value = settingsDataManager.getUnlockAnimation()
                val list = SettingsOptionsProvider.getOptions(appContext, OptionType.UNLOCK_VALUE_LIST)


                list.forEach {
                    if (it.value == value) {
                        selectedItemViewState = it
                        it.isChecked = true
                    }
                }
                state.value = list

                isChecked.value = settingsDataManager.isUnlockAnimationChecked()
            }

            SettingsEnum.ALERT_IN_INCORRECT -> {
                val value = settingsDataManager.getAlertInIncorrect()
                val list = IntruderOptionsLoader(appContext).load()

                // The alert choice is stored as an id string and matched against item ids, not
                // values. A non-numeric string makes toInt throw NumberFormatException.
                list.forEach {
                    if (it.id == value.toInt()) {
                        selectedItemViewState = it
                        it.isChecked = true
                    }
                }
                state.value = list
                isChecked.value = settingsDataManager.isAlertInIncorrectChecked()
            }

            else -> {

            }

        }
    }

    /**
     * Persists the current selection for the category. isNormalIcon only matters for
     * FAKE_APP_ICON.
     */
    fun save(enum: SettingsEnum, isNormalIcon: Boolean) {
        when (enum) {
            SettingsEnum.RELOCK_TIME -> {
                val value = settingsDataManager.getRelockValue()
                // A relock is requested only when the value changes. For example, with "5" stored
                // and "10" selected, requestRelock(true) runs and then "10" is written.
                if (value != selectedItemViewState.value.toString()) {
                    LockSessionController.requestRelock(true)
                }
                settingsDataManager.setRelockValue(selectedItemViewState.value.toString())
            }

            SettingsEnum.FAKE_ERROR_MESSAGE -> {
                settingsDataManager.setFakeCrashValue(selectedItemViewState.value.toString())
            }

            SettingsEnum.FAKE_APP_ICON -> {
                // When the normal icon is chosen, only the mode switches to "NORMAL" and the
                // stored fake icon is left unchanged.
                if (isNormalIcon) {
                    ModeStateHolder.setMode("NORMAL")
                } else {
                    settingsDataManager.setFakeAppIcon(selectedItemViewState.value.toString())
                    ModeStateHolder.setMode(selectedItemViewState.value.toString())
                }

            }

            SettingsEnum.UNLOCK_ANIMATION -> {
                // The unlock value must be an Int, or this cast throws ClassCastException.
                settingsDataManager.setUnlockAnimation(selectedItemViewState.value as Int)
            }

            SettingsEnum.ALERT_IN_INCORRECT -> {
                // Stored as the id string, which is the form initList parses back with toInt.
                settingsDataManager.setAlertInIncorrect(selectedItemViewState.id.toString())
            }


            else -> {

            }
        }
    }

    /**
     * Position indexes the current state list, and an out-of-range position throws
     * IndexOutOfBoundsException. A null list does nothing.
     */
    fun setItem(position: Int, enum: SettingsEnum) {
        when (enum) {
            SettingsEnum.RELOCK_TIME, SettingsEnum.FAKE_ERROR_MESSAGE, SettingsEnum.FAKE_APP_ICON, SettingsEnum.UNLOCK_ANIMATION,  SettingsEnum.ALERT_IN_INCORRECT -> {
                state.value?.let {
                    selectedItemViewState = it[position]
                    onSelectedItemChanged(selectedItemViewState, enum)
                }
            }

            else -> {

            }
        }
    }
}
