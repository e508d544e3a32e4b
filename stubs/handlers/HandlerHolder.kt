// Stand-in for the SDK class whose broadcast receiver R8 merged into MultiReceiver's last case
// (it posts its work to its own handler, run by DispatchRunnable id 20); the SDK is not served and
// the program never builds one. Only the called member.
package handlers

interface HandlerHolder : app.work.PendingWork {
    val handler: Any?
}
