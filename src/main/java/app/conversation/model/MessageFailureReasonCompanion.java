/*
 * Forwards serializer() to MessageFailureReason.Companion.serializer() and returns its KSerializer
 * unchanged.
 */
package app.conversation.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class MessageFailureReasonCompanion {
    @NotNull
    public final KSerializer serializer() {
        return MessageFailureReason.Companion.serializer();
    }
}
