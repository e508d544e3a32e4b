// Stand-in for the support-chat SDK's REST client configuration (the SDK is not served): the
// conversation and wait-time services, the app and the app user they are called for (set once
// the server has created the user), and the file upload, whose file is read from its content URI.
package app.api

import android.content.ContentResolver
import android.net.Uri
import app.api.service.ConversationApi
import app.api.service.WaitTimeApi
import app.dto.MessageDto
import app.dto.UploadFileDto
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

internal class ApiConfig(
    val conversationApi: ConversationApi,
    val waitTimeApi: WaitTimeApi,
    val appId: String,
    private val contentResolver: ContentResolver,
) {
    /** The app user the calls are made for, "" until the server has created one. */
    var appUserId: String = ""

    /** Uploads the file to the conversation; the server's message for it. */
    suspend fun uploadFile(authorization: String, conversationId: String, file: UploadFileDto): MessageDto {
        val upload = file.upload
        val bytes = contentResolver.openInputStream(Uri.parse(upload.uri))?.use { it.readBytes() }
            ?: throw java.io.FileNotFoundException(upload.uri)
        val part = MultipartBody.Part.createFormData("source", upload.name, bytes.toRequestBody(upload.mimeType.toMediaTypeOrNull()))
        val response = conversationApi.uploadFile(authorization, appId, conversationId, file.author, file.metadata, part)
        return (response ?: throw IllegalStateException("The server sent no message for the file")).message
    }
}
