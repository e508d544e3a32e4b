/*
 * Builds a lookup from a ConversationRoutingEvent's ordinal() to the values 1, 2 or 3 for QUEUED,
 * ASSIGNED and CLEARED. Any other ordinal reads 0.
 */
package app.conversation.model;

// Maps ConversationRoutingEvent ordinals to switch branch indices
public abstract class ConversationRoutingMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ConversationRoutingEvent.values().length];
        try {
            // Each assignment has its own try, so a constant that is absent at run time leaves
            // only its own slot at 0 and does not stop the static initialiser.
            mapping[ConversationRoutingEvent.CONVERSATION_ROUTING_QUEUED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ConversationRoutingEvent.CONVERSATION_ROUTING_ASSIGNED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ConversationRoutingEvent.CONVERSATION_ROUTING_CLEARED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
