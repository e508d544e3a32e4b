/*
 * Hands out the ActionSerializer singleton from serializer(); it holds no state and builds nothing
 * per call.
 */
package app.conversation.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ActionCompanion {
    @NotNull
    public final KSerializer serializer() {
        return ActionSerializer.INSTANCE;
    }
}
