/*
 * Forwards serializer() to MessageType.Companion.serializer() and returns its KSerializer
 * unchanged.
 */
package app.conversation.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class MessageTypeCompanion {
    @NotNull
    public final KSerializer serializer() {
        return MessageType.Companion.serializer();
    }
}
