/*
 * Empty abstract type with no fields or methods of its own.
 */
package app.conversation3;

public abstract class ConversationBase {
}
