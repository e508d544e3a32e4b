/*
 * Backs a settings screen: it holds expandable setting categories in a StateFlow, turns UI events
 * from onEvent into persisted setting changes and analytics calls, and sends one-shot effects to
 * the screen through a buffered channel. At construction, SettingsLoader is started on the IO
 * dispatcher to fill the first screen, and the notification prompt flag is computed. This flag is
 * computed again each time the screen opens. For a toggle, the in-memory item is updated first,
 * then the value is persisted and reported, and then the analytics logger is refreshed on a
 * separate scope. Clicks on items that are not switches become navigation or dialog effects,
 * except for clipboard copy and purchase restore, which are handled here.
 */
package app.settings3

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsLogger
import app.message.InfoMessageModel
import app.settings2.CallbackDispatcher
import app.settings2.DispatchFunction0
import app.settings.event.SettingsEvent
import app.secure.ThemeDataManager
import appsettings.NotificationFlowChecker
import events.ChildClickedEvent
import events.ChildToggledEvent
import events.SettingsUiEvent
import events.ValueSelectedEvent
import com.jallania.applockpro.App
import com.jallania.applockpro.R
import com.jallania.applockpro.core.utils.PremiumFeaturesController
import com.jallania.applockpro.features.settings.data.model.StateSettingsModel.SettingsEnum.RELEASE_NOTES_AND_LICENCE
import com.jallania.applockpro.features.settings.data.model.StateSettingsModel.SettingsEnum.ADAPTIVE_FINGERPRINT
import com.jallania.applockpro.features.settings.data.model.StateSettingsModel.SettingsEnum.LOCKER_STATUS
import com.jallania.applockpro.features.settings.data.model.StateSettingsModel.SettingsEnum.AUTO_IMPORT
import com.jallania.applockpro.features.settings.data.model.StateSettingsModel.SettingsEnum.MANAGE_PRIVACY_SETTINGS
import com.jallania.applockpro.features.settings.data.model.StateSettingsModel.SettingsEnum.FOLLOW_US
import com.jallania.applockpro.features.settings.data.model.StateSettingsModel.SettingsEnum.BOOST_FROM_LOCK_SCREEN
import com.jallania.applockpro.features.settings.data.model.StateSettingsModel.SettingsEnum.USER_ID
import com.jallania.applockpro.features.settings.data.model.StateSettingsModel.SettingsEnum.DARK_MODE
import com.jallania.applockpro.features.settings.data.model.StateSettingsModel.SettingsEnum.EVENT_NOTIFICATION
import com.jallania.applockpro.features.settings.data.model.StateSettingsModel.SettingsEnum.FEATURE_REQUEST
import com.jallania.applockpro.features.settings.data.model.StateSettingsModel.SettingsEnum.GET_ANSWER
import com.jallania.applockpro.features.settings.data.model.StateSettingsModel.SettingsEnum.LINE_VISIBILITY
import com.jallania.applockpro.features.settings.data.model.StateSettingsModel.SettingsEnum.NEW_APPLICATION_ALERT
import com.jallania.applockpro.features.settings.data.model.StateSettingsModel.SettingsEnum.PRIVACY_POLICY
import com.jallania.applockpro.features.settings.data.model.StateSettingsModel.SettingsEnum.RATE_US
import com.jallania.applockpro.features.settings.data.model.StateSettingsModel.SettingsEnum.RESTORE_PURCHASE
import com.jallania.applockpro.features.settings.data.model.StateSettingsModel.SettingsEnum.GIVE_FEEDBACK
import com.jallania.applockpro.features.settings.data.model.StateSettingsModel.SettingsEnum.TERMS_OF_USE
import com.jallania.applockpro.features.settings.data.model.StateSettingsModel.SettingsEnum.VIBRATE_IN_INCORRECT
import com.jallania.applockpro.features.settings.data.model.StateSettingsModel.SettingsEnum.VIBRATE_ON_TOUCH
import tr.com.sytavex.common.analytics.firebase.Analytics
import tr.com.sytavex.common.analytics.model.AnalyticsEvent
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.compose.components.dialog.PremiumFeatureType
import tr.com.sytavex.common.data.repository.UserRepository
import tr.com.sytavex.common.extension.Permission
import tr.com.sytavex.common.premium.PremiumManager
import tr.com.sytavex.common.premium.RevenueCatManager
import tr.com.sytavex.common.utils.FeedbackInfo
import tr.com.sytavex.common.utils.ThemeUtil
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The dispatcher is used for the first-screen load and for the private scope. The context is kept
 * for the view model's whole life and is used for analytics, system services and strings.
 */
class SettingsViewModel(
    ioDispatcher: CoroutineDispatcher,
    val context: Context,
    val settingsDataManager: SettingsDataManager,
    private val themeDataManager: ThemeDataManager,
    private val analyticsFacade: AnalyticsFacade,
    private val notificationDialogShowHandler: NotificationFlowChecker,
    val premiumManager: PremiumManager,
    private val revenueCatManager: RevenueCatManager,
    val userRepository: UserRepository,
) : ViewModel() {
    /**
     * The SupervisorJob keeps one failed launch from cancelling the others. Jobs started here are
     * not children of viewModelScope, so clearing the view model does not cancel them.
     */
    private val scope = CoroutineScope(ioDispatcher + SupervisorJob())

    /**
     * Starts with no categories and the loading flag set, until the loader fills it in. It is
     * public and mutable, so anything holding the view model can write to it; uiState is the
     * read-only view of the same flow.
     */
    val state = MutableStateFlow(
        SettingsState(
            parents = emptyList(),
            isLoadingFirstScreen = true,
            showProVersionButton = false,
            notificationPromptVisible = false,
        ),
    )
    val uiState = state.asStateFlow()

    /**
     * With BUFFERED capacity (64 by default), trySend succeeds only while the buffer has room.
     * receiveAsFlow hands each effect to a single collector, and effects sent before anyone
     * collects wait in the buffer.
     */
    private val eventChannel = Channel<SettingsEvent>(Channel.BUFFERED)
    val eventFlow = eventChannel.receiveAsFlow()

    init {
        // Runs in viewModelScope, so the load is cancelled when the view model is cleared. The
        // loader receives this view model, not a copy of the state.
        viewModelScope.launch(ioDispatcher) { SettingsLoader(this@SettingsViewModel).load() }
        // Runs on the constructing thread right after the load is launched. It changes only
        // notificationPromptVisible through update, so the category list is left alone.
        refreshNotificationState()
    }

    /**
     * Reports a switch change under the "customization" category, sending 1 for on and 0 for off.
     */
    private fun trackSettingUpdate(setting: String, enabled: Boolean) {
        Analytics.instance().settingUpdate(
            context,
            setting,
            if (enabled) 1 else 0,
            "customization",
        )
    }

    /**
     * If the handler says the user is not eligible, the prompt is hidden and the stored permission
     * flag is not touched. Otherwise the current push permission is compared with the stored one,
     * and an event is tracked only when the two differ. For example, stored false and current true
     * tracks NotificationsEnabled, resets the reminder counters and hides the prompt.
     */
    private fun refreshNotificationState() {
        val isEligible = notificationDialogShowHandler.isEligible(context)

        if (isEligible) {
            val wasEnabledPreviously = settingsDataManager.wasNotificationsEnabledPreviously
            // This must be read, and the transition judged, before the stored flag is overwritten
            // at the end of this branch. If the order were reversed, no transition would ever be
            // seen.
            val isCurrentlyEnabled = Permission.isPushNotificationPermission(context)

            // Determine transition
            when {
                !wasEnabledPreviously && isCurrentlyEnabled -> analyticsFacade.trackEvent(AnalyticsEvent.NotificationsEnabled)
                wasEnabledPreviously && !isCurrentlyEnabled -> analyticsFacade.trackEvent(AnalyticsEvent.NotificationsDisabled)
            }

            if (isCurrentlyEnabled) {
                // The reminder time and decline count are reset on the handler's own data manager.
                // This restarts its reminder schedule after permission is granted.
                val handlerSettings = notificationDialogShowHandler.settingsDataManager
                handlerSettings.notificationRemindTime = 0L
                handlerSettings.notificationDeclineCount = 0
                state.update {
                    it.copy(
                        notificationPromptVisible = false,
                    )
                }
            } else {
                state.update {
                    it.copy(
                        notificationPromptVisible = true,
                    )
                }
            }

            // Saves the current permission so the next refresh compares against it. If it is
            // unchanged, nothing is tracked next time.
            settingsDataManager.wasNotificationsEnabledPreviously = isCurrentlyEnabled
        } else {
            state.update {
                it.copy(
                    notificationPromptVisible = false,
                )
            }
        }
    }

    /**
     * Each UI event is handled synchronously on the caller's thread. The only asynchronous work is
     * the analytics logger refresh after a toggle.
     */
    fun onEvent(event: SettingsUiEvent) {
        when (event) {
            SettingsUiEvent.Action.ON_SCREEN_OPENED -> refreshNotificationState()

            is ValueSelectedEvent -> {
                // Works like an accordion: the chosen category flips its expanded flag and every
                // other category collapses. With three categories where index 1 is open, selecting
                // 1 closes all of them, and selecting 2 leaves only 2 open. An index outside the
                // list collapses everything.
                state.update { currentState ->
                    val currentParents = currentState.parents.toMutableList()
                        .mapIndexed { index, parent ->
                            if (index == event.categoryIndex) {
                                parent.copy(isExpanded = !parent.isExpanded)
                            } else {
                                parent.copy(isExpanded = false)
                            }
                        }
                    currentState.copy(parents = currentParents)
                }
            }

            is ChildToggledEvent -> {
                // The item at event.position in the category at event.categoryIndex is replaced
                // with a copy of the event's item carrying the new checked value. Both indices
                // must be in range, or the update throws. The event's item is copied instead of
                // the list element, so it must describe the item at that position.
                state.update { currentState ->
                    val newParents = currentState.parents.toMutableList()
                    val parent = newParents[event.categoryIndex]
                    val newChildren = parent.childList.toMutableList()

                    val originalChild = event.settingItem
                    val newChild = originalChild.copy(isChecked = event.isChecked)

                    newChildren[event.position] = newChild
                    newParents[event.categoryIndex] = parent.copy(childList = newChildren)

                    currentState.copy(parents = newParents.toList())
                }

                val isChecked = event.isChecked
                // This branch decides which persisted setting the toggle writes. Enums not listed
                // here change only the in-memory list.
                val setting = event.settingItem.enum

                when (setting) {
                    // Reports under "system_security", persists the lock status, updates the
                    // analytics property, and then starts or stops the service through the app
                    // instance.
                    LOCKER_STATUS -> {
                        Analytics.instance().settingUpdate(
                            context,
                            "applock",
                            if (isChecked) 1 else 0,
                            "system_security",
                        )
                        settingsDataManager.isAppLockStatus = isChecked
                        analyticsFacade.trackEvent(AnalyticsEvent.AppLockToggleChanged(isChecked))
                        analyticsFacade.updateParticularPropertiesField("AppLock Enabled?", isChecked)

                        val appInstance = App.getAppInstance(context)
                        appInstance.setServiceRunning(isChecked)
                    }

                    VIBRATE_ON_TOUCH -> {
                        trackSettingUpdate("vibrate_on_touch", isChecked)
                        settingsDataManager.isVibrationOnTouch = isChecked
                        analyticsFacade.updateParticularPropertiesField("Vibrate On Touch Enabled?", isChecked)
                    }

                    VIBRATE_IN_INCORRECT -> {
                        trackSettingUpdate("vibrate_incorrect", isChecked)
                        settingsDataManager.isVibrationIncorrect = isChecked
                        analyticsFacade.updateParticularPropertiesField("Vibrate On Incorrect Enabled?", isChecked)
                    }

                    EVENT_NOTIFICATION -> {
                        trackSettingUpdate("settings_event_notifications", isChecked)
                        settingsDataManager.isEventNotification = isChecked
                    }

                    ADAPTIVE_FINGERPRINT -> {
                        trackSettingUpdate("settings_adaptive_finger", isChecked)
                        settingsDataManager.isAdaptiveFingerprint = isChecked
                        analyticsFacade.updateParticularPropertiesField("Adaptive Fingerprint Focus Enabled?", isChecked)
                    }

                    // The theme is marked as initialized and changed before it is applied. The
                    // tracked event carries whether the device itself is dark at that moment, not
                    // the value the user picked.
                    DARK_MODE -> {
                        settingsDataManager.isDarkModeEnable = isChecked
                        settingsDataManager.isThemeInitialized = true
                        settingsDataManager.isDarkModeChange = true
                        ThemeUtil.apply(isChecked)
                        analyticsFacade.updateUserProperties(null)

                        if (isChecked) {
                            val theme = if (ThemeUtil.isDeviceDark(context)) "dark" else "light"
                            analyticsFacade.trackEvent(AnalyticsEvent.DarkModeEnabled(theme))
                        } else {
                            val theme = if (ThemeUtil.isDeviceDark(context)) "dark" else "light"
                            analyticsFacade.trackEvent(AnalyticsEvent.DarkModeDisabled(theme))
                        }
                    }

                    // Reports under "advanced", then pushes user properties rebuilt by the theme
                    // data manager after the new value is stored.
                    NEW_APPLICATION_ALERT -> {
                        Analytics.instance().settingUpdate(
                            context,
                            "new_app_alert",
                            if (isChecked) 1 else 0,
                            "advanced",
                        )
                        settingsDataManager.isNewAppAlert = isChecked
                        analyticsFacade.updateUserProperties(themeDataManager.getUserProperties())
                    }

                    LINE_VISIBILITY -> {
                        // This records the requested value, so an attempt to turn the feature on
                        // is reported even when the paywall undoes it below.
                        trackSettingUpdate("invisible_lines", isChecked)

                        // Turning the feature on without premium access undoes the optimistic
                        // update from the start of this branch. Every item with this enum, in
                        // every category, is set back to unchecked, the stored value is forced to
                        // false, and the paywall effect is sent. Turning it off is always stored
                        // as-is.
                        if (isChecked && PremiumFeaturesController.shouldShowPaywall(premiumManager.premium)) {
                            settingsDataManager.isLineVisibility = false
                            state.update { currentState ->
                                val newParents = currentState.parents.map { parent ->
                                    val newChildren = parent.childList.map {
                                        if (it.enum == setting) it.copy(isChecked = false) else it
                                    }
                                    parent.copy(childList = newChildren)
                                }
                                currentState.copy(
                                    parents = newParents,
                                )
                            }
                            sendEffect(SettingsEvent.ShowPaywall(PremiumFeatureType.PREMIUM_STEALTH_FEATURE))
                        } else {
                            settingsDataManager.isLineVisibility = isChecked
                        }

                        // Reads the stored value back instead of isChecked, so in the paywall case
                        // the property is reported as false.
                        analyticsFacade.updateParticularPropertiesField("Invisible Lines Enabled?", settingsDataManager.isLineVisibility)
                    }

                    BOOST_FROM_LOCK_SCREEN -> {
                        // Only persisted; no analytics call is made for this setting.
                        settingsDataManager.isBoostFromLockScreen = isChecked
                    }
                    else -> {}
                }

                // Hand the changed settings to the process-wide analytics logger off the main thread
                scope.launch {
                    // Runs after every toggle, including settings that only change in memory, and
                    // passes the same managers the branches above just wrote to.
                    AnalyticsLogger.getInstance().setDataManagers(premiumManager, settingsDataManager)
                    AnalyticsLogger.getInstance().init(context.applicationContext)
                }
            }

            is ChildClickedEvent -> {
                val item = event.settingItem
                // Switch items are handled through ChildToggledEvent, so a click on one returns
                // from onEvent without sending any effect.
                if (item.switch) return

                val clickedSetting = item.enum
                // Items not listed below send SettingsItemClick with their enum, leaving the
                // screen to decide what to do.
                when (clickedSetting) {
                    RATE_US -> {
                        analyticsFacade.visitScreen("Rate Us Popup")
                        sendEffect(SettingsEvent.RateUsShow)
                    }
                    FOLLOW_US -> sendEffect(SettingsEvent.FollowUs)
                    RELEASE_NOTES_AND_LICENCE -> sendEffect(SettingsEvent.DialogShown)
                    FEATURE_REQUEST -> sendEffect(SettingsEvent.ContactSupport)
                    PRIVACY_POLICY -> sendEffect(SettingsEvent.PrivacyPolicy)
                    GIVE_FEEDBACK -> {
                        // The repository's user id goes into the feedback info as deviceId,
                        // together with a fixed subject line.
                        val userId = userRepository.getUserId()
                        sendEffect(
                            SettingsEvent.FeedbackRequest(
                                FeedbackInfo(
                                    subject = "AppLock Pro Feedback [v3.2.0 (32001)]",
                                    deviceId = userId,
                                ),
                            ),
                        )
                    }
                    TERMS_OF_USE -> sendEffect(SettingsEvent.TermsOfUse)
                    GET_ANSWER -> sendEffect(SettingsEvent.SupportRequest)
                    AUTO_IMPORT -> sendEffect(SettingsEvent.ReviewRequest)
                    MANAGE_PRIVACY_SETTINGS -> sendEffect(SettingsEvent.CmpRequest)
                    RESTORE_PURCHASE -> {
                        // Both callback objects are built with this view model and the value 1.
                        // The error lambda only forwards its argument to onError.
                        val onSuccess = DispatchFunction0(this, 1)
                        val onError = CallbackDispatcher(this, 1)
                        revenueCatManager.restorePurchases(onSuccess) { onError(it) }
                    }
                    USER_ID -> {
                        val userId = userRepository.getUserId()
                        // If the service is not a ClipboardManager, nothing is copied. On older
                        // API levels the snackbar is still sent anyway.
                        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                        clipboard?.setPrimaryClip(ClipData.newPlainText("user_id", userId))
                        // The snackbar is sent only below API 33; from API 33 onward no effect is
                        // sent after copying.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                            val message = context.getString(R.string.message_show_user_id_copied)
                            sendEffect(SettingsEvent.ShowSnackbar(InfoMessageModel(message)))
                        }
                    }
                    else -> sendEffect(SettingsEvent.SettingsItemClick(item.enum))
                }
            }
            // Closing sends the setup dialog effect and does not change the state.
            SettingsUiEvent.Action.CLOSE_CLICKED -> sendEffect(SettingsEvent.SetupDialogShow)
            // Sends the same ReviewRequest effect that the AUTO_IMPORT item sends.
            SettingsUiEvent.Action.PROMPT_CLICKED -> sendEffect(SettingsEvent.ReviewRequest)
            is SettingsUiEvent.RatingSelected -> {
                analyticsFacade.trackEvent(AnalyticsEvent.RateUsRatingSelected(event.rating))
                Analytics.instance().ratedUs(
                    context,
                    "settings",
                    event.rating.toString(),
                    "",
                )
                Analytics.instance().modalExit(context, "settings", "rate_us", "save")
                // Only 4 or 5 stars open the store link. A rating of 3 or lower just hides the
                // dialog, after the rating has been reported to both analytics paths.
                if (event.rating > 3) {
                    sendEffect(SettingsEvent.StoreLink)
                } else {
                    sendEffect(SettingsEvent.RateUsHide)
                }
            }

            // Reached directly or through onBackDismiss. It records the dismissal in both
            // analytics paths with the "skip" exit.
            SettingsUiEvent.Action.RATE_US_DISMISSED -> {
                analyticsFacade.trackEvent(AnalyticsEvent.RateUsPopupDismissed)
                Analytics.instance().modalExit(context, "settings", "rate_us", "skip")
            }

            // Accepted but ignored here.
            SettingsUiEvent.AppLanguage -> {}
        }
    }

    /** The rate-us dialog was closed without a rating. */
    fun onBackDismiss() = onEvent(SettingsUiEvent.Action.RATE_US_DISMISSED)

    /**
     * trySend never suspends, so this can be called from any thread. Its result is ignored, so an
     * effect is dropped if the buffer is full or the channel is closed.
     */
    fun sendEffect(effect: SettingsEvent) {
        eventChannel.trySend(effect)
    }
}
