package app.settings.event

import app.message.InfoMessageModel
import com.jallania.applockpro.features.settings.data.model.StateSettingsModel
import tr.com.sytavex.common.compose.components.dialog.PremiumFeatureType
import tr.com.sytavex.common.utils.FeedbackInfo

/**
 * One-off effects the settings screen handles (app.settings2.SettingsEventCollector): open a
 * dialog, a link, a screen or the paywall, or show a message.
 */
sealed interface SettingsEvent {
    data object FollowUs : SettingsEvent
    data object PrivacyPolicy : SettingsEvent
    data object TermsOfUse : SettingsEvent
    data object DialogShown : SettingsEvent
    data object ReviewRequest : SettingsEvent
    data object SupportRequest : SettingsEvent
    data object CmpRequest : SettingsEvent
    data object ContactSupport : SettingsEvent
    data object RateUsShow : SettingsEvent
    data object RateUsHide : SettingsEvent
    data object StoreLink : SettingsEvent
    data object SetupDialogShow : SettingsEvent

    /** A setting row whose detail screen should open. */
    data class SettingsItemClick(val item: StateSettingsModel.SettingsEnum) : SettingsEvent

    data class ShowPaywall(val type: PremiumFeatureType) : SettingsEvent

    data class FeedbackRequest(val message: FeedbackInfo) : SettingsEvent

    data class ShowSnackbar(val model: InfoMessageModel) : SettingsEvent
}
