/*
 * Two-value enum, NEW and REPEAT. getEntries returns a single EnumEntries list, built from
 * values() when the enum class initialises.
 */
package app.conversation.model;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SubmitMode {
    NEW,
    REPEAT;

    /**
     * Built once, so each getEntries call returns the same list instead of the fresh array that
     * values() makes on every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
