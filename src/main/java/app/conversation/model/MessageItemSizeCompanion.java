/*
 * Forwards serializer() to MessageItemSize.Companion.serializer() and returns its KSerializer
 * unchanged.
 */
package app.conversation.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class MessageItemSizeCompanion {
    @NotNull
    public final KSerializer serializer() {
        return MessageItemSize.Companion.serializer();
    }
}
