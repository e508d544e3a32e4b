/*
 * A field-free ConversationsUiState value shared as one instance and compared by identity.
 */
package app.presentation;

public final class ConnectedState implements ConversationsUiState {
    public static final ConnectedState INSTANCE = new ConnectedState();
}
