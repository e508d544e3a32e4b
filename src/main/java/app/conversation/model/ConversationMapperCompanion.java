/*
 * Returns the ConversationMapper singleton from serializer(), with no state and no per-call
 * allocation.
 */
package app.conversation.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ConversationMapperCompanion {
    @NotNull
    public final KSerializer serializer() {
        return ConversationMapper.INSTANCE;
    }
}
