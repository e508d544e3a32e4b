/*
 * A field-free ConversationsUiState, exposed as one instance and compared by identity.
 */
package app.presentation;

public final class ConnectingState implements ConversationsUiState {
    public static final ConnectingState INSTANCE = new ConnectingState();
}
