/*
 * Builds the settings screen's data in one pass and publishes it into the view model's state. load
 * reads the context, the user id and the stored toggle values from the view model, then creates
 * six section parents. It then creates each entry as a child with a localized name, description,
 * icon and enum key. Some entries are conditional: the biometric row's wording depends on detected
 * hardware, one help row on isApplockPro and one about row on the consent status. Finally the
 * ordered parents, the loading flag and the native-ads decision are written into viewModel.state
 * with a single update.
 */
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
 * Keeps no state besides the view model reference; everything load reads or writes goes through
 * it.
 */
class SettingsLoader(
    private val viewModel: SettingsViewModel,
) {
    /**
     * Each call builds every list from scratch and replaces state.parents, so rows never pile up
     * across calls. Toggle values, strings and conditional rows reflect the moment of the call, so
     * a later change such as a locale switch or a new consent status shows only after load runs
     * again.
     */
    suspend fun load() {
        // The same context serves every string lookup, the biometric hardware check and the
        // consent query below, so all labels are resolved in its configuration at call time.
        val context = viewModel.context
        // Read once per load and shown only through the User ID row at the end of the About
        // section.
        val userId = viewModel.userRepository.getUserId()
        // Each switch row reads its isChecked value from this manager while it is built and stores
        // that value, so a change made in the manager afterwards is not seen by a list that is
        // already published.
        val settingsDataManager = viewModel.settingsDataManager

        val settingsModel = mutableListOf<SettingsParent.SettingsChild>()

        // One child list per section. Each is handed to its parent below while still empty and is
        // filled in the Show Items region, where the order of the add calls is the order the rows
        // keep in the list.
        val systemSecurityChild = mutableListOf<SettingsParent.SettingsChild>()
        val customizationChild = mutableListOf<SettingsParent.SettingsChild>()
        val smartLockChild = mutableListOf<SettingsParent.SettingsChild>()
        val advancedChild = mutableListOf<SettingsParent.SettingsChild>()
        val helpAndSupportChild = mutableListOf<SettingsParent.SettingsChild>()
        val aboutChild = mutableListOf<SettingsParent.SettingsChild>()
        // Section order in the final list is set by the add calls after the Show Items region, not
        // by the order of these declarations.
        val settingsParents = mutableListOf<SettingsParent>()

        // region: --- Parents ---
        val systemSecurity =
            SettingsParent(
                name = context.resources.getString(R.string.system_security),
                icon = R.drawable.ic_system_security,
                enum = SettingsEnum.SYSTEM_SECURITY,
                childList = systemSecurityChild,
            )
        val customization =
            SettingsParent(
                name = context.resources.getString(R.string.customization),
                icon = R.drawable.ic_customization,
                enum = SettingsEnum.CUSTOMIZATION,
                childList = customizationChild,
            )

        val smartLock =
            SettingsParent(
                name = context.resources.getString(R.string.smart_lock),
                icon = R.drawable.ic_smart_lock,
                enum = SettingsEnum.SMARTLOCK,
                childList = smartLockChild,
            )
        val advanced =
            SettingsParent(
                name = context.resources.getString(R.string.advanced),
                icon = R.drawable.ic_advanced,
                enum = SettingsEnum.ADVANCED,
                childList = advancedChild,
            )

        val helpAndSupport =
            SettingsParent(
                name = context.resources.getString(R.string.help_and_support),
                icon = R.drawable.ic_help_and_support,
                enum = SettingsEnum.HELP,
                childList = helpAndSupportChild,
            )

        val about =
            SettingsParent(
                name = context.resources.getString(R.string.about),
                icon = R.drawable.ic_about,
                enum = SettingsEnum.ABOUT,
                childList = aboutChild,
            )
        // endregion: --- Parents ---

        // region: --- System Security ---
        val changeLock =
            SettingsParent.SettingsChild(
                name = context.getString(R.string.change_lock),
                description = context.getString(R.string.change_unlock_method_track_down),
                icon = R.drawable.ic_change_lock,
                enum = SettingsEnum.CHANGE_LOCK,
                switch = false,
            )
        val changeHiddenAnswer =
            SettingsParent.SettingsChild(
                name = context.getString(R.string.change_hidden_answer),
                description = context.getString(R.string.change_hidden_answer_description),
                icon = R.drawable.ic_change_hidden_answer,
                enum = SettingsEnum.CHANGE_HIDDEN_ANSWER,
                switch = false,
            )
        // A toggle row: switch = true marks it as a switch, and isChecked supplies its starting
        // position from the stored app-lock status, unlike the two plain rows above.
        val lockerStatus =
            SettingsParent.SettingsChild(
                name = context.getString(R.string.locker_status),
                description = context.getString(R.string.locker_status_summary),
                icon = R.drawable.ic_locker_status,
                enum = SettingsEnum.LOCKER_STATUS,
                switch = true,
                isChecked = settingsDataManager.isAppLockStatus,
            )

        // endregion: --- System Security ---

        // region: --- Customization ---

        val unlockAnimation =
            SettingsParent.SettingsChild(
                name = context.getString(R.string.unlock_animation),
                description = context.getString(R.string.unlock_animation_summary),
                icon = R.drawable.ic_unlock_animation,
                enum = SettingsEnum.UNLOCK_ANIMATION,
                switch = false,
            )
        // Added to Customization in every case, independent of the hardware check that later
        // shapes the System Security biometric row.
        val adaptiveFingerprint =
            SettingsParent.SettingsChild(
                name = context.getString(R.string.adaptive_fingerprint),
                description = context.getString(R.string.adaptive_fingerprint_summary),
                icon = R.drawable.ic_adaptive_fingerprint,
                enum = SettingsEnum.ADAPTIVE_FINGERPRINT,
                switch = true,
                isChecked = settingsDataManager.isAdaptiveFingerprint,
            )

        val darkMode =
            SettingsParent.SettingsChild(
                name = context.getString(R.string.dark_mode),
                description = context.getString(R.string.dark_mode_summary),
                icon = R.drawable.ic_dark_mode,
                enum = SettingsEnum.DARK_MODE,
                switch = true,
                isChecked = settingsDataManager.isDarkModeEnable,
            )

        // This row and vibrateIncorrect share the ic_vibrate_on_touch icon; only their enum and
        // their stored flag tell them apart.
        val vibrateOnTouch =
            SettingsParent.SettingsChild(
                name = context.getString(R.string.vibrate_on_touch),
                description = context.getString(R.string.vibrate_summary),
                icon = R.drawable.ic_vibrate_on_touch,
                enum = SettingsEnum.VIBRATE_ON_TOUCH,
                switch = true,
                isChecked = settingsDataManager.isVibrationOnTouch,
            )

        val vibrateIncorrect =
            SettingsParent.SettingsChild(
                name = context.getString(R.string.vibrate_in_incorrect_try),
                description = context.getString(R.string.vibrate_in_incorrect_try_summary),
                icon = R.drawable.ic_vibrate_on_touch,
                enum = SettingsEnum.VIBRATE_IN_INCORRECT,
                switch = true,
                isChecked = settingsDataManager.isVibrationIncorrect,
            )

        // The row is identified by its enum LINE_VISIBILITY and uses the line_visibility strings,
        // whatever the local value is called.
        val designVisibility =
            SettingsParent.SettingsChild(
                name = context.getString(R.string.line_visibility),
                description = context.getString(R.string.line_visibility_summary),
                icon = R.drawable.ic_design_visibility,
                enum = SettingsEnum.LINE_VISIBILITY,
                switch = true,
                isChecked = settingsDataManager.isLineVisibility,
            )

        // endregion: --- Customization ---

        // region: --- Smart Lock ---

        val locationLock =
            SettingsParent.SettingsChild(
                name = context.getString(R.string.safe_time_interval),
                description = context.getString(R.string.safe_time_interval_summary),
                icon = R.drawable.ic_location_lock,
                enum = SettingsEnum.SAFE_TIME_INTERVAL,
                switch = false,
            )

        val relockTime =
            SettingsParent.SettingsChild(
                name = context.getString(R.string.relock_time),
                description = context.getString(R.string.relock_time_summary),
                icon = R.drawable.ic_relock_time,
                enum = SettingsEnum.RELOCK_TIME,
                switch = false,
            )

        // endregion: --- Smart Lock ---

        // region: --- Advanced ---

        val spyCamera =
            SettingsParent.SettingsChild(
                name = context.getString(R.string.spy_camera),
                description = context.getString(R.string.spy_camera_summary2),
                icon = R.drawable.ic_spy_camera,
                enum = SettingsEnum.SPY_CAMERA,
                switch = false,
            )

        // The description is a format string that takes the app name as its argument.
        val fakeIcon =
            SettingsParent.SettingsChild(
                name = context.getString(R.string.fake_app_icon),
                description = context.getString(R.string.fake_app_icon_summary, context.getString(R.string.app_name)),
                icon = R.drawable.ic_fake_app_icon,
                enum = SettingsEnum.FAKE_APP_ICON,
                switch = false,
                isChecked = settingsDataManager.isFakeAppIconActive,
            )

        val alertInIncorrect =
            SettingsParent.SettingsChild(
                name = context.getString(R.string.alert_in_incorrect_try),
                description = context.getString(R.string.alert_in_incorrect_try_summary),
                icon = R.drawable.ic_alert_in_incorrect,
                enum = SettingsEnum.ALERT_IN_INCORRECT,
                switch = false,
            )

        val recordBreakInAttempts =
            SettingsParent.SettingsChild(
                name = context.getString(R.string.attempt_limit),
                description = context.getString(R.string.attempt_limit_summary),
                icon = R.drawable.ic_record_break_in_attempts,
                enum = SettingsEnum.ATTEMPT_LIMIT,
                switch = false,
            )

        val fakeErrorMessage =
            SettingsParent.SettingsChild(
                name = context.getString(R.string.fake_error_message),
                description = context.getString(R.string.fake_error_message_summary),
                icon = R.drawable.ic_fake_error_message,
                enum = SettingsEnum.FAKE_ERROR_MESSAGE,
                switch = false,
            )

        // The only switch row in Advanced; its starting position comes from isNewAppAlert.
        val newApplicationAlert =
            SettingsParent.SettingsChild(
                name = context.getString(R.string.new_application_alert),
                description = context.getString(R.string.new_application_alert_summary),
                icon = R.drawable.ic_new_application_alert,
                enum = SettingsEnum.NEW_APPLICATION_ALERT,
                switch = true,
                isChecked = settingsDataManager.isNewAppAlert,
            )

        // endregion: --- Advanced ---

        // region: --- Help and Support ---

        val getAnswer =
            SettingsParent.SettingsChild(
                name = context.getString(R.string.get_answer),
                description = context.getString(R.string.get_answer_summary),
                icon = R.drawable.ic_get_answer,
                enum = SettingsEnum.GET_ANSWER,
                switch = false,
            )

        val featureRequest =
            SettingsParent.SettingsChild(
                name = context.getString(R.string.feature_request),
                description = context.getString(R.string.feature_request_summary),
                icon = R.drawable.ic_feature_request,
                enum = SettingsEnum.FEATURE_REQUEST,
                switch = false,
            )

        val restorePurchase =
            SettingsParent.SettingsChild(
                name = context.getString(R.string.restore_purchase),
                description = context.getString(R.string.restore_purchase_summary),
                icon = R.drawable.ic_restore_purchase,
                enum = SettingsEnum.RESTORE_PURCHASE,
                switch = false,
            )

        val giveFeedback =
            SettingsParent.SettingsChild(
                name = context.getString(R.string.give_feedback),
                description = context.getString(R.string.give_feedback_summary),
                icon = R.drawable.ic_feature_request,
                enum = SettingsEnum.GIVE_FEEDBACK,
                switch = false,
            )

        val specialConfig =
            SettingsParent.SettingsChild(
                name = context.getString(R.string.special_config),
                description = context.getString(R.string.special_config_summary),
                icon = R.drawable.ic_special_config,
                enum = SettingsEnum.SPECIAL_CONFIG,
                switch = false,
            )

        // endregion: --- Help and Support ---

        // region: --- About ---
        val appName = context.getString(R.string.app_name)

        // appName, read once above, is the format argument here; fakeIcon's description gets the
        // same string through its own lookup.
        val rateUs =
            SettingsParent.SettingsChild(
                name = context.getString(R.string.rate_us),
                description = context.getString(R.string.rate_us_summary, appName),
                icon = R.drawable.ic_rate_us,
                enum = SettingsEnum.RATE_US,
                switch = false,
            )

        val faq =
            SettingsParent.SettingsChild(
                name = context.getString(R.string.faq),
                description = context.getString(R.string.faq_summary),
                icon = R.drawable.ic_get_answer,
                enum = SettingsEnum.FAQ,
                switch = false,
            )

        val followUs =
            SettingsParent.SettingsChild(
                name = context.getString(R.string.follow_us),
                description = context.getString(R.string.follow_us_summary),
                icon = R.drawable.ic_follow_us,
                enum = SettingsEnum.FOLLOW_US,
                switch = false,
            )

        val privacyPolicy =
            SettingsParent.SettingsChild(
                name = context.getString(R.string.privacy_policy),
                description = context.getString(R.string.privacy_policy_summary),
                icon = R.drawable.ic_privacy_policy,
                enum = SettingsEnum.PRIVACY_POLICY,
                switch = false,
            )

        val termsOfUse =
            SettingsParent.SettingsChild(
                name = context.getString(R.string.terms_of_use),
                description = context.getString(R.string.terms_of_use_summary),
                icon = R.drawable.ic_terms_of_use,
                enum = SettingsEnum.TERMS_OF_USE,
                switch = false,
            )

        val releaseNotesAndLicense =
            SettingsParent.SettingsChild(
                name = context.getString(R.string.release_notes_and_license),
                description = context.getString(R.string.release_notes_and_license_summary),
                icon = R.drawable.ic_release_notes_and_license,
                enum = SettingsEnum.RELEASE_NOTES_AND_LICENCE,
                switch = false,
            )

        val managePrivacy =
            SettingsParent.SettingsChild(
                name = context.getString(R.string.manage_privacy_settings),
                description = context.getString(R.string.manage_privacy_settings_summary),
                icon = R.drawable.ic_manage_privacy_settings,
                enum = SettingsEnum.MANAGE_PRIVACY_SETTINGS,
                switch = false,
            )

        // The description is userId passed through maskMiddle, not the raw id.
        val userIdChild =
            SettingsParent.SettingsChild(
                name = context.getString(R.string.user_id),
                description = userId.maskMiddle(),
                icon = R.drawable.ic_user_id,
                enum = SettingsEnum.USER_ID,
                switch = false,
            )

        // endregion: --- About ---

        // region: --- Show Items ---
        // i.   essential items
        systemSecurityChild.add(changeLock)
        systemSecurityChild.add(changeHiddenAnswer)
        // The hardware check runs on every load, so the biometric row follows the device state at
        // the time of the call.
        val biometricStatus =
            BiometricUtil
                .INSTANCE
                .checkBiometricHardwareStatus(context = context)
        // Destructuring is by position: the first component is fingerprint and the second the
        // face (biometric) feature. Reordering the result's components would silently swap the
        // two meanings.
        val (hasFingerprint, hasBiometric) = biometricStatus
        // Branch order matters: the combined case must be tested first, because with both flags
        // true each single-flag branch would also match. Every branch uses the same enum,
        // BIOMETRIC_AND_FINGERPRINT, so code keyed on the enum treats all four variants as one
        // row; only the name, description and icon change.
        val biometricAndFingerprint =
            when {
                // Example: hasFingerprint = true and hasBiometric = true select this branch,
                // giving the combined label and the ic_biometric_and_fingerprint icon.
                hasBiometric && hasFingerprint -> {
                    SettingsParent.SettingsChild(
                        name = context.getString(R.string.biometric_and_fingerprint),
                        description = context.getString(R.string.biometric_and_fingerprint_summary),
                        icon = R.drawable.ic_biometric_and_fingerprint,
                        enum = SettingsEnum.BIOMETRIC_AND_FINGERPRINT,
                        switch = false,
                    )
                }

                // Reached with hasBiometric = true and hasFingerprint = false; it reuses the
                // ic_adaptive_fingerprint icon of the Customization row.
                hasBiometric -> {
                    SettingsParent.SettingsChild(
                        name = context.getString(R.string.biometric),
                        description = context.getString(R.string.biometric_summary),
                        icon = R.drawable.ic_adaptive_fingerprint,
                        enum = SettingsEnum.BIOMETRIC_AND_FINGERPRINT,
                        switch = false,
                    )
                }

                // Reached with hasFingerprint = true and hasBiometric = false. For example, the
                // pair (true, false) from the check gives the fingerprint label and the
                // ic_fingerprint icon.
                hasFingerprint -> {
                    SettingsParent.SettingsChild(
                        name = context.getString(R.string.fingerprint),
                        description = context.getString(R.string.fingerprint_summary),
                        icon = R.drawable.ic_fingerprint,
                        enum = SettingsEnum.BIOMETRIC_AND_FINGERPRINT,
                        switch = false,
                    )
                }

                else -> {
                    // With both flags false the row is still added. It uses the
                    // do_not_have_biometric_prompt label, the biometric_summary description also
                    // used by the biometric-only branch, and the ic_record_break_in_attempts icon
                    // shared with the attempt-limit row.
                    SettingsParent.SettingsChild(
                        name = context.getString(R.string.do_not_have_biometric_prompt),
                        description = context.getString(R.string.biometric_summary),
                        icon = R.drawable.ic_record_break_in_attempts,
                        enum = SettingsEnum.BIOMETRIC_AND_FINGERPRINT,
                        switch = false,
                    )
                }
            }

        // Placed after the two change rows and before lockerStatus, so System Security always
        // holds four rows in the order: change lock, change hidden answer, biometric row, locker
        // status.
        systemSecurityChild.add(biometricAndFingerprint)
        systemSecurityChild.add(lockerStatus)

        // ii.   customizations
        customizationChild.add(unlockAnimation)
        // Customization order here (animation, adaptive fingerprint, vibrate on touch, dark mode,
        // vibrate on incorrect, line visibility) differs from the declaration order above; these
        // add calls decide it.
        customizationChild.add(adaptiveFingerprint)
        customizationChild.add(vibrateOnTouch)
        customizationChild.add(darkMode)
        customizationChild.add(vibrateIncorrect)
        customizationChild.add(designVisibility)

        // iii.   smart locks
        smartLockChild.add(locationLock)
        // Smart Lock holds exactly these two rows, safe time interval first.
        smartLockChild.add(relockTime)

        // iv.    advanced features
        advancedChild.add(spyCamera)
        // Advanced always holds these six rows in this order, with newApplicationAlert last.
        advancedChild.add(fakeIcon)
        advancedChild.add(alertInIncorrect)
        advancedChild.add(recordBreakInAttempts)
        advancedChild.add(fakeErrorMessage)
        advancedChild.add(newApplicationAlert)

        // v.    help and support features
        if (SetClassPackage.isApplockPro()) {
            // Added only when isApplockPro returns true; otherwise Help and Support starts with
            // featureRequest and has two rows instead of three.
            helpAndSupportChild.add(getAnswer)
        }
        helpAndSupportChild.add(featureRequest)
        helpAndSupportChild.add(restorePurchase)

        // vi.   about
        aboutChild.add(followUs)
        // followUs goes in before rateUs even though rateUs is declared first.
        aboutChild.add(rateUs)
        aboutChild.add(privacyPolicy)
        aboutChild.add(termsOfUse)
        aboutChild.add(releaseNotesAndLicense)
        // The consent status is queried at load time, so a status that changes afterwards is seen
        // only on the next load.
        if (UserMessagingPlatform
                .getConsentInformation(context)
                .consentStatus != 1
        ) {
            // Privacy settings are offered unless consent is not required (status 1, NOT_REQUIRED)
            aboutChild.add(managePrivacy)
        }
        // Added in every case as the last About row, so About holds six or seven rows depending on
        // the consent check above.
        aboutChild.add(userIdChild)

        // endregion: --- Show Items ---

        // Add all parents to the model
        settingsParents.add(systemSecurity)
        // These add calls fix the section order in state.parents: System Security, Customization,
        // Smart Lock, Advanced, Help and Support, About.
        settingsParents.add(customization)
        settingsParents.add(smartLock)
        settingsParents.add(advanced)
        settingsParents.add(helpAndSupport)
        settingsParents.add(about)

        // Create the settings model
        val stateSettingsModel = StateSettingsModel(parentList = settingsParents)

        // Native ads are shown only to non-premium users when the feature flag is on
        val showNativeAds =
            !viewModel.premiumManager.premium &&
                HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_SHOW_NATIVE_ADS_ON_SETTINGS)

        // update applies the copy atomically and may run the lambda again if state changed at the
        // same time; the lambda only copies, so a rerun is harmless, and every state field other
        // than the three named keeps its current value. showNativeAds uses &&, so for a premium
        // user the feature flag is not read and the result is false.
        viewModel.state.update {
            // The parents and isLoadingFirstScreen = false are set in a single copy, so no observer sees loading
            // cleared while the list is still absent.
            it.copy(
                parents = settingsParents,
                isLoadingFirstScreen = false,
                showNativeAds = showNativeAds,
            )
        }
    }
}
