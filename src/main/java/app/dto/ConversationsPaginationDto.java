/*
 * Immutable value carrying a single hasMore flag, which alone decides equality, hashing and the
 * text form. Its constructor takes a presence mask from decoding, so a missing flag falls back to
 * false instead of failing.
 */
package app.dto;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.Serializable;

@Serializable
public final class ConversationsPaginationDto {
    @NotNull
    public static final ConversationsPaginationDtoCompanion Companion = new ConversationsPaginationDtoCompanion();
    public final boolean hasMore;

    public ConversationsPaginationDto(int seen, boolean hasMore) {
        // Bit 0 of seen marks hasMore as present. For example, seen=0 with hasMore=true still
        // stores false, while seen=1 keeps true.
        if ((seen & 1) == 0) {
            this.hasMore = false;
        } else {
            this.hasMore = hasMore;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ConversationsPaginationDto)) {
            return false;
        }
        ConversationsPaginationDto other = (ConversationsPaginationDto) o;
        return hasMore == other.hasMore;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(hasMore);
    }

    @Override
    public final String toString() {
        return new StringBuilder("ConversationsPaginationDto(hasMore=").append(hasMore).append(")").toString();
    }
}
