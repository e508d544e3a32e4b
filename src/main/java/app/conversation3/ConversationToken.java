/*
 * Immutable wrapper around one string, and the constructor accepts any value, null included.
 */
package app.conversation3;

public final class ConversationToken {
    public final String value;

    public ConversationToken(String value) {
        this.value = value;
    }
}
