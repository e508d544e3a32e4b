/*
 * Persists a displayed form field under the key and identifier, then reloads the channel map for
 * that key and writes it into the state metadata, in that order.
 */
package app.conversation2

import kotlinx.coroutines.flow.update
import zendesk.ui.android.conversation.form.DisplayedField

/**
 * Stores the form field and reloads the metadata.
 */
private suspend fun ConversationViewModel.submitFormField(
    field: DisplayedField,
    key: String,
    identifier: String,
) {
    client.storeField(
        field = field,
        key = key,
        identifier = identifier,
    )

    val metadata = client.loadChannelMap(
        identifier = key,
    )

    state.update {
        it.copy(metadata = metadata)
    }
}
