/*
 * A singleton standing for no meaningful value; it prints as kotlin.Unit.
 */
package models;

public final class Unit {
    public static final Unit instance = new Unit();

    @Override
    public final String toString() {
        return "kotlin.Unit";
    }
}
