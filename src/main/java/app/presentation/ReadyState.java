/*
 * A field-free ConversationsUiState shared as a single instance, compared by identity.
 */
package app.presentation;

public final class ReadyState implements ConversationsUiState {
    public static final ReadyState INSTANCE = new ReadyState();
}
