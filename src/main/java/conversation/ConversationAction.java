/*
 * Declares an empty abstract base type with no members of its own.
 */
package conversation;

public abstract class ConversationAction {
}
