/*
 * Builds the option list for one settings screen, tracks the chosen option and writes it back to
 * SettingsDataManager. showSettingOptions picks a list type plus the stored value and feature
 * flag. loadOptions then builds the list, marks the entry whose value equals the stored one, and
 * publishes it through items and checked. selectItem moves the selection, and saveSetting writes
 * selectedItemViewState to storage and then launches UserPropertiesUpdater. Because
 * selectedItemViewState is lateinit, saveSetting must follow a loadOptions call that found a match
 * or a selectItem call.
 */
package app.viewmodel

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.ThemeModeState
import app.secure.ThemeDataManager
import appsettings.ItemSettingsDetailListProvider
import appsettings.ItemSettingsDetailListProviderImpl
import appsettings.SettingsListType
import appsettings.ThemeSwitchEvent
import com.jallania.applockpro.features.settings.data.model.ItemSettingsDetail
import com.jallania.applockpro.features.settings.data.model.StateSettingsModel
import com.jallania.applockpro.features.settings.data.model.StateSettingsModel.SettingsEnum
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager

class SettingsViewModel(
    private val settingsDataManager: SettingsDataManager,
    internal val analyticsFacade: AnalyticsFacade,
    internal val themeDataManager: ThemeDataManager,
    private val itemSettingsDetailListProvider: ItemSettingsDetailListProvider
) : ViewModel() {
    /**
     * Backing state for items. Each loadOptions or selectItem call replaces the whole list.
     */
    private val _items: MutableStateFlow<List<ItemSettingsDetail>> =
        MutableStateFlow(emptyList())
    val items: StateFlow<List<ItemSettingsDetail>> =
        _items.asStateFlow()

    /**
     * On/off state of the setting's feature. It changes only when loadOptions receives a non-null
     * checkedValue, so ATTEMPT_LIMIT and DARK_MODE leave the previous value in place.
     */
    private val _checked: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val checked = _checked.asStateFlow()

    /**
     * The entry whose value saveSetting persists. It is set by loadOptions on a match and by
     * selectItem. If neither has run yet, reading it throws UninitializedPropertyAccessException.
     */
    lateinit var selectedItemViewState: ItemSettingsDetail

    fun showSettingOptions(`enum`: StateSettingsModel.SettingsEnum) {
        // Any SettingsEnum without a branch here does nothing, and items keeps its previous list.
        when (`enum`) {
            SettingsEnum.FAKE_ERROR_MESSAGE -> {
                loadOptions(
                    SettingsListType.FAKE_CRASH_VALUE_LIST,
                    settingsDataManager.fakeMessageCloseType,
                    settingsDataManager.isFakeMessageActive,
                )
            }

            SettingsEnum.UNLOCK_ANIMATION -> {
                loadOptions(
                    SettingsListType.UNLOCK_VALUE_LIST,
                    settingsDataManager.unlockAnimationValue,
                    settingsDataManager.isUnlockAnimationActive,
                )
            }

            // Only this case turns on isNormalFromCategoryList, which drops entries whose value is
            // "NORMAL" before selection.
            SettingsEnum.FAKE_APP_ICON -> {
                loadOptions(
                    SettingsListType.FAKE_APP_ICON_LIST,
                    settingsDataManager.fakeAppIconValue,
                    settingsDataManager.isFakeAppIconActive,
                    true
                )
            }

            SettingsEnum.RELOCK_TIME -> {
                loadOptions(
                    SettingsListType.RELOCK_VALUE_LIST,
                    settingsDataManager.realockTimerTime,
                    settingsDataManager.isRealockTimer,
                )
            }

            // The stored value here is compared against the Int values 3, 5 and 10, not strings.
            SettingsEnum.ATTEMPT_LIMIT -> {
                loadOptions(
                    SettingsListType.ATTEMPT_LIMIT_LIST,
                    settingsDataManager.attemptLimit,
                )
            }

            SettingsEnum.DARK_MODE -> {
                loadOptions(
                    SettingsListType.DARK_MODE,
                    settingsDataManager.darkMode,
                )
            }

            else -> {}
        }
    }

    /**
     * Selection uses equality between value and each entry's value, so the types must match. For
     * example, a stored attemptLimit of 5 checks entry id 1, but a stored "5" would match nothing.
     * If nothing matches, selectedItemViewState keeps whatever it held before.
     */
    fun loadOptions(
        listType: SettingsListType,
        value: Any?,
        checkedValue: Boolean? = null,
        isNormalFromCategoryList: Boolean = false
    ) {
        // The provider must actually be an ItemSettingsDetailListProviderImpl, or this cast throws
        // ClassCastException. Its context supplies every label and drawable below.
        val context = (itemSettingsDetailListProvider as ItemSettingsDetailListProviderImpl).context
        // This is a var because the NORMAL filter below may replace it.
        var list = when (listType) {
            SettingsListType.FAKE_CRASH_VALUE_LIST -> {
                // Values are close-type name strings compared with fakeMessageCloseType. Each
                // entry also carries its own rawRes.
                listOf(
                    ItemSettingsDetail(
                        0, context.getString(2132018962), "CLOSE_TYPE_LONG_CLICK", false,
                        SettingsEnum.FAKE_ERROR_MESSAGE, rawRes = 2131951624
                    ),
                    ItemSettingsDetail(
                        1, context.getString(2132018961), "CLOSE_TYPE_LEFT_TO_RIGHT", false,
                        SettingsEnum.FAKE_ERROR_MESSAGE, rawRes = 2131951627
                    ),
                    ItemSettingsDetail(
                        2, context.getString(2132018964), "CLOSE_TYPE_RIGHT_TO_LEFT", false,
                        SettingsEnum.FAKE_ERROR_MESSAGE, rawRes = 2131951626
                    ),
                    ItemSettingsDetail(
                        3, context.getString(2132018966), "CLOSE_TYPE_UP_TO_DOWN", false,
                        SettingsEnum.FAKE_ERROR_MESSAGE, rawRes = 2131951625
                    ),
                    ItemSettingsDetail(
                        4, context.getString(2132018959), "CLOSE_TYPE_DOWN_TO_UP", false,
                        SettingsEnum.FAKE_ERROR_MESSAGE, rawRes = 2131951628
                    ),
                )
            }

            // Values are UnlockAnimationValue ids. saveSetting casts them with as Int and stores
            // each entry's name as unlockAnimationName.
            SettingsListType.UNLOCK_VALUE_LIST -> {
                listOf(
                    ItemSettingsDetail(
                        0, context.getString(2132018965),
                        SettingsDataManager.UnlockAnimationValue.SwipeTop.id, false,
                        SettingsEnum.UNLOCK_ANIMATION, context.getString(2132018874),
                        ContextCompat.getDrawable(context, 2131231716), false, name = "SWIPE_TOP"
                    ),
                    ItemSettingsDetail(
                        1, context.getString(2132018958),
                        SettingsDataManager.UnlockAnimationValue.SwipeDown.id, false,
                        SettingsEnum.UNLOCK_ANIMATION, context.getString(2132018874),
                        ContextCompat.getDrawable(context, 2131231713), false, name = "SWIPE_DOWN"
                    ),
                    ItemSettingsDetail(
                        2, context.getString(2132018963),
                        SettingsDataManager.UnlockAnimationValue.SwipeRight.id, false,
                        SettingsEnum.UNLOCK_ANIMATION, context.getString(2132018874),
                        ContextCompat.getDrawable(context, 2131231715), true, name = "SWIPE_RIGHT"
                    ),
                    ItemSettingsDetail(
                        3, context.getString(2132018960),
                        SettingsDataManager.UnlockAnimationValue.SwipeLeft.id, false,
                        SettingsEnum.UNLOCK_ANIMATION, context.getString(2132018874),
                        ContextCompat.getDrawable(context, 2131231714), true, name = "SWIPE_LEFT"
                    ),
                    ItemSettingsDetail(
                        4, context.getString(2132017875),
                        SettingsDataManager.UnlockAnimationValue.FadeOut.id, false,
                        SettingsEnum.UNLOCK_ANIMATION, context.getString(2132018874),
                        ContextCompat.getDrawable(context, 2131231710), true, name = "FADE_OUT"
                    ),
                )
            }

            // Values are the strings "CALCULATOR", "WEATHER", "CLOCK" and "MUSIC", compared with
            // fakeAppIconValue.
            SettingsListType.FAKE_APP_ICON_LIST -> {
                listOf(
                    ItemSettingsDetail(
                        0, context.getString(2132017486), "CALCULATOR", false, SettingsEnum.FAKE_APP_ICON,
                        context.getString(2132018875), ContextCompat.getDrawable(context, 2131755010), true
                    ),
                    ItemSettingsDetail(
                        1, context.getString(2132019288), "WEATHER", false, SettingsEnum.FAKE_APP_ICON,
                        context.getString(2132018875), ContextCompat.getDrawable(context, 2131755017), true
                    ),
                    ItemSettingsDetail(
                        2, context.getString(2132017602), "CLOCK", false, SettingsEnum.FAKE_APP_ICON,
                        context.getString(2132018875), ContextCompat.getDrawable(context, 2131755011), false
                    ),
                    ItemSettingsDetail(
                        3, context.getString(2132018325), "MUSIC", false, SettingsEnum.FAKE_APP_ICON,
                        context.getString(2132018875), ContextCompat.getDrawable(context, 2131755012), false
                    ),
                )
            }

            // Values are the strings "15", "30", "45" and "infinity", matched against
            // realockTimerTime, which is also a string.
            SettingsListType.RELOCK_VALUE_LIST -> {
                listOf(
                    ItemSettingsDetail(
                        0, "15s", "15", false, SettingsEnum.RELOCK_TIME, context.getString(2132018877)
                    ),
                    ItemSettingsDetail(
                        1, "30s", "30", false, SettingsEnum.RELOCK_TIME, context.getString(2132018877)
                    ),
                    ItemSettingsDetail(
                        2, "45s", "45", false, SettingsEnum.RELOCK_TIME, context.getString(2132018877)
                    ),
                    ItemSettingsDetail(
                        3, context.resources.getString(2132019219), "infinity", false,
                        SettingsEnum.RELOCK_TIME, context.getString(2132018877)
                    ),
                )
            }

            // Labels prefix the number to a context string, while values stay plain Ints, which
            // saveSetting reads with as Int.
            SettingsListType.ATTEMPT_LIMIT_LIST -> {
                listOf(
                    ItemSettingsDetail(
                        0, "3 " + context.getString(2132019304), 3, false, SettingsEnum.ATTEMPT_LIMIT, ""
                    ),
                    ItemSettingsDetail(
                        1, "5 " + context.getString(2132019304), 5, false, SettingsEnum.ATTEMPT_LIMIT, ""
                    ),
                    ItemSettingsDetail(
                        2, "10 " + context.getString(2132019304), 10, false, SettingsEnum.ATTEMPT_LIMIT, ""
                    ),
                )
            }

            // The values "light", "dark" and "system_default" are Strings, which saveSetting casts
            // with as String and stores in darkMode.
            SettingsListType.DARK_MODE -> {
                listOf(
                    ItemSettingsDetail(
                        0, context.getString(2132018048), "light", false, SettingsEnum.DARK_MODE, ""
                    ),
                    ItemSettingsDetail(
                        1, context.getString(2132017688), "dark", false, SettingsEnum.DARK_MODE, ""
                    ),
                    ItemSettingsDetail(
                        2, context.getString(2132018974), "system_default", false, SettingsEnum.DARK_MODE, ""
                    ),
                )
            }
        }
        if (isNormalFromCategoryList) {
            list = list.filter { it.value != "NORMAL" }
        }
        // isChecked is set in place on the freshly built entries. If several entries matched, the
        // last one would end up in selectedItemViewState.
        list.forEach {
            if (it.value == value) {
                selectedItemViewState = it
                it.isChecked = true
            }
        }
        // Published only after marking, so the first list collectors see already shows the stored
        // choice.
        _items.value = list
        checkedValue?.let { _checked.value = it }
    }

    /**
     * The casts below must match the list types loadOptions built. UNLOCK_ANIMATION and
     * ATTEMPT_LIMIT need Int values and DARK_MODE needs a String, otherwise ClassCastException is
     * thrown.
     */
    fun saveSetting(`enum`: SettingsEnum) {
        val dataManager = settingsDataManager
        when (`enum`) {
            SettingsEnum.FAKE_ERROR_MESSAGE -> {
                dataManager.fakeMessageCloseType = selectedItemViewState.value.toString()
            }

            SettingsEnum.UNLOCK_ANIMATION -> {
                dataManager.unlockAnimationValue = selectedItemViewState.value as Int
                dataManager.unlockAnimationName = selectedItemViewState.name ?: ""
            }

            SettingsEnum.FAKE_APP_ICON -> {
                dataManager.fakeAppIconValue = selectedItemViewState.value.toString()
            }

            SettingsEnum.RELOCK_TIME -> {
                // The comparison runs before the overwrite, so ThemeSwitchEvent fires only when
                // the relock time really changes. For example, going from "15" to "30" fires it,
                // but re-saving "15" does not.
                if (dataManager.realockTimerTime != selectedItemViewState.value.toString()) {
                    ThemeSwitchEvent.themeChanged.value = true
                }
                dataManager.realockTimerTime = selectedItemViewState.value.toString()
            }

            SettingsEnum.ATTEMPT_LIMIT -> {
                dataManager.attemptLimit = selectedItemViewState.value as Int
                // Reports the value just written, read back from the data manager.
                analyticsFacade.updateParticularPropertiesField(
                    "Incorrect Attempt Limit",
                    dataManager.attemptLimit
                )
            }

            SettingsEnum.DARK_MODE -> {
                dataManager.darkMode = selectedItemViewState.value as String
                // Publishes the chosen mode string, such as "dark", to ThemeModeState after
                // storing it.
                ThemeModeState.themeChanged.value =
                    selectedItemViewState.value.toString()
            }

            else -> {}
        }
        // This runs after every saveSetting call, including for enums that have no branch above.
        viewModelScope.launch {
            UserPropertiesUpdater(this@SettingsViewModel).run()
        }
    }

    /**
     * position indexes the current list, and an out-of-range index throws
     * IndexOutOfBoundsException. Copies are built rather than edited in place so the StateFlow
     * receives a list that differs from the old one. For example, position 2 in the relock list
     * checks id 2 ("45") and unchecks the rest.
     */
    fun selectItem(position: Int) {
        val currentItems = _items.value
        selectedItemViewState = currentItems[position]
        val updatedItems = currentItems.map {
            it.copy(isChecked = it.id == selectedItemViewState.id)
        }
        _items.value = updatedItems
    }
}
