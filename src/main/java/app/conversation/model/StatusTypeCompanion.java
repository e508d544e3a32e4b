/*
 * Delegates serializer() to StatusType.Companion.serializer() and returns its KSerializer
 * unchanged.
 */
package app.conversation.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class StatusTypeCompanion {
    @NotNull
    public final KSerializer serializer() {
        return StatusType.Companion.serializer();
    }
}
