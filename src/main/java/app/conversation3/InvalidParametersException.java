/*
 * Kit error for invalid creation parameters. Its shared INSTANCE has kind 0 and keeps the stack
 * trace captured when this class was initialised.
 */
package app.conversation3;

public final class InvalidParametersException extends ConversationKitException {
    public static final InvalidParametersException INSTANCE = new InvalidParametersException("The provided parameters were not valid to create an instance of ConversationKit.", 0);

    public InvalidParametersException(String message, int kind) {
        super(message, kind);
    }
}
