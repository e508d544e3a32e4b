/*
 * Kit error whose shared INSTANCE carries a fixed message saying the action is refused in the
 * current state, with kind 0.
 */
package app.conversation3;

public final class ActionNotAllowedException extends ConversationKitException {
    public static final ActionNotAllowedException INSTANCE = new ActionNotAllowedException("Action cannot be performed in current state of the SDK.", 0);

    public ActionNotAllowedException(String message, int kind) {
        super(message, kind);
    }
}
