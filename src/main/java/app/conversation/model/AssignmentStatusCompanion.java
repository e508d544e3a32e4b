/*
 * Returns the EnumWithFallbackSerializer singleton from serializer(), with no state and no
 * per-call allocation.
 */
package app.conversation.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AssignmentStatusCompanion {
    @NotNull
    public final KSerializer serializer() {
        return EnumWithFallbackSerializer.INSTANCE;
    }
}
