package app.conversation.model;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import graphics.VectorBitmaps;

public enum SubmitMode {
    NEW,
    REPEAT;

    /**
     * Built once from values(); getEntries returns this same object on every call.
     */
    private static final EnumEntries $ENTRIES = VectorBitmaps.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
