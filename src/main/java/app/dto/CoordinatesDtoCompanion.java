/*
 * Returns the shared CoordinatesDtoSerializer instance on every call, never a new one.
 */
package app.dto;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class CoordinatesDtoCompanion {
    @NotNull
    public final KSerializer serializer() {
        return CoordinatesDtoSerializer.INSTANCE;
    }
}
