/*
 * Holds ten fixed int values, in ascending order, in a shared static array.
 */
package app.theme2;

public abstract class ThemeAttrs {
    public static final int[] themeAttributeIds = {2130968920, 2130969268, 2130969385, 2130970157, 2130970160, 2130970162, 2130970171, 2130970172, 2130970177, 2130970178};
}
