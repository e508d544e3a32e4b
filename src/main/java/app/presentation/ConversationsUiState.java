/*
 * A marker interface with no methods, shared by the screen's state singletons.
 */
package app.presentation;

public interface ConversationsUiState {
}
