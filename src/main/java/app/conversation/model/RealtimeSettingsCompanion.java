/*
 * Returns the RealtimeSettingsSerializer singleton from serializer(), with no state and nothing
 * built per call.
 */
package app.conversation.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class RealtimeSettingsCompanion {
    @NotNull
    public final KSerializer serializer() {
        return RealtimeSettingsSerializer.INSTANCE;
    }
}
