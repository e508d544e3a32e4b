/*
 * Waits for the server's answer to one file upload and hands it to a suspended caller. onUpdate
 * decodes the first event of each update and completes the continuation only when that event names
 * the same message id as messageId. The other callbacks either ignore the event or fail the
 * continuation with an exception. Every path that completes the continuation removes this listener
 * from the transport before resuming it.
 */
package app.realtime

import app.conversation.model.Message
import app.messages.toMessage
import config.BuildConfig
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.SerializationException
import org.json.JSONException
import org.json.JSONObject
import sync.SyncCallback
import sync.SyncErrorCode
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.resume

/*
  If the file upload is successful, the server will create an outbound message based on it,
    which is passed back through the continuation.

  Otherwise, an "upload:failed" event will be sent to the client instead.
*/
internal class UploadResponseListener(
    private val connection: RealtimeConnection,
    private val continuation: CancellableContinuation<Message>,
    private val messageId: String?
) : SyncCallback {

    override fun onUpdate(channel: String, data: String) {
        val jsonData = JSONObject(data)
        val events = jsonData.getJSONArray("events")
        try {
            // Only the first event is looked at; an empty array throws here and lands in the catch
            // below.
            val firstEvent = events.getJSONObject(0)
            val wsFayeMessage = connection.json.decodeFromString(WsFayeMessageDto.serializer(), firstEvent.toString())
            // Types other than these two are ignored and the listener stays registered.
            when (wsFayeMessage.type) {
                "message" -> {
                    val outboundMessage = wsFayeMessage.message

                    // Events for other uploads fall through, leaving the listener waiting.
                    if (outboundMessage?.id == messageId) {
                        connection.transport.removeListener(this)
                        val response = outboundMessage!!.toMessage()
                        continuation.resume(response)
                    }
                }
                "upload:failed" -> {
                    val failedMessageId = try {
                        // A missing data object or messageId key gives null, which only matches a
                        // null messageId.
                        firstEvent.getJSONObject("data").getString("messageId")
                    } catch (jsonException: JSONException) {
                        null
                    }

                    if (failedMessageId == messageId) {
                        connection.transport.removeListener(this)
                        val mess = "Failed to upload file"
                        continuation.resumeWithException(UnsupportedOperationException(mess))
                    }
                }
            }
        } catch (exception: Exception) {
            events.toString()
            BuildConfig.logLevel
            // Any decoding or conversion failure ends the wait with that same exception.
            connection.transport.removeListener(this)
            continuation.resumeWithException(exception)
        }
    }

    override fun onStart() {
        connection.transport.removeListener(this)
        val mess = "Faye disconnected from server"
        continuation.resumeWithException(IllegalStateException(mess))
    }

    /**
     * Ignored, as is onComplete; neither removes the listener nor completes the wait.
     */
    override fun onMessage(message: String) = Unit

    override fun onWarning(message: String) {
        connection.transport.removeListener(this)
        val mess = "Faye client unsubscribed from channel"
        continuation.resumeWithException(IllegalStateException(mess))
    }

    override fun onError(error: SyncErrorCode, exception: Exception) {
        error.name
        BuildConfig.logLevel
        connection.transport.removeListener(this)
        val mess = "Faye client listener error"
        continuation.resumeWithException(IllegalStateException(mess))
    }

    override fun onComplete() = Unit
}
