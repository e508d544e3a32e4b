/*
 * Returns the ConversationsPaginationSerializer singleton from serializer(); it keeps no state of
 * its own.
 */
package app.conversation.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ConversationsPaginationCompanion {
    @NotNull
    public final KSerializer serializer() {
        return ConversationsPaginationSerializer.INSTANCE;
    }
}
