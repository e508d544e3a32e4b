/*
 * Forwards serializer() to MessageActionBuyState.Companion.serializer() and returns its
 * KSerializer unchanged.
 */
package app.conversation.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class MessageActionBuyStateCompanion {
    @NotNull
    public final KSerializer serializer() {
        return MessageActionBuyState.Companion.serializer();
    }
}
