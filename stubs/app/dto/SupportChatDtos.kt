// Stand-ins for the support-chat SDK's REST bodies (Zendesk messaging; the SDK is not served) that
// app.api.service.ConversationApi and its callers name and the tree does not hold, with the fields
// the callers pass or read.
package app.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.json.JsonElement

typealias AppUserRequest = AppUserRequestDto
internal typealias SendMessageResponse = SendMessageResponseDto
typealias SendPostbackRequest = SendPostbackRequestDto

/**
 * An app user as the server answers it, read and written by the tree's AppUserDtoSerializer: the
 * clients and properties stay JSON.
 */
@Serializable(with = AppUserDtoSerializer::class)
data class AppUserDto(
    val id: String,
    val userId: String?,
    val givenName: String?,
    val surname: String?,
    val email: String?,
    val locale: String?,
    val signedUpAt: String?,
    val clients: List<Any?>,
    val pendingClients: List<Any?>,
    val properties: Map<String, Any?>,
) {
    /** The serializer's constructor: all ten elements are required. */
    constructor(
        seen: Int, id: String?, userId: String?, givenName: String?, surname: String?, email: String?, locale: String?,
        signedUpAt: String?, clients: List<Any?>?, pendingClients: List<Any?>?, properties: Map<String, Any?>?,
    ) : this(id ?: missing(seen), userId, givenName, surname, email, locale, signedUpAt, clients!!, pendingClients!!, properties!!)

    companion object {
        @JvmField
        val lazySerializers: Array<Lazy<KSerializer<*>>> = elementSerializers()

        // Built in a function: the array built in the static initializer failed verification.
        private fun elementSerializers(): Array<Lazy<KSerializer<*>>> = Array(10) { index ->
            lazy(LazyThreadSafetyMode.PUBLICATION) {
                when (index) {
                    7, 8 -> ListSerializer(JsonElement.serializer())
                    9 -> MapSerializer(String.serializer(), JsonElement.serializer())
                    else -> String.serializer()
                }
            }
        }

        @OptIn(kotlinx.serialization.InternalSerializationApi::class)
        private fun missing(seen: Int): Nothing {
            throwMissingFieldException(seen, 0x3ff, AppUserDtoSerializer.descriptor)
            throw IllegalStateException()
        }
    }
}

/** A postback sent by the user: its author and the tapped action, read and written by SendPostbackRequestSerializer. */
@Serializable(with = SendPostbackRequestSerializer::class)
data class SendPostbackRequestDto(val author: AuthorDto, val postback: PostbackDto)

/** Who sends a message or an activity: the client, the app user, the role ("user") and a name. */
@Serializable
data class AuthorDto(val client: ClientDto?, val appUserId: String?, val type: String, val name: String?)

/** A conversation activity (conversation:read, typing:start, typing:stop). */
@Serializable
data class ActivityDto(val type: String)

/** The message part of a file upload. */
@Serializable
data class MetadataDto(val metadata: Map<String, String>? = null)

/** The source a message came from. */
@Serializable
data class MessageSource(val type: String? = null, val id: String? = null)

/** A created or fetched app user: the user, its conversations and the session token later calls carry. */
@Serializable
internal data class AppUserResponse(
    val appUser: AppUserDto,
    val conversations: List<ConversationDto> = emptyList(),
    val sessionToken: String? = null,
    val settings: UserSettingsDto? = null,
)

/** One page of a conversation's messages. */
@Serializable
internal data class MessagesResponse(val messages: List<MessageDto>, val hasPrevious: Boolean?, val hasNext: Boolean?)

/** A message sent by the user: its author and the message (text or form response). */
@Serializable
data class SendMessageRequest(
    val author: AuthorDto,
    @Serializable(with = SendMessageDtoSerializer::class) val message: LazyHolder,
)

/** The tree's send-message bodies: LazyHolder is their base, Text.Text the text one, Text a form field. */
internal typealias TextMessageDto = Text.Text
typealias TextDto = Text

/** A form response sent by the user: the filled fields and the form message it answers. */
@Serializable
@kotlinx.serialization.SerialName("formResponse")
internal data class FormMessageDto(
    val role: String,
    val metadata: Map<String, @kotlinx.serialization.Contextual Any?>? = null,
    val payload: String? = null,
    val fields: List<@Serializable(with = SendFieldResponseDtoSerializer::class) AbstractBase>,
    val quotedMessageId: String? = null,
) : LazyHolder()

@Suppress("UNCHECKED_CAST")
object SendMessageDtoSerializer : KSerializer<LazyHolder> by (LazyHolder.Companion.serializer() as KSerializer<LazyHolder>)

@Suppress("UNCHECKED_CAST")
object SendFieldResponseDtoSerializer : KSerializer<AbstractBase> by (AbstractBase.Companion.serializer() as KSerializer<AbstractBase>)

/** The app user's locale and the SDK client it is set from. */
@Serializable
data class UpdateAppUserLocaleRequest(val locale: String, val sdkInfoId: String? = null)

/** An uploaded file's message. */
@Serializable
internal data class UploadFileResponse(val message: MessageDto)

/** The user's settings that a conversations page carries (the tree's UserSettingsDto). */
typealias SettingsDto = UserSettingsDto

/** The realtime connection's settings, read and written by the tree's RealtimeSettingsDtoSerializer. */
@Serializable(with = RealtimeSettingsDtoSerializer::class)
data class RealtimeSettingsDto(
    val enabled: Boolean,
    val baseUrl: String,
    val retryInterval: Int,
    val maxConnectionAttempts: Int,
    val connectionDelay: Int,
)

/** An action of a carousel item. */
@Serializable
data class MessageActionDto(
    val id: String? = null,
    val type: String,
    val text: String? = null,
    val uri: String? = null,
    val payload: String? = null,
)

/** The surviving app user of a user merge. */
@Serializable
data class AppUser(@kotlinx.serialization.SerialName("_id") val id: String, val userId: String = "")
