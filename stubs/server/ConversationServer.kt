/*
 * Stand-in for the support-chat server that the conversation pieces call (app.api.service
 * .ConversationApi and WaitTimeApi): app users with their clients, their conversations and the
 * messages in them, kept in memory. Replies take the shapes of the tree's app.dto classes
 * (ConversationDto, MessageDto, ParticipantDto, ConversationResponseDto, ConversationsResponseDto
 * with the user's settings: no realtime channel) and WaitTimeDataResponse. Bodies with no
 * class in the tree are read plainly by their names: a created user is answered with its appUser,
 * conversations and sessionToken (which later calls' Authorization must carry, as it is or in
 * base64), a messages page with messages, hasPrevious and hasNext, a sent message with
 * {author, message}, an upload with {message}.
 */
package server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import java.time.Instant
import java.util.Base64
import java.util.UUID

class ConversationServer {
    private class User(val json: JsonObject, val token: String) {
        val id: String get() = json.get("_id").asString
    }

    private class Conversation(val id: String, val type: String, val user: User, val createdAt: Double) {
        var metadata: JsonElement = JsonNull.INSTANCE
        var lastUpdatedAt = createdAt
        var lastRead = createdAt
        val messages = mutableListOf<JsonObject>()
    }

    private class Part(val fileName: String?, val type: String?, val bytes: ByteArray)

    private val users = mutableMapOf<String, User>()
    private val conversations = LinkedHashMap<String, Conversation>()
    private val files = mutableMapOf<String, Part>()
    private var next = 0

    private fun newId(prefix: String) = "$prefix${++next}"

    private fun now() = System.currentTimeMillis() / 1000.0

    @Synchronized
    fun handle(call: Call): Reply {
        // v2/apps/{appId}/appusers/... or v2/apps/{appId}/conversations/...
        val p = call.path.drop(3)
        if (p == listOf("appusers") && call.method == "POST") return createUser(call)
        if (p.size == 4 && p[2] == "files" && call.method == "GET") {
            val file = files[p[3]] ?: return notFound()
            return Reply(200, file.bytes, file.type ?: "application/octet-stream")
        }
        val user = authorized(call) ?: return json(401, mapOf("error" to "unknown or missing session token"))
        val route = p.drop(2).firstOrNull() to call.method
        if (p.getOrNull(0) == "appusers") {
            if (p.getOrNull(1) != user.id) return json(403, mapOf("error" to "not this user"))
            return when (route) {
                null to "GET" -> json(200, userReply(user, null))
                null to "PUT" -> {
                    call.json().entrySet().forEach { (key, value) -> if (key in USER_FIELDS) user.json.add(key, value) }
                    Reply(200, ByteArray(0))
                }
                "conversations" to "POST" -> json(201, conversationReply(startConversation(user, call.json())))
                "conversations" to "GET" -> {
                    val own = conversations.values.filter { it.user == user }.sortedByDescending { it.lastUpdatedAt }
                    val offset = call.query["offset"]?.toIntOrNull() ?: 0
                    json(200, mapOf(
                        "settings" to SETTINGS,
                        "conversations" to own.drop(offset).take(PAGE).map { conversationJson(it, true) },
                        "conversationsPagination" to mapOf("hasMore" to (own.size > offset + PAGE)),
                        "appUser" to user.json, "appUsers" to mapOf(user.id to user.json),
                    ))
                }
                "clients" to "PUT" -> {
                    val client = user.json.getAsJsonArray("clients").map { it.asJsonObject }
                        .find { it.get("id")?.asString == p.getOrNull(3) } ?: return notFound()
                    call.json().entrySet().forEach { (key, value) -> client.add(key, value) }
                    Reply(200, ByteArray(0))
                }
                else -> notFound()
            }
        }
        val conversation = conversations[p.getOrNull(1)] ?: return notFound()
        if (conversation.user != user) return json(403, mapOf("error" to "not this user's conversation"))
        return when (route) {
            null to "GET" -> json(200, conversationReply(conversation))
            null to "PUT" -> {
                conversation.metadata = call.json().get("metadata") ?: JsonNull.INSTANCE
                json(200, conversationReply(conversation))
            }
            "messages" to "GET" -> {
                val before = call.query["before"]?.toDoubleOrNull()?.takeIf { it > 0 } ?: Double.MAX_VALUE
                val earlier = conversation.messages.filter { it.get("received").asDouble < before }
                json(200, mapOf("messages" to earlier.takeLast(PAGE), "hasPrevious" to (earlier.size > PAGE),
                    "hasNext" to (earlier.size < conversation.messages.size)))
            }
            "messages" to "POST" -> {
                val request = call.json()
                val author = request.getAsJsonObject("author")
                json(201, mapOf("messages" to listOf(add(conversation, typed(request.get("message")), author))))
            }
            "postback" to "POST", "activity" to "POST" -> {
                // A read activity marks the business's messages so far as read.
                val activity = call.json().getAsJsonObject("activity")
                if (activity?.get("type")?.asString.orEmpty().contains("read")) conversation.lastRead = now()
                Reply(200, ByteArray(0))
            }
            "referral" to "POST" -> {
                val request = call.json()
                request.getAsJsonArray("messages")?.forEach { add(conversation, it.asJsonObject, null) }
                json(200, conversationReply(conversation))
            }
            "files" to "POST" -> {
                val parts = parts(call)
                val file = parts.values.find { it.fileName != null } ?: return json(400, mapOf("error" to "no file part"))
                val fileId = UUID.randomUUID().toString()
                files[fileId] = file
                val message = parts["message"]?.let { gson.fromJson(String(it.bytes), JsonObject::class.java) } ?: JsonObject()
                message.addProperty("type", if (file.type.orEmpty().startsWith("image/")) "image" else "file")
                message.addProperty("mediaUrl", "${call.base}/v2/apps/${call.path[2]}/conversations/${conversation.id}/files/$fileId")
                message.addProperty("mediaType", file.type)
                message.addProperty("mediaSize", file.bytes.size)
                val author = parts["author"]?.let { gson.fromJson(String(it.bytes), JsonObject::class.java) }
                json(201, mapOf("message" to add(conversation, message, author)))
            }
            else -> notFound()
        }
    }

    /**
     * A conversation's place in the queue for an agent: the conversations whose last message is
     * the user's, first come first served. isInitialRouting: no agent has answered it yet.
     */
    @Synchronized
    fun waitTime(call: Call): Reply {
        authorized(call) ?: return json(401, mapOf("error" to "unknown or missing session token"))
        val conversation = conversations[call.path.last()] ?: return notFound()
        val queue = conversations.values.filter { it.messages.lastOrNull()?.get("role")?.asString == "user" }
            .sortedBy { waiting -> waiting.messages.takeLastWhile { it.get("role").asString == "user" }.first().get("received").asDouble }
        return json(200, mapOf("waitTimeData" to mapOf(
            "queuePosition" to queue.indexOf(conversation) + 1, "lowestQueuePosition" to queue.size,
            "responseTimeDto" to null, "isInitialRouting" to conversation.messages.none { it.get("role").asString == "business" },
        )))
    }

    private fun createUser(call: Call): Reply {
        val request = call.json()
        val appUser = JsonObject()
        appUser.addProperty("_id", UUID.randomUUID().toString())
        USER_FIELDS.forEach { appUser.add(it, request.get(it) ?: JsonNull.INSTANCE) }
        appUser.addProperty("signedUpAt", Instant.now().toString())
        appUser.add("clients", JsonArray().apply { request.get("client")?.let { add(it) } })
        appUser.add("pendingClients", JsonArray())
        appUser.add("properties", request.get("properties") ?: JsonObject())
        val user = User(appUser, UUID.randomUUID().toString())
        users[user.id] = user
        request.getAsJsonObject("conversation")?.let { startConversation(user, it) }
        return json(201, userReply(user, user.token))
    }

    private fun userReply(user: User, sessionToken: String?) = mapOf(
        "appUser" to user.json, "sessionToken" to sessionToken,
        "conversations" to conversations.values.filter { it.user == user }.map { conversationJson(it, true) },
    )

    private fun startConversation(user: User, request: JsonObject): Conversation {
        val conversation = Conversation(newId("c"), request.get("type")?.asString ?: "personal", user, now())
        conversation.metadata = request.get("metadata") ?: JsonNull.INSTANCE
        conversations[conversation.id] = conversation
        request.getAsJsonArray("messages")?.forEach { add(conversation, it.asJsonObject, null) }
        return conversation
    }

    /**
     * A sent message body as the client's serializer writes it, ["text", {...}] (the type, then the
     * fields; a form response's fields the same way), or as {"type": "text", ...}: as the latter.
     */
    private fun typed(sent: JsonElement): JsonObject {
        if (sent.isJsonObject) return sent.asJsonObject
        val (type, fields) = sent.asJsonArray.toList()
        return fields.asJsonObject.deepCopy().apply {
            addProperty("type", type.asString)
            getAsJsonArray("fields")?.let { given -> add("fields", JsonArray().apply { given.forEach { add(typed(it)) } }) }
        }
    }

    /** Stores a message: its fields as sent, the author and time set here. */
    private fun add(conversation: Conversation, sent: JsonObject, author: JsonObject?): JsonObject {
        val message = JsonObject()
        MESSAGE_FIELDS.forEach { message.add(it, sent.get(it) ?: JsonNull.INSTANCE) }
        message.addProperty("id", newId("m"))
        val role = author?.get("type")?.asString ?: sent.get("role")?.asString ?: "business"
        message.addProperty("role", role)
        message.addProperty("authorId", if (role == "user") conversation.user.id else sent.get("authorId")?.asString ?: "business")
        author?.get("name")?.let { message.add("name", it) }
        if (message.get("type").isJsonNull) message.addProperty("type", "text")
        message.addProperty("received", now())
        conversation.messages += message
        conversation.lastUpdatedAt = message.get("received").asDouble
        return message
    }

    private fun conversationReply(conversation: Conversation) = mapOf(
        "conversation" to conversationJson(conversation, false),
        "messages" to conversation.messages.takeLast(PAGE), "hasPrevious" to (conversation.messages.size > PAGE),
        "appUser" to conversation.user.json, "appUsers" to mapOf(conversation.user.id to conversation.user.json),
    )

    private fun conversationJson(conversation: Conversation, withLastMessage: Boolean) = mapOf(
        "id" to conversation.id, "displayName" to null, "description" to null, "iconUrl" to null,
        "type" to conversation.type, "isDefault" to (conversations.values.firstOrNull { it.user == conversation.user } == conversation),
        "appMakers" to emptyList<Any>(), "appMakerLastRead" to null, "lastUpdatedAt" to conversation.lastUpdatedAt,
        "participants" to listOf(mapOf(
            "id" to "p-${conversation.id}", "appUserId" to conversation.user.id, "lastRead" to conversation.lastRead,
            "unreadCount" to conversation.messages.count { it.get("role").asString != "user" && it.get("received").asDouble > conversation.lastRead },
        )),
        "messages" to if (withLastMessage) conversation.messages.takeLast(1) else null,
        "status" to "active", "metadata" to conversation.metadata, "createdAt" to conversation.createdAt,
    )

    /** The user whose session token the Authorization header carries, as it is or base64-encoded. */
    private fun authorized(call: Call): User? {
        val header = call.headers.getFirst("Authorization") ?: return null
        val decoded = runCatching { String(Base64.getDecoder().decode(header.substringAfter(' '))) }.getOrDefault("")
        return users.values.find { header.contains(it.token) || decoded.contains(it.token) }
    }

    /** A multipart body's parts by name. */
    private fun parts(call: Call): Map<String, Part> {
        val boundary = "--" + call.headers.getFirst("Content-Type").orEmpty().substringAfter("boundary=").trim('"')
        // ISO-8859-1 keeps every byte of a binary part as one character.
        return String(call.body, Charsets.ISO_8859_1).split(boundary).drop(1).dropLast(1).associate { raw ->
            val head = raw.substringBefore("\r\n\r\n")
            val field = { name: String -> Regex("$name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) }
            val type = Regex("(?i)content-type: *([^\r\n;]+)").find(head)?.groupValues?.get(1)
            field("name").orEmpty() to Part(field("filename"), type, raw.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1))
        }
    }

    private companion object {
        const val PAGE = 50

        /** The user's settings a conversations page carries: no realtime channel, no typing activity. */
        val SETTINGS = mapOf(
            "realtime" to mapOf("enabled" to false, "baseUrl" to "", "retryInterval" to 0, "maxConnectionAttempts" to 0, "connectionDelay" to 0),
            "typing" to mapOf("enabled" to false),
        )
        val USER_FIELDS = listOf("userId", "givenName", "surname", "email", "locale")
        val MESSAGE_FIELDS = listOf(
            "authorId", "role", "subroles", "name", "avatarUrl", "received", "type", "text", "textFallback", "altText",
            "payload", "metadata", "mediaUrl", "mediaType", "mediaSize", "coordinates", "location", "actions", "items",
            "displaySettings", "blockChatInput", "fields", "quotedMessageId", "source", "attachmentId", "htmlText",
        )
    }
}
