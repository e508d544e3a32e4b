/*
 * Empty marker interface with no members; it only serves as a shared type.
 */
package app.theme.callbacks;

public interface ThemeItem {

}
