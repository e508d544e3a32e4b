/*
 * Lookup tables that turn enum ordinals into small case numbers for switches over QueueStatus and
 * ConversationRoutingStatus. Each array is sized to its enum's constant count. Listed constants
 * get 1, 2 or 3, and any other constant stays 0. Each assignment sits in its own try, so a
 * constant missing at run time (NoSuchFieldError) leaves its slot at 0 without stopping the rest.
 */
package app.routing;

import app.conversation.model.ConversationRoutingStatus;
import app.conversation.model.QueueStatus;

public abstract class RoutingStateMapping {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        // Example: if ASSIGNED has ordinal 1, queueMapping[1] becomes 2, so a switch on
        // $EnumSwitchMapping$0[status.ordinal()] reaches case 2.
        int[] queueMapping = new int[QueueStatus.values().length];
        try {
            queueMapping[QueueStatus.QUEUED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            queueMapping[QueueStatus.ASSIGNED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            queueMapping[QueueStatus.UNKNOWN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = queueMapping;
        int[] routingMapping = new int[ConversationRoutingStatus.values().length];
        try {
            routingMapping[ConversationRoutingStatus.CONVERSATION_ROUTING_QUEUED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            routingMapping[ConversationRoutingStatus.CONVERSATION_ROUTING_ASSIGNED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            routingMapping[ConversationRoutingStatus.CONVERSATION_ROUTING_CLEARED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$1 = routingMapping;
    }
}
