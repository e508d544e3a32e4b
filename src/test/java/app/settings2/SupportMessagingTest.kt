package app.settings2

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.auth.toAuthHeader
import app.config.AppConfig
import app.injection.AppComponent
import app.repository.SupportConversationKit
import app.support.ZendeskSupportRepository
import com.jallania.applockpro.App
import com.jallania.applockpro.StartProgram
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import server.ProgramServer
import zendesk.messaging.android.internal.conversationscreen.ConversationFragment
import zendesk.messaging.android.internal.conversationslistscreen.ConversationListFragment
import zendesk.messaging.android.internal.messagingscreen.MessagingActivity

/**
 * Support messaging as the settings' support request opens it (SettingsEvent.SupportRequest runs
 * openZendeskMessaging): the conversation screen over the support-chat server.
 */
@RunWith(StartProgram.Host::class)
class SupportMessagingTest {
    private val app = ApplicationProvider.getApplicationContext<App>()
    private val kit get() = SupportConversationKit.get(app)
    private lateinit var activity: MessagingActivity

    private fun runUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** The support screen the settings' support request starts. */
    private fun openSupport(): ConversationFragment {
        val repository = (app.generatedComponent() as AppComponent).zendeskSupportRepositoryProvider.get() as ZendeskSupportRepository
        runBlocking { openZendeskMessaging(repository, app) }
        activity = Robolectric.buildActivity(MessagingActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val screen = activity.supportFragmentManager.fragments.single() as ConversationFragment
        runUntil("the conversation") { screen.viewModel.uiState.value.conversation != null }
        return screen
    }

    private fun View.texts(): List<String> = when (this) {
        is EditText -> emptyList()
        is Button -> emptyList()
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    private inline fun <reified T : View> View.find(noinline match: (T) -> Boolean = { true }): T = all().filterIsInstance<T>().first(match)

    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).all() } } ?: emptyList())

    /** A call to the support-chat server as the app user (as an agent's console would make it). */
    private fun server(path: String, body: JSONObject? = null): JSONObject {
        val user = kit.inMemory.getUser()
        val request = Request.Builder().url("${AppConfig.server}/v2/apps/${SupportConversationKit.APP_ID}/$path")
            .header("Authorization", user.toAuthHeader())
        body?.let { request.post(it.toString().toRequestBody("application/json".toMediaType())) }
        return OkHttpClient().newCall(request.build()).execute().use { JSONObject(it.body!!.string()) }
    }

    private fun storedTexts(conversationId: String): List<String> {
        val messages = server("conversations/$conversationId/messages").getJSONArray("messages")
        return (0 until messages.length()).map { messages.getJSONObject(it).getString("text") }
    }

    @Test
    fun aMessageSentFromTheScreenIsStoredByTheServerAndListed() {
        val screen = openSupport()
        val conversationId = screen.viewModel.uiState.value.conversation!!.id
        send(screen, "My lock screen does not show")
        assertEquals(listOf("My lock screen does not show"), storedTexts(conversationId))
    }

    /** The user types [text] on the conversation screen and sends it; the server stores it. */
    private fun send(screen: ConversationFragment, text: String) {
        val conversationId = screen.viewModel.uiState.value.conversation!!.id
        screen.requireView().find<EditText>().setText(text)
        screen.requireView().find<Button> { it.text == "Send" }.performClick()
        runUntil("the sent message") { "You: $text" in screen.requireView().texts() && text in storedTexts(conversationId) }
    }

    /** The fragment the messaging screen shows once its transaction has run. */
    private inline fun <reified T> shown(): T {
        runUntil("the next screen") { activity.supportFragmentManager.fragments.singleOrNull() is T }
        return activity.supportFragmentManager.fragments.single() as T
    }

    /** The app users the support-chat server holds. */
    private fun serverUsers() = (ProgramServer.conversations.javaClass.getDeclaredField("users").apply { isAccessible = true }
        .get(ProgramServer.conversations) as Map<*, *>).size

    @Test
    fun theConversationListShowsTheUsersConversationsNewestFirstAndOpensOne() {
        val users = serverUsers()
        var screen = openSupport()
        assertEquals(users + 1, serverUsers()) // the first opening makes one app user
        val first = screen.viewModel.uiState.value.conversation!!.id
        send(screen, "First question")
        screen.requireView().find<Button> { it.text == "Conversations" }.performClick()
        var list = shown<ConversationListFragment>()
        list.requireView().find<Button> { it.text == "New conversation" }.performClick()
        screen = shown<ConversationFragment>()
        runUntil("the new conversation") { screen.viewModel.uiState.value.conversation?.id.let { it != null && it != first } }
        send(screen, "Second question")
        screen.requireView().find<Button> { it.text == "Conversations" }.performClick()
        list = shown<ConversationListFragment>()
        val asked = listOf("Second question", "First question")
        runUntil("both conversations listed") { list.requireView().texts().filter { it in asked } == asked }
        assertEquals(2, server("appusers/${kit.inMemory.getUser().id}/conversations").getJSONArray("conversations").length()) // no empty one beside them
        list.requireView().find<TextView> { it.text == "First question" }.performClick()
        screen = shown<ConversationFragment>()
        runUntil("the first conversation") { screen.viewModel.uiState.value.conversation?.id == first && "You: First question" in screen.requireView().texts() }
    }

    private fun reply(conversationId: String, text: String) {
        server("conversations/$conversationId/messages", JSONObject().put("author", JSONObject().put("type", "business").put("name", "Ada"))
            .put("message", JSONObject().put("type", "text").put("text", text)))
    }

    @Test
    fun aHelpCentreArticleInAReplyOpensInTheArticleViewer() {
        var screen = openSupport()
        val conversationId = screen.viewModel.uiState.value.conversation!!.id
        reply(conversationId, "See ${AppConfig.server}/hc/en-us/articles/102")
        activity.finish()
        screen = openSupport()
        runUntil("the reply") { screen.requireView().texts().any { it.startsWith("Ada: See ") } }
        screen.requireView().find<TextView> { it.text.startsWith("Ada: See ") }.performClick()
        runUntil("the article") {
            val sheet = screen.childFragmentManager.findFragmentByTag("GuideArticleViewerBottomSheetFragment")
            sheet?.view?.texts()?.contains("Forgotten PIN") == true
        }
        val sheet = screen.childFragmentManager.findFragmentByTag("GuideArticleViewerBottomSheetFragment")!!
        assertTrue(sheet.requireView().texts().any { it.startsWith("On the lock screen, tap Forgot password") })
        assertTrue("recovery-question.png" in sheet.requireView().texts())
        sheet.requireView().find<Button> { it.text == "Close" }.performClick()
        runUntil("the sheet to close") { screen.childFragmentManager.findFragmentByTag("GuideArticleViewerBottomSheetFragment") == null }
    }
}
