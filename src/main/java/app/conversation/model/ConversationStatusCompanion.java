/*
 * Forwards serializer() to ConversationStatus.Companion.serializer() and returns its KSerializer
 * unchanged.
 */
package app.conversation.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ConversationStatusCompanion {
    @NotNull
    public final KSerializer serializer() {
        return ConversationStatus.Companion.serializer();
    }
}
