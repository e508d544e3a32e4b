/*
 * A NullPointerException that carries the message its caller passes in.
 */
package models;

public final class NullValueException extends NullPointerException {
    public NullValueException(String str) {
        super(str);
    }
}
