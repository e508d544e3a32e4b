/*
 * Forwards serializer() to ActionType.Companion.serializer() and returns that KSerializer
 * unchanged.
 */
package app.conversation.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ActionTypeCompanion {
    @NotNull
    public final KSerializer serializer() {
        return ActionType.Companion.serializer();
    }
}
