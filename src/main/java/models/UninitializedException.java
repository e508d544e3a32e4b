/*
 * A RuntimeException that carries the message its caller passes in.
 */
package models;

public final class UninitializedException extends RuntimeException {
    public UninitializedException(String str) {
        super(str);
    }
}
