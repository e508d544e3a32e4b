/*
 * Singleton UiState; callers compare against INSTANCE instead of creating new objects.
 */
package content;

public final class Empty extends UiState {

    public static final Empty INSTANCE = new Empty();
}
