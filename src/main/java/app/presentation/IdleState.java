/*
 * A field-free ConversationsEvent rather than a UI state, shared as one instance.
 */
package app.presentation;

public final class IdleState implements ConversationsEvent {
    public static final IdleState INSTANCE = new IdleState();
}
