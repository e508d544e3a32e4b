package app.theme.callbacks;

/**
 * The kind of theme a screen event is about; Standard and Premium are its two shared instances.
 */
public abstract class ThemeUiEvent {
}
