/*
 * AnalyticsValueType subtype holding a launch type and a size, both kept as plain strings.
 */
package analytics.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed SerialName keeps the serialized type tag stable even if the class is renamed or moved.
 */
@Serializable
@SerialName("zendesk.analyticskit.android.model.AnalyticsValueType.ConversationExtensionValueType")
internal data class ConversationExtensionValueType(
    val launchType: String,
    val size: String
) : AnalyticsValueType()
