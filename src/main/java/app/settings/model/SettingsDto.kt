/*
 * Models the settings object inside a settings response, combining light and dark themes,
 * attachment switches, native messaging and optional attachment configuration.
 */
package app.settings.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Key names mix snake_case with two camelCase keys, so each SerialName must match the JSON
 * spelling exactly.
 */
@Serializable
internal data class SettingsDto(
    @SerialName("identifier") val identifier: String?,
    @SerialName("light_theme") val lightTheme: NavigationHost,
    @SerialName("dark_theme") val darkTheme: NavigationHost,
    @SerialName("show_zendesk_logo") val showZendeskLogo: Boolean? = null,
    @SerialName("is_attachments_enabled") val isAttachmentsEnabled: Boolean,
    @SerialName("native_messaging") val nativeMessaging: NativeMessagingDto,
    @SerialName("suncoAttachmentSdkConfig") val sunCoConfigDto: SunCoConfigDto? = null,
    @SerialName("attachmentRules") val attachmentRulesDto: CategoryThemesFragment? = null
)
