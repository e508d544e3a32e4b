/*
 * Returns the LocationRequestSerializer singleton from serializer(), with no state and nothing
 * built per call.
 */
package app.conversation.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class LocationRequestCompanion {
    @NotNull
    public final KSerializer serializer() {
        return LocationRequestSerializer.INSTANCE;
    }
}
