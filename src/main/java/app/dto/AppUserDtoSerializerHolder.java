/*
 * Returns the single shared AppUserDtoSerializer instance, so each call yields the same object.
 */
package app.dto;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AppUserDtoSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return AppUserDtoSerializer.INSTANCE;
    }
}
