/*
 * Serializable pair of a label and a nullable Long timestamp; its constructor receives a bitmask
 * of the fields that were decoded.
 */
package app.auth;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.Serializable;

import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class KeyRecord {
    @NotNull
    public static final Companion Companion = new Companion();
    public final String label;
    public final Long timestamp;

    public KeyRecord(int seenFields, Long timestamp, String label) {
        // both fields are required
        if ((seenFields & 3) != 3) {
            // For example, seenFields 1 gives 1 & 3 = 1, so a missing field is reported using
            // JwtSerializer's descriptor; 7 passes because higher bits are ignored.
            PluginExceptionsKt.throwMissingFieldException(seenFields, 3, JwtSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.label = label;
        this.timestamp = timestamp;
    }
}
