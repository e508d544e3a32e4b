/*
 * Forwards serializer() to MessageActionSize.Companion.serializer() and returns its KSerializer
 * unchanged.
 */
package app.conversation.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class MessageActionSizeCompanion {
    @NotNull
    public final KSerializer serializer() {
        return MessageActionSize.Companion.serializer();
    }
}
