/*
 * Immutable flag holder with two ways in. The deserialization constructor checks the presence
 * bitmask before storing enabled, while the plain constructor stores it directly. Equality,
 * hashing and text form depend only on enabled, so any two instances with the same flag are equal
 * and hash alike. TypingSettingsSerializer supplies the descriptor used in the missing-field
 * error.
 */
package app.conversation.model;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class TypingSettings {
    @NotNull
    public static final TypingSettingsCompanion Companion = new TypingSettingsCompanion();
    public final boolean enabled;

    public TypingSettings(int seen, boolean enabled) {
        // The enabled field is required
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, TypingSettingsSerializer.INSTANCE.getDescriptor());
            // throwMissingFieldException always throws; throw null only marks this path as ending,
            // so enabled is never assigned from absent input.
            throw null;
        }
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TypingSettings)) {
            return false;
        }
        TypingSettings other = (TypingSettings) o;
        return enabled == other.enabled;
    }

    @Override
    public final int hashCode() {
        // Depends only on enabled, matching equals, so there are just two possible hash values.
        return Boolean.hashCode(enabled);
    }

    @Override
    public final String toString() {
        return new StringBuilder("TypingSettings(enabled=").append(enabled).append(")").toString();
    }

    /**
     * Direct construction for callers that already have the value; it skips the bitmask check
     * because there is no input to be incomplete.
     */
    public TypingSettings(boolean enabled) {
        this.enabled = enabled;
    }
}
