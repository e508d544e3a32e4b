/*
 * A field-free action exposed as one shared instance, with equality by identity.
 */
package app.data;

public final class ClearConversationsRequest extends Action {
    public static final ClearConversationsRequest INSTANCE =
            new ClearConversationsRequest();
}
