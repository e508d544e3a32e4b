/*
 * Builds a table that lets a switch branch on MessageType by position: index it with a constant's
 * ordinal() to get 1 to 6, and get 0 for any constant not listed. For example, FILE's slot holds
 * 2.
 */
package app.conversation.model;

// Maps MessageType ordinals to switch branch indices
public abstract class ComponentTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[MessageType.values().length];
        // Each store has its own try. If a constant is missing at run time, it raises
        // NoSuchFieldError only for itself, its slot stays 0, and the class still loads.
        try {
            mapping[MessageType.TEXT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MessageType.FILE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MessageType.FORM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MessageType.FORM_RESPONSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MessageType.CAROUSEL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MessageType.IMAGE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
