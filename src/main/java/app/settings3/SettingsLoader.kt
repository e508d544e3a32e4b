package app.settings3

import com.google.android.ump.UserMessagingPlatform
import com.jallania.applockpro.R
import com.jallania.applockpro.features.settings.data.model.StateSettingsModel
import com.jallania.applockpro.features.settings.data.model.StateSettingsModel.SettingsEnum
import com.jallania.applockpro.features.settings.data.model.StateSettingsModel.SettingsParent
import kotlinx.coroutines.flow.update
import tr.com.sytavex.common.applock_common.harness.data.HarnessFeatureFlags
import tr.com.sytavex.common.applock_common.harness.model.HarnessDefaults
import tr.com.sytavex.common.extension.maskMiddle
import tr.com.sytavex.common.utils.BiometricUtil
import tr.com.sytavex.common.utils.SetClassPackage

/**
 * Builds the settings list in six sections and publishes it into the view model's state. It reads
 * the view model's context, repositories, settings manager and premium flag, but never writes
 * them.
 */
class SettingsLoader(
    private val viewModel: SettingsViewModel,
) {
    /**
     * Every switch state, the masked user id, the biometric row and the optional rows are read
     * once per call. A change made elsewhere shows up only after load runs again. Titles and
     * summaries come from the context's resources, so they are in the locale that is current when
     * load runs.
     */
    suspend fun load() {
        val context = viewModel.context
        // The user id is fetched before any item is built. Its value only feeds the masked summary
        // of the user id row.
        val userId = viewModel.userRepository.getUserId()
        val settingsDataManager = viewModel.settingsDataManager

        val settingsModel = mutableListOf<SettingsParent.SettingsChild>()

        // These lists are handed to the parents below while still empty. They are filled only in
        // the "Show Items" region, so a child must be added to its list there, not just declared,
        // to be listed.
        val systemSecurityChild = mutableListOf<SettingsParent.SettingsChild>()
        val customizationChild = mutableListOf<SettingsParent.SettingsChild>()
        val smartLockChild = mutableListOf<SettingsParent.SettingsChild>()
        val advancedChild = mutableListOf<SettingsParent.SettingsChild>()
        val helpAndSupportChild = mutableListOf<SettingsParent.SettingsChild>()
        val aboutChild = mutableListOf<SettingsParent.SettingsChild>()
        val settingsParents = mutableListOf<SettingsParent>()

        // region: --- Parents ---
        val systemSecurity =
            SettingsParent(
                title = context.resources.getString(R.string.system_security),
                icon = R.drawable.ic_system_security,
                id = SettingsEnum.SYSTEM_SECURITY,
                child = systemSecurityChild,
            )
        // Each parent pairs a SettingsEnum id with a section title and icon. The ids must stay
        // distinct so a section can be told apart by id.
        val customization =
            SettingsParent(
                title = context.resources.getString(R.string.customization),
                icon = R.drawable.ic_customization,
                id = SettingsEnum.CUSTOMIZATION,
                child = customizationChild,
            )

        val smartLock =
            SettingsParent(
                title = context.resources.getString(R.string.smart_lock),
                icon = R.drawable.ic_smart_lock,
                id = SettingsEnum.SMARTLOCK,
                child = smartLockChild,
            )
        val advanced =
            SettingsParent(
                title = context.resources.getString(R.string.advanced),
                icon = R.drawable.ic_advanced,
                id = SettingsEnum.ADVANCED,
                child = advancedChild,
            )

        val helpAndSupport =
            SettingsParent(
                title = context.resources.getString(R.string.help_and_support),
                icon = R.drawable.ic_help_and_support,
                id = SettingsEnum.HELP,
                child = helpAndSupportChild,
            )

        val about =
            SettingsParent(
                title = context.resources.getString(R.string.about),
                icon = R.drawable.ic_about,
                id = SettingsEnum.ABOUT,
                child = aboutChild,
            )
        // endregion: --- Parents ---

        // region: --- System Security ---
        val changeLock =
            SettingsParent.SettingsChild(
                title = context.getString(R.string.change_lock),
                summary = context.getString(R.string.change_unlock_method_track_down),
                icon = R.drawable.ic_change_lock,
                id = SettingsEnum.CHANGE_LOCK,
                isSwitch = false,
            )
        val changeHiddenAnswer =
            SettingsParent.SettingsChild(
                title = context.getString(R.string.change_hidden_answer),
                summary = context.getString(R.string.change_hidden_answer_description),
                icon = R.drawable.ic_change_hidden_answer,
                id = SettingsEnum.CHANGE_HIDDEN_ANSWER,
                isSwitch = false,
            )
        // The switch state is a snapshot of isAppLockStatus taken when load runs.
        val lockerStatus =
            SettingsParent.SettingsChild(
                title = context.getString(R.string.locker_status),
                summary = context.getString(R.string.locker_status_summary),
                icon = R.drawable.ic_locker_status,
                id = SettingsEnum.LOCKER_STATUS,
                isSwitch = true,
                isSwitchChecked = settingsDataManager.isAppLockStatus(),
            )

        // endregion: --- System Security ---

        // region: --- Customization ---

        val unlockAnimation =
            SettingsParent.SettingsChild(
                title = context.getString(R.string.unlock_animation),
                summary = context.getString(R.string.unlock_animation_summary),
                icon = R.drawable.ic_unlock_animation,
                id = SettingsEnum.UNLOCK_ANIMATION,
                isSwitch = false,
            )
        val adaptiveFingerprint =
            SettingsParent.SettingsChild(
                title = context.getString(R.string.adaptive_fingerprint),
                summary = context.getString(R.string.adaptive_fingerprint_summary),
                icon = R.drawable.ic_adaptive_fingerprint,
                id = SettingsEnum.ADAPTIVE_FINGERPRINT,
                isSwitch = true,
                isSwitchChecked = settingsDataManager.isAdaptiveFingerprint(),
            )

        // The checked state comes from isDarkModeEnable at load time. This loader does not apply
        // the theme itself.
        val darkMode =
            SettingsParent.SettingsChild(
                title = context.getString(R.string.dark_mode),
                summary = context.getString(R.string.dark_mode_summary),
                icon = R.drawable.ic_dark_mode,
                id = SettingsEnum.DARK_MODE,
                isSwitch = true,
                isSwitchChecked = settingsDataManager.isDarkModeEnable(),
            )

        // Both vibration rows read separate flags, isVibrationOnTouch and isVibrationIncorrect.
        // Each switch reflects only its own setting.
        val vibrateOnTouch =
            SettingsParent.SettingsChild(
                title = context.getString(R.string.vibrate_on_touch),
                summary = context.getString(R.string.vibrate_summary),
                icon = R.drawable.ic_vibrate_on_touch,
                id = SettingsEnum.VIBRATE_ON_TOUCH,
                isSwitch = true,
                isSwitchChecked = settingsDataManager.isVibrationOnTouch(),
            )

        val vibrateIncorrect =
            SettingsParent.SettingsChild(
                title = context.getString(R.string.vibrate_in_incorrect_try),
                summary = context.getString(R.string.vibrate_in_incorrect_try_summary),
                icon = R.drawable.ic_vibrate_on_touch,
                id = SettingsEnum.VIBRATE_IN_INCORRECT,
                isSwitch = true,
                isSwitchChecked = settingsDataManager.isVibrationIncorrect(),
            )

        val designVisibility =
            SettingsParent.SettingsChild(
                title = context.getString(R.string.line_visibility),
                summary = context.getString(R.string.line_visibility_summary),
                icon = R.drawable.ic_design_visibility,
                id = SettingsEnum.LINE_VISIBILITY,
                isSwitch = true,
                isSwitchChecked = settingsDataManager.isLineVisibility(),
            )

        // endregion: --- Customization ---

        // region: --- Smart Lock ---

        val locationLock =
            SettingsParent.SettingsChild(
                title = context.getString(R.string.safe_time_interval),
                summary = context.getString(R.string.safe_time_interval_summary),
                icon = R.drawable.ic_location_lock,
                id = SettingsEnum.SAFE_TIME_INTERVAL,
                isSwitch = false,
            )

        val relockTime =
            SettingsParent.SettingsChild(
                title = context.getString(R.string.relock_time),
                summary = context.getString(R.string.relock_time_summary),
                icon = R.drawable.ic_relock_time,
                id = SettingsEnum.RELOCK_TIME,
                isSwitch = false,
            )

        // endregion: --- Smart Lock ---

        // region: --- Advanced ---

        val spyCamera =
            SettingsParent.SettingsChild(
                title = context.getString(R.string.spy_camera),
                summary = context.getString(R.string.spy_camera_summary2),
                icon = R.drawable.ic_spy_camera,
                id = SettingsEnum.SPY_CAMERA,
                isSwitch = false,
            )

        // The summary is formatted with the app name, the same as rate us.
        val fakeIcon =
            SettingsParent.SettingsChild(
                title = context.getString(R.string.fake_app_icon),
                summary = context.getString(R.string.fake_app_icon_summary, context.getString(R.string.app_name)),
                icon = R.drawable.ic_fake_app_icon,
                id = SettingsEnum.FAKE_APP_ICON,
                isSwitch = false,
                isSwitchChecked = settingsDataManager.isFakeAppIconActive(),
            )

        val alertInIncorrect =
            SettingsParent.SettingsChild(
                title = context.getString(R.string.alert_in_incorrect_try),
                summary = context.getString(R.string.alert_in_incorrect_try_summary),
                icon = R.drawable.ic_alert_in_incorrect,
                id = SettingsEnum.ALERT_IN_INCORRECT,
                isSwitch = false,
            )

        val recordBreakInAttempts =
            SettingsParent.SettingsChild(
                title = context.getString(R.string.attempt_limit),
                summary = context.getString(R.string.attempt_limit_summary),
                icon = R.drawable.ic_record_break_in_attempts,
                id = SettingsEnum.ATTEMPT_LIMIT,
                isSwitch = false,
            )

        val fakeErrorMessage =
            SettingsParent.SettingsChild(
                title = context.getString(R.string.fake_error_message),
                summary = context.getString(R.string.fake_error_message_summary),
                icon = R.drawable.ic_fake_error_message,
                id = SettingsEnum.FAKE_ERROR_MESSAGE,
                isSwitch = false,
            )

        // This is the only switch in the advanced section. Its checked state is read from
        // isNewAppAlert.
        val newApplicationAlert =
            SettingsParent.SettingsChild(
                title = context.getString(R.string.new_application_alert),
                summary = context.getString(R.string.new_application_alert_summary),
                icon = R.drawable.ic_new_application_alert,
                id = SettingsEnum.NEW_APPLICATION_ALERT,
                isSwitch = true,
                isSwitchChecked = settingsDataManager.isNewAppAlert(),
            )

        // endregion: --- Advanced ---

        // region: --- Help and Support ---

        val getAnswer =
            SettingsParent.SettingsChild(
                title = context.getString(R.string.get_answer),
                summary = context.getString(R.string.get_answer_summary),
                icon = R.drawable.ic_get_answer,
                id = SettingsEnum.GET_ANSWER,
                isSwitch = false,
            )

        val featureRequest =
            SettingsParent.SettingsChild(
                title = context.getString(R.string.feature_request),
                summary = context.getString(R.string.feature_request_summary),
                icon = R.drawable.ic_feature_request,
                id = SettingsEnum.FEATURE_REQUEST,
                isSwitch = false,
            )

        val restorePurchase =
            SettingsParent.SettingsChild(
                title = context.getString(R.string.restore_purchase),
                summary = context.getString(R.string.restore_purchase_summary),
                icon = R.drawable.ic_restore_purchase,
                id = SettingsEnum.RESTORE_PURCHASE,
                isSwitch = false,
            )

        val giveFeedback =
            SettingsParent.SettingsChild(
                title = context.getString(R.string.give_feedback),
                summary = context.getString(R.string.give_feedback_summary),
                icon = R.drawable.ic_feature_request,
                id = SettingsEnum.GIVE_FEEDBACK,
                isSwitch = false,
            )

        val specialConfig =
            SettingsParent.SettingsChild(
                title = context.getString(R.string.special_config),
                summary = context.getString(R.string.special_config_summary),
                icon = R.drawable.ic_special_config,
                id = SettingsEnum.SPECIAL_CONFIG,
                isSwitch = false,
            )

        // endregion: --- Help and Support ---

        // region: --- About ---
        val appName = context.getString(R.string.app_name)

        // The summary string takes the app name as its format argument. Dropping the argument
        // would leave the placeholder unfilled or throw on formatting.
        val rateUs =
            SettingsParent.SettingsChild(
                title = context.getString(R.string.rate_us),
                summary = context.getString(R.string.rate_us_summary, appName),
                icon = R.drawable.ic_rate_us,
                id = SettingsEnum.RATE_US,
                isSwitch = false,
            )

        val faq =
            SettingsParent.SettingsChild(
                title = context.getString(R.string.faq),
                summary = context.getString(R.string.faq_summary),
                icon = R.drawable.ic_get_answer,
                id = SettingsEnum.FAQ,
                isSwitch = false,
            )

        val followUs =
            SettingsParent.SettingsChild(
                title = context.getString(R.string.follow_us),
                summary = context.getString(R.string.follow_us_summary),
                icon = R.drawable.ic_follow_us,
                id = SettingsEnum.FOLLOW_US,
                isSwitch = false,
            )

        val privacyPolicy =
            SettingsParent.SettingsChild(
                title = context.getString(R.string.privacy_policy),
                summary = context.getString(R.string.privacy_policy_summary),
                icon = R.drawable.ic_privacy_policy,
                id = SettingsEnum.PRIVACY_POLICY,
                isSwitch = false,
            )

        val termsOfUse =
            SettingsParent.SettingsChild(
                title = context.getString(R.string.terms_of_use),
                summary = context.getString(R.string.terms_of_use_summary),
                icon = R.drawable.ic_terms_of_use,
                id = SettingsEnum.TERMS_OF_USE,
                isSwitch = false,
            )

        val releaseNotesAndLicense =
            SettingsParent.SettingsChild(
                title = context.getString(R.string.release_notes_and_license),
                summary = context.getString(R.string.release_notes_and_license_summary),
                icon = R.drawable.ic_release_notes_and_license,
                id = SettingsEnum.RELEASE_NOTES_AND_LICENCE,
                isSwitch = false,
            )

        val managePrivacy =
            SettingsParent.SettingsChild(
                title = context.getString(R.string.manage_privacy_settings),
                summary = context.getString(R.string.manage_privacy_settings_summary),
                icon = R.drawable.ic_manage_privacy_settings,
                id = SettingsEnum.MANAGE_PRIVACY_SETTINGS,
                isSwitch = false,
            )

        // Only the masked form of the user id reaches the list; the full id from getUserId is not
        // stored in any child.
        val userIdChild =
            SettingsParent.SettingsChild(
                title = context.getString(R.string.user_id),
                summary = userId.maskMiddle(),
                icon = R.drawable.ic_user_id,
                id = SettingsEnum.USER_ID,
                isSwitch = false,
            )

        // endregion: --- About ---

        // region: --- Show Items ---
        // i.   essential items
        systemSecurityChild.add(changeLock)
        systemSecurityChild.add(changeHiddenAnswer)
        // The hardware check runs on every load. The row's label follows the device's current
        // biometric capability rather than a stored value.
        val biometricStatus =
            BiometricUtil
                .INSTANCE
                .checkBiometricHardwareStatus(context = context)
        // Destructuring is by position: component2 is taken as biometric and component3 as
        // fingerprint, and the first component is ignored. Reordering the result's components
        // would silently swap the two meanings.
        val (_, hasBiometric, hasFingerprint) = biometricStatus
        // All four branches use the same id, BIOMETRIC_AND_FINGERPRINT, so one id covers the row
        // whatever the hardware. Only the title, summary and icon change, and the fallback branch
        // reuses the biometric summary text.
        val biometricAndFingerprint =
            when {
                // The combined case must stay first. If the single-flag branches came before it, a
                // device with both would match hasBiometric and show the biometric-only row.
                hasBiometric && hasFingerprint -> {
                    SettingsParent.SettingsChild(
                        title = context.getString(R.string.biometric_and_fingerprint),
                        summary = context.getString(R.string.biometric_and_fingerprint_summary),
                        icon = R.drawable.ic_biometric_and_fingerprint,
                        id = SettingsEnum.BIOMETRIC_AND_FINGERPRINT,
                        isSwitch = false,
                    )
                }

                hasBiometric -> {
                    SettingsParent.SettingsChild(
                        title = context.getString(R.string.biometric),
                        summary = context.getString(R.string.biometric_summary),
                        icon = R.drawable.ic_adaptive_fingerprint,
                        id = SettingsEnum.BIOMETRIC_AND_FINGERPRINT,
                        isSwitch = false,
                    )
                }

                hasFingerprint -> {
                    SettingsParent.SettingsChild(
                        title = context.getString(R.string.fingerprint),
                        summary = context.getString(R.string.fingerprint_summary),
                        icon = R.drawable.ic_fingerprint,
                        id = SettingsEnum.BIOMETRIC_AND_FINGERPRINT,
                        isSwitch = false,
                    )
                }

                else -> {
                    SettingsParent.SettingsChild(
                        title = context.getString(R.string.do_not_have_biometric_prompt),
                        summary = context.getString(R.string.biometric_summary),
                        icon = R.drawable.ic_record_break_in_attempts,
                        id = SettingsEnum.BIOMETRIC_AND_FINGERPRINT,
                        isSwitch = false,
                    )
                }
            }

        // The biometric row goes after the two essential rows and before the locker status switch.
        // Each section's list order is exactly the order of these add calls.
        systemSecurityChild.add(biometricAndFingerprint)
        systemSecurityChild.add(lockerStatus)

        // ii.   customizations
        customizationChild.add(unlockAnimation)
        // Adaptive fingerprint is added whatever the biometric status found above, so it stays
        // listed even when the else branch was taken.
        customizationChild.add(adaptiveFingerprint)
        customizationChild.add(vibrateOnTouch)
        // Dark mode sits after vibrate on touch here, unlike the declaration order above. The add
        // calls, not the declarations, set the order.
        customizationChild.add(darkMode)
        customizationChild.add(vibrateIncorrect)
        customizationChild.add(designVisibility)

        // iii.   smart locks
        smartLockChild.add(locationLock)
        smartLockChild.add(relockTime)

        // iv.    advanced features
        advancedChild.add(spyCamera)
        advancedChild.add(fakeIcon)
        advancedChild.add(alertInIncorrect)
        advancedChild.add(recordBreakInAttempts)
        advancedChild.add(fakeErrorMessage)
        advancedChild.add(newApplicationAlert)

        // v.    help and support features
        if (SetClassPackage.isApplockPro()) {
            helpAndSupportChild.add(getAnswer)
        }
        helpAndSupportChild.add(featureRequest)
        // Restore purchase is listed for every user, premium or not; the premium flag only affects
        // native ads below.
        helpAndSupportChild.add(restorePurchase)

        // vi.   about
        aboutChild.add(followUs)
        // Follow us comes before rate us in the list, although rate us is declared first.
        aboutChild.add(rateUs)
        aboutChild.add(privacyPolicy)
        aboutChild.add(termsOfUse)
        aboutChild.add(releaseNotesAndLicense)
        if (UserMessagingPlatform
                .getConsentInformation(context)
                .consentStatus != 1
        ) {
            // Privacy settings are offered unless consent is not required (status 1, NOT_REQUIRED)
            aboutChild.add(managePrivacy)
        }
        // The user id row is always last in the about section, after the optional privacy settings
        // row.
        aboutChild.add(userIdChild)

        // endregion: --- Show Items ---

        // Add all parents to the model
        settingsParents.add(systemSecurity)
        settingsParents.add(customization)
        settingsParents.add(smartLock)
        settingsParents.add(advanced)
        settingsParents.add(helpAndSupport)
        settingsParents.add(about)

        // Create the settings model
        val stateSettingsModel = StateSettingsModel(stateSettingsModel = settingsParents)

        // Native ads are shown only to non-premium users when the feature flag is on
        val showNativeAds =
            !viewModel.premiumManager.premium &&
                HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_SHOW_NATIVE_ADS_ON_SETTINGS)

        // update applies the copy atomically to the current state. Under concurrent updates the
        // lambda may run more than once, so it must stay free of side effects. copy keeps every
        // field not named here.
        viewModel.state.update {
            // Settings and isLoading = false are set in a single copy, so no observer sees loading
            // cleared while the list is still absent.
            it.copy(
                settings = settingsParents,
                isLoading = false,
                showNativeAds = showNativeAds,
            )
        }
    }
}
