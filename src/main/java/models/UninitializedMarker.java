/*
 * A single sentinel, compared by identity, marking a lazy value as not yet computed.
 */
package models;

public final class UninitializedMarker {
    public static final UninitializedMarker instance = new UninitializedMarker();
}
