// Stand-in for the support-chat SDK's proactive-messaging entry (not served): the running
// messaging session, if any. The in-memory chat has no server session, so there is none until a
// caller sets one.
package proactive

object MessagingEntry {
    class Session(val config: Any?)

    @JvmField
    var current: Session? = null

    @JvmStatic
    fun getSession(): Session? = current
}
