/*
 * Returns the ResponseTimeSerializer singleton from serializer(), with no state and no per-call
 * allocation.
 */
package app.conversation.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ResponseTimeDtoCompanion {
    @NotNull
    public final KSerializer serializer() {
        return ResponseTimeSerializer.INSTANCE;
    }
}
