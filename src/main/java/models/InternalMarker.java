/*
 * An annotation with no members; without @Retention it cannot be read through reflection at
 * runtime.
 */
package models;

public @interface InternalMarker {
}
