/*
 * A field-free ConversationsUiState with one shared instance, compared by identity.
 */
package app.presentation;

public final class LoadingState implements ConversationsUiState {
    public static final LoadingState INSTANCE = new LoadingState();
}
