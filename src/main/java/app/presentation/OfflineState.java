/*
 * A field-free ConversationsUiState, exposed as one instance and compared by identity.
 */
package app.presentation;

public final class OfflineState implements ConversationsUiState {
    public static final OfflineState INSTANCE = new OfflineState();
}
