// Stand-ins for pieces of the support-chat SDK (Zendesk messaging, not served): the conversation
// entry state a rendering is rebuilt from, the screen state naming the user, and the list screen
// whose handler d receives the conversations loaded.
package Hq

import builders.RenderingBuilder

/** A conversation entry: its id a and its content b. */
class i_2(val a: String, val b: Any?)

/** The state an entry's rendering shows: entry id a, content b and the user id c. */
data class k_2(val a: String, val b: Any?, val c: String?)

/** An entry's rendering, made from a builder whose state is a k_2. */
class j_2(builder: RenderingBuilder) {
    val a: Any? = builder.state
}

/** The screen state: b is the session, b.a its user, b.a.a the user's id. */
class A_2(val b: Session) {
    class Session(val a: User)
    class User(val a: String?)
}

/** A screen of the conversation list. */
open class h_2

/** The list screen: d receives each list of conversations loaded. */
class f_2(val d: (List<*>) -> Unit) : h_2()
