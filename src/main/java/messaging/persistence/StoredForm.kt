/*
 * Serializable form holding field values by key; the fixed serial name keeps its serialized type
 * name independent of this package.
 */
package messaging.persistence

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.messaging.android.internal.conversationscreen.cache.StoredForm")
data class StoredForm(
    val formId: String,
    val fields: Map<String, String> = mutableMapOf()
)
