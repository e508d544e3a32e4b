/*
 * Wraps one mutable int in a public field that any holder can change.
 */
package app.core2;

public final class ValueHolder {
    public int value;
}
