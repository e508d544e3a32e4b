/*
 * A marker interface with no methods. IdleState is one shown implementation.
 */
package app.presentation;

public interface ConversationsEvent {
}
