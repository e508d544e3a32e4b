/*
 * Forwards serializer() to ValueSource.Companion.serializer() and returns its KSerializer
 * unchanged.
 */
package app.conversation.model;

import kotlinx.serialization.KSerializer;

import kotlin.Lazy;

import org.jetbrains.annotations.NotNull;

public final class ValueSourceCompanion {
    @NotNull
    public final KSerializer serializer() {
        return ValueSource.Companion.serializer();
    }
}
