/*
 * An abstract holder of conversation and user lists, set once in the constructor. Subclasses
 * supply the getters and the last event, and those getters need not return these fields.
 */
package app.data;

import java.util.List;

/**
 * The state of the list of conversations
 */
public abstract class ConversationsState {
    public final List conversations;
    public final List users;

    public ConversationsState(List conversations,
                               List users) {
        this.conversations = conversations;
        this.users = users;
    }

    public abstract List getUsers();

    public abstract List getConversations();

    public abstract AccessLevel getLastEvent();
}
