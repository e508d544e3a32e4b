/*
 * Argument exception carrying only a message, passed straight to IllegalArgumentException.
 */
package serialization.wrappers

public class SerializationArgumentException : IllegalArgumentException {
    public constructor(msg: String) : super(msg)

    public constructor(message: String, kind: Int) : super(message)
}
