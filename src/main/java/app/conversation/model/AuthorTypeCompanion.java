/*
 * Delegates serializer() to AuthorType.Companion.serializer() and returns its KSerializer
 * unchanged.
 */
package app.conversation.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AuthorTypeCompanion {
    @NotNull
    public final KSerializer serializer() {
        return AuthorType.Companion.serializer();
    }
}
