/*
 * A field-free ConversationsUiState exposed as a single instance, compared by identity.
 */
package app.presentation;

public final class ErrorState implements ConversationsUiState {
    public static final ErrorState INSTANCE = new ErrorState();
}
