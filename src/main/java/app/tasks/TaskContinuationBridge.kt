package app.tasks

import android.graphics.Bitmap
import callbacks.CopyCallback
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import Jn.Q_2
import Jn.e_2
import Jn.h_2
import Jn.p_2
import Jn.t_2
import Ol.g_2
import rm.l
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class TaskContinuationBridge(
    val continuation: l<Any?>,
) : OnCompleteListener<Any?>, h_2<Any?>, CopyCallback {

    override fun onComplete(task: Task<Any?>) {
        // The exception is checked first, so a failed task never reaches task.result.
        task.exception?.let { continuation.resumeWithException(it) } ?: if (task.isCanceled) {
            // Cancellation goes through a(null) instead of resume or resumeWithException.
            continuation.a(null)
        } else {
            // task.result is read only once an exception and cancellation are both ruled out.
            continuation.resume(task.result)
        }
    }

    // Retrofit callback
    override fun i(call: e_2<Any?>, e: Throwable) {
        continuation.resumeWithException(e)
    }

    // Retrofit callback
    override fun o(call: e_2<Any?>, response: Q_2<Any?>) {
        if (response.a.h()) {
            // A successful response with a null body fails, with the method named in the message.
            response.b?.let { continuation.resume(it) } ?: run {
                val request = call.request()
                val invocation = request.e[t_2::class.java] as t_2
                val method = invocation.a
                val responseType = "${method.name}.${invocation.c.name}"

                continuation.resumeWithException(
                    g_2("Response from $responseType was null but response body type was declared as non-null")
                )
            }
        } else continuation.resumeWithException(p_2(response))
        }

    // CopyCallback
    override fun onEmpty() = continuation.resume(null)

    /**
     * A null placeholder resumes with null, the same value onEmpty gives.
     */
    override fun onResult(placeholder: Bitmap?) = continuation.resume(placeholder)
}
