/*
 * Forwards serializer() to AuthorSubtype.Companion.serializer() and passes its KSerializer
 * straight back to callers.
 */
package app.conversation.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AuthorSubtypeCompanion {
    @NotNull
    public final KSerializer serializer() {
        return AuthorSubtype.Companion.serializer();
    }
}
