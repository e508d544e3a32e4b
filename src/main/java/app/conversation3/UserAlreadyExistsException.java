/*
 * Kit error stating that a user already exists for this client, and its shared INSTANCE has kind
 * 0.
 */
package app.conversation3;

public final class UserAlreadyExistsException extends ConversationKitException {
    public static final UserAlreadyExistsException INSTANCE = new UserAlreadyExistsException("A user already exists for this client.", 0);

    public UserAlreadyExistsException(String message, int kind) {
        super(message, kind);
    }
}
