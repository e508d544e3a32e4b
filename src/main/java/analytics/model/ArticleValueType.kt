/*
 * AnalyticsValueType subtype holding only a sender type string.
 */
package analytics.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This SerialName, not the class name, identifies the subtype when it is serialized
 * polymorphically.
 */
@Serializable
@SerialName("zendesk.analyticskit.android.model.AnalyticsValueType.ArticleValueType")
internal data class ArticleValueType(
    val senderType: String
) : AnalyticsValueType()
