/*
 * Singleton ThemeUiEvent; callers compare against INSTANCE rather than creating copies.
 */
package app.theme.callbacks;

public final class Premium extends ThemeUiEvent {

    public static final Premium INSTANCE = new Premium();
}
