/*
 * Immutable holder of three ints, upper, lower and value, built through a deserialization
 * constructor that rejects input lacking any of them. Equality compares all three ints, and
 * hashCode mixes the same three, so the two stay consistent. ResponseTimeSerializer supplies the
 * descriptor for error reports, and the Companion exposes that serializer.
 */
package app.conversation.model;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import util.BooleanHashUtils;

@Serializable
public final class ResponseTimeDto {
    @NotNull
    public static final ResponseTimeDtoCompanion Companion = new ResponseTimeDtoCompanion();
    public final int upper;
    public final int lower;
    public final int value;

    /**
     * The first argument is a bitmask of fields present in the input: bit 0 is upper, bit 1 is
     * lower and bit 2 is value.
     */
    public ResponseTimeDto(int seen, int upper, int lower, int value) {
        // All three fields are required
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, ResponseTimeSerializer.INSTANCE.getDescriptor());
            // throwMissingFieldException always throws; the throw null only tells Java that the
            // constructor cannot go on to assign the fields.
            throw null;
        }
        this.upper = upper;
        this.lower = lower;
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ResponseTimeDto)) {
            return false;
        }
        ResponseTimeDto other = (ResponseTimeDto) o;
        int upper = other.upper;
        if (this.upper != upper) {
            return false;
        }
        if (lower != other.lower) {
            return false;
        }
        return value == other.value;
    }

    @Override
    public final int hashCode() {
        // Starts from upper's hash times 31, folds in lower through combineHash, then adds value's
        // hash. Swapping upper and lower can change the result even though the set of numbers is
        // the same.
        int result = Integer.hashCode(upper) * 31;
        int combined = BooleanHashUtils.combineHash(lower, result, 31);
        return Integer.hashCode(this.value) + combined;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ResponseTimeDto(upper=").append(upper).append(", lower=").append(lower)
                .append(", value=");
        // The builder already ends in "value="; the rest of the text is left to a_2.l, which
        // receives the closing parenthesis, value and the builder.
        return com.mbridge.msdk.dycreator.baseview.a_2.l(")", value, builder);
    }
}
