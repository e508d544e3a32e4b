/*
 * A field-free ConversationsUiState with one shared instance, compared by identity.
 */
package app.presentation;

public final class EmptyState implements ConversationsUiState {
    public static final EmptyState INSTANCE = new EmptyState();
}
