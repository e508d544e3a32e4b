/*
 * Singleton UiState; callers compare against INSTANCE instead of creating new objects.
 */
package content;

public final class Loading extends UiState {
    public static final Loading INSTANCE = new Loading();
}
