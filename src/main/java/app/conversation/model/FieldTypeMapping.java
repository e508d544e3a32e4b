/*
 * Builds a table that maps a ContentType ordinal to 1, 2 or 3 for TEXT, EMAIL and SELECT. Every
 * other ordinal stays 0 for the switch's default path.
 */
package app.conversation.model;

// Maps ContentType ordinals to switch branch indices
public abstract class FieldTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ContentType.values().length];
        // Each try stands alone, so a constant missing at run time leaves only its own slot at 0.
        try {
            mapping[ContentType.TEXT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ContentType.EMAIL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ContentType.SELECT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
