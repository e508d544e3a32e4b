/*
 * Returns the MessageActionSerializer singleton from serializer(); it keeps no state of its own.
 */
package app.conversation.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class MessageActionCompanion {
    @NotNull
    public final KSerializer serializer() {
        return MessageActionSerializer.INSTANCE;
    }
}
