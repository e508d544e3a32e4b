/*
 * Forwards serializer() to ContentType.Companion.serializer() and returns its KSerializer
 * unchanged.
 */
package app.conversation.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ContentTypeCompanion {
    @NotNull
    public final KSerializer serializer() {
        return ContentType.Companion.serializer();
    }
}
