// Stand-in for the support-chat SDK's conversation kit internals (the SDK is not served), with only
// the members app.conversation.ConversationController calls. A controller action, its status and state.
package app.conversation

class ControllerAction(val kind: Int)

enum class ControllerStatus { IDLE }

class ControllerState(
    val status: ControllerStatus,
    val a: Int, val b: Int, val c: Int, val d: Int, val e: Int, val f: Int, val g: Int, val h: Int,
    val first: String, val second: String, val third: String,
    val flag: Boolean,
)
