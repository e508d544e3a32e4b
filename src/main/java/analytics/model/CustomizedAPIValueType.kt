/*
 * AnalyticsValueType subtype holding one string that names the element that changed.
 */
package analytics.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized data refers to this subtype by the SerialName string rather than its class name.
 */
@Serializable
@SerialName("zendesk.analyticskit.android.model.AnalyticsValueType.CustomizedAPIValueType")
internal data class CustomizedAPIValueType(
    val elementChanged: String
) : AnalyticsValueType()
