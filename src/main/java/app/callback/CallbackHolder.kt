package app.callback

/**
 * Holds a one-shot callback for a Boolean activity result: ResultCallback (kind 10) calls it with
 * the result and then clears it.
 */
class CallbackHolder {
    var callback: ((Boolean) -> Unit)? = null
}
