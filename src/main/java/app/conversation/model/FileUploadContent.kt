package app.conversation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents a file upload component
 *
 * @param uri: The uri for the file to be uploaded
 * @param name: The name of the document
 * @param size: The size of the file
 * @param mimeType: The mime-type of the file
 * @param sourceType the source of the message @see [SourceType]
 *
 */
@Serializable
@SerialName("file_upload")
internal data class FileUploadContent constructor(
    val uri: String,
    val name: String,
    val size: Long,
    val mimeType: String,
    val sourceType: SourceType = SourceType.BOT
) : ComponentBase(MessageType.FILE_UPLOAD) {

    /**
     * Prints the type as "FileUpload" with every field, including the full uri. sourceType shows
     * BOT when the caller gave none.
     */
    override fun toString(): String =
        "FileUpload(uri=$uri, name=$name, size=$size, mimeType=$mimeType, sourceType=$sourceType)"
}
