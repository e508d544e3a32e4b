package app.useraction

import androidx.test.core.app.ApplicationProvider
import app.conversation.model.Author
import app.conversation.model.Failed
import app.conversation.model.ImageMessage
import app.conversation.model.ImageMessageCompanion
import app.conversation.model.Message
import app.conversation.model.Pending
import app.conversation.model.TextMessage
import app.exception.BlankMessageException
import app.repository.SupportConversationKit
import com.jallania.applockpro.App
import com.jallania.applockpro.StartProgram
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The rules of the user's actions on their support conversations, against the support-chat server. */
@RunWith(StartProgram.Host::class)
class UserActionProcessorTest {
    private val kit = SupportConversationKit.get(ApplicationProvider.getApplicationContext<App>())
    private val processor = kit.processor

    private fun message(text: String, userId: String) =
        Message(UUID.randomUUID().toString(), Author(userId = userId), Pending(), Date(), Date(), TextMessage(text))

    @Test
    fun aBlankMessageIsRefusedBeforeAnythingIsQueuedOrSent() = runBlocking {
        val user = kit.user()
        val conversation = processor.createConversation(null, emptyMap())
        assertThrows(BlankMessageException::class.java) { runBlocking { processor.sendValidatedMessage(message("   ", user.id), conversation.id) } }
        assertTrue(processor.getConversationById(conversation.id)!!.messages.isEmpty())
        assertTrue(processor.createConversationWithRetry(conversation.id).messages.isEmpty())
    }

    @Test
    fun aMessageTheServerRefusesStaysInTheConversationMarkedFailed() = runBlocking {
        val user = kit.user()
        // A conversation the app knows and the server doesn't.
        val conversation = processor.syncConversation(processor.createConversation(null, emptyMap()).copy(id = "gone"))
        val sent = message("Hello?", user.id)
        processor.sendValidatedMessage(sent, conversation.id)
        assertTrue(runCatching { processor.sendMessageWithErrorHandling(sent, conversation.id) }.isFailure)
        val kept = processor.getConversationById("gone")!!.messages.filterIsInstance<Message>().single()
        assertEquals(sent.localId, kept.localId)
        assertTrue(kept.status is Failed)
    }

    @Test
    fun anImageMessageKeepsItsMediaThroughItsCompanionSerializer() {
        @Suppress("UNCHECKED_CAST")
        val serializer = ImageMessageCompanion().serializer() as KSerializer<ImageMessage>
        val image = ImageMessage("Screenshot", "https://example.com/a.png", null, "image/png", 42L, attachmentId = "a1")
        assertEquals(image, Json.decodeFromString(serializer, Json.encodeToString(serializer, image)))
    }
}
