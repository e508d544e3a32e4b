/*
 * Singleton ThemeUiEvent; callers compare against INSTANCE rather than creating copies.
 */
package app.theme.callbacks;

public final class Standard extends ThemeUiEvent {

    public static final Standard INSTANCE = new Standard();
}
