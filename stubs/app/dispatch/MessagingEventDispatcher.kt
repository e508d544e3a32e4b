// Stand-in for the support-chat SDK's messaging event dispatcher (the SDK is not served): it hands
// each event to the given function.
package app.dispatch

class MessagingEventDispatcher(val dispatcher: (Any) -> Unit)
