// Stand-in for an SDK-internal result callback (not served): receives whether an operation
// succeeded and its message (androidx.room.CallbackRunnable case 3 reports a failure).
package theme

interface OperationResultCallback {
    fun onResult(success: Boolean, message: String?)
}
