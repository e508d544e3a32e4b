/*
 * Checked base error for the kit, because it extends Throwable directly. It stores the message and
 * an int kind, and getMessage returns that stored message whatever the kind is.
 */
package app.conversation3;

public abstract class ConversationKitException extends Throwable {
    public final int kind;
    public final String message;

    public ConversationKitException(String message, int kind) {
        super(message);
        this.kind = kind;
        this.message = message;
    }

    @Override
    public final String getMessage() {
        switch (this.kind) {
            case 0:
                return this.message;
            default:
                return this.message;
        }
    }
}
