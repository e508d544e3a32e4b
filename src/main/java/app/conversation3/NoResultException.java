/*
 * Kit error saying a call has no result to return, and its shared INSTANCE uses kind 0.
 */
package app.conversation3;

public final class NoResultException extends ConversationKitException {
    public static final NoResultException INSTANCE = new NoResultException("No ConversationKitResult to return for this call.", 0);

    public NoResultException(String message, int kind) {
        super(message, kind);
    }
}
