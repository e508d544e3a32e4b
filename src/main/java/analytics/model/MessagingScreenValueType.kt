/*
 * AnalyticsValueType subtype holding one exit action string, identified in serialized form by its
 * SerialName.
 */
package analytics.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.analyticskit.android.model.AnalyticsValueType.MessagingScreenValueType")
internal data class MessagingScreenValueType(
    val exitAction: String
) : AnalyticsValueType()
