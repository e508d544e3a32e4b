// Stand-ins for the support-chat SDK's message model as the message list reads it (the SDK is not
// served): Z_2 a message (b its author, g its content) and the contents the list announces.
package app.conversation.model

/** A message author: d the display name. */
class MessageAuthor(val d: String?)

/** A message: b its author, g its content. */
class Z_2(val b: MessageAuthor, val g: Any?)

/** Carousel content: d its items. */
class G0_2(val d: List<Any?>)

/** File content: e its name. */
class K0_2(val e: String?)

/** A reply option: f its text. */
class p0_2(val f: String?)
