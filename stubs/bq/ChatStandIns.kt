// Stand-ins for pieces of the support-chat SDK (Zendesk messaging, not served): the message-log
// items and colours the conversation cells are rebuilt from.
package bq

/** The conversation colours; g is the avatar background colour. */
class q_2(val g: Int)

/** A cell whose action receives i. */
class c_2(val i: Any?)

/** The load-more item: b its text, c its status. */
class f_2(val b: String?, val c: Status) {
    enum class Status { LOADING, FAILED, NONE }
}

/** The item of a participant: b the avatar picked. */
class h_2(val b: Any?)

/** The quick-reply item: b its replies. */
class i_2(val b: List<Any?>)

/** A message item: h its content holder, whose g is the content. */
class j_2(val h: Holder) {
    class Holder(val g: Any?)
}
