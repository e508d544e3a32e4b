/*
 * Returns the single DisplaySettingsDtoSerializer instance, shared across every caller of this
 * holder.
 */
package app.dto;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class DisplaySettingsDtoSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return DisplaySettingsDtoSerializer.instance;
    }
}
