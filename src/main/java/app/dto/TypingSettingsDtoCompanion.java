/*
 * Returns the shared TypingSettingsDtoSerializer instance, the same one whose descriptor appears
 * in constructor errors.
 */
package app.dto;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class TypingSettingsDtoCompanion {
    @NotNull
    public final KSerializer serializer() {
        return TypingSettingsDtoSerializer.instance;
    }
}
