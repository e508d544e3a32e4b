/*
 * Wraps an AuthSession as a conversation event. Equality, hashing and text output all come from
 * that session.
 */
package app.data;

import app.conversation3.AuthSession;

public final class AlreadyLoggedInResult extends ConversationEvent {
    public final AuthSession result;

    public AlreadyLoggedInResult(AuthSession result) {
        this.result = result;
    }

    /**
     * Two instances are equal when their sessions are equal. A null session makes this method
     * throw NullPointerException, and hashCode throws the same way.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof AlreadyLoggedInResult)) {
            return false;
        } else {
            AlreadyLoggedInResult conversationResult =
                    (AlreadyLoggedInResult)obj;
            if (
                    !this.result.equals(conversationResult.result)
            ) {
                return false;
            } else {
                return true;
            }
        }
    }

    public final int hashCode() {
        return this.result.hashCode();
    }

    /**
     * A missing session prints as "null" here and does not throw.
     */
    public final String toString() {
        return "AlreadyLoggedInResult(result="
                + this.result
                + ")";
    }
}
