// Stand-ins for pieces of the support-chat SDK (Zendesk messaging, not served): the message-log
// items and colours the conversation cells are rebuilt from. l is the base of the message-log
// entries; d is an entry's direction, h or i its message.
package bq

import app.conversation.model.Z_2
import op.f_2 as Direction

/** A message-log entry. */
interface l

/** The conversation colours; g is the avatar background colour. */
class q_2(val g: Int)

/** A file message entry; a cell's action receives i, its message; h is its message's content. */
class c_2(val i: Z_2, val d: Direction? = null) : l {
    val h: Any? get() = i.g
}

/** A file-upload message entry. */
class d_2(val i: Z_2, val d: Direction? = null) : l

/** An image message entry. */
class e_2(val h: Z_2, val d: Direction? = null) : l

/** A carousel message entry. */
class b_2(val h: Z_2, val d: Direction? = null) : l

/** The load-more item: b its text, c its status. */
class f_2(val b: String?, val c: Status) : l {
    enum class Status { LOADING, FAILED, NONE }
}

/** The item of a participant: b the avatar picked. */
class h_2(val b: Any?) : l

/** The quick-reply item: b its replies. */
class i_2(val b: List<Any?>) : l

/** A text message entry: h its message, whose g is the content. */
class j_2(val h: Z_2, val d: Direction? = null) : l
