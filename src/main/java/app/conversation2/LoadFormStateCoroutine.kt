/*
 * Fetches the channel map for the id and stores it as state metadata.
 */
package app.conversation2

import kotlinx.coroutines.flow.update

private suspend fun ConversationViewModel.loadFormState(id: String) {
        val newMetadata = client.loadChannelMap(id)
        state.update { it.copy(metadata = newMetadata) }
    }
