/*
 * Adapts three callback styles (a Play services Task completion, a Retrofit Call callback and
 * CopyCallback) onto one CancellableContinuation, so a suspended caller resumes with the value, an
 * exception or a cancellation. Each instance should receive only one callback, since resuming a
 * continuation twice throws IllegalStateException.
 */
package app.tasks

import android.graphics.Bitmap
import callbacks.CopyCallback
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Invocation
import retrofit2.Response
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class TaskContinuationBridge(
    val continuation: CancellableContinuation<Any?>,
) : OnCompleteListener<Any?>, Callback<Any?>, CopyCallback {

    override fun onComplete(task: Task<Any?>) {
        // The exception is checked first because reading task.result on a failed task would throw;
        // only a task without an exception is then tested for cancellation.
        task.exception?.let { continuation.resumeWithException(it) } ?: if (task.isCanceled) {
            // Cancellation goes through cancel(null) instead of resume or resumeWithException.
            continuation.cancel(null)
        } else {
            // A successful task resumes with its result, which may be null.
            continuation.resume(task.result)
        }
    }

    // Retrofit callback
    override fun onFailure(call: Call<Any?>, e: Throwable) {
        continuation.resumeWithException(e)
    }

    // Retrofit callback
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        // isSuccessful covers codes 200 to 299; a 404, for example, resumes with HttpException
        // wrapping the response.
        if (response.isSuccessful) {
            // A successful response with a null body is not passed on as null; it becomes an
            // exception naming the service method.
            response.body()?.let { continuation.resume(it) } ?: run {
                val request = call.request()
                // The cast relies on Retrofit tagging each request it builds with an Invocation,
                // and fails with ClassCastException for a request without that tag.
                val invocation = request.tag(Invocation::class.java) as Invocation
                val method = invocation.method()
                // For a service interface com.example.Api and method fetch, this gives
                // "com.example.Api.fetch".
                val responseType = "${invocation.service().name}.${method.name}"

                continuation.resumeWithException(
                    KotlinNullPointerException("Response from $responseType was null but response body type was declared as non-null")
                )
            }
        } else continuation.resumeWithException(HttpException(response))
        }

    // CopyCallback
    override fun onEmpty() = continuation.resume(null)

    /**
     * The bitmap may itself be null, so to the caller a null result looks the same as onEmpty.
     */
    override fun onResult(placeholder: Bitmap?) = continuation.resume(placeholder)
}
