/*
 * Immutable value holding one required enabled flag, which alone decides equality, hashing and the
 * text form. Decoding must mark the flag present, otherwise construction fails with a
 * missing-field exception.
 */
package app.dto;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.Serializable;

@Serializable
public final class TypingSettingsDto {
    @NotNull
    public static final TypingSettingsDtoCompanion Companion = new TypingSettingsDtoCompanion();
    public final boolean enabled;

    public TypingSettingsDto(int seen, boolean enabled) {
        // Bit 0 of seen marks enabled as present. seen=1 or seen=3 passes, while seen=0 gives 1 !=
        // 0 and throws; higher bits are masked off and ignored.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, TypingSettingsDtoSerializer.instance.getDescriptor());
            throw null;
        }
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TypingSettingsDto)) {
            return false;
        }
        TypingSettingsDto other = (TypingSettingsDto) o;
        return enabled == other.enabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(enabled);
    }

    @Override
    public final String toString() {
        return new StringBuilder("TypingSettingsDto(enabled=").append(enabled).append(")").toString();
    }
}
