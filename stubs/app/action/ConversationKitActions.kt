// Stand-in for the support-chat SDK's conversation kit internals (the SDK is not served), with only
// the members app.conversation.ConversationController calls. Actions and their results, the processor that runs them, the user
// and metadata storage and the background tasks that write to it.
package app.action

import app.data.Action
import app.dto.ClientDto
import app.result.Failure
import app.result.Outcome
import app.result.Success
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

interface ActionProcessor {
    suspend fun process(action: Action): Any
}

object ActionDone
object ActionIgnored

class DirectAction(val value: Any?) : Action()
class DirectResult(val value: Any?)
class ClearValue(val value: Any?) : Action()
class StoreValue(val value: Any?) : Action()
class ValueCleared(val value: Any?)
class ValueStored(val value: Any?)
class LoadPreferences : Action()
class SavePreferences(val preferences: Any?) : Action()
class PreferencesLoaded(val preferences: Any?)
class RestoreConversation : Action()
class ClearProactiveMessages : Action()
class GetProactiveMessage(val messageId: Int) : Action()
class RemoveProactiveMessage(val messageId: Int) : Action()
class ProactiveMessageLoaded(val outcome: Outcome)
class ConversationRestored(val conversation: Any?, val result: Success, val userId: String?)
class CreateUserResult(val outcome: Outcome, val sessionToken: String?)
class LoginUserResult(val outcome: Outcome)
class Unauthorized(val failure: Failure)

/** A default action handler; kind picks the original handler. */
class DefaultHandler(val kind: Int)

/** Builds the client description sent with user requests. */
interface ClientDtoProvider {
    suspend fun provide(settingsId: String, userId: String?, sessionToken: String?): ClientDto
}

/** The conversation metadata kept for the next conversation start. */
interface MetadataStore {
    suspend fun load(): Map<String, Any>?
}

/** The stored user: its id, session token and preferences, written on dispatcher. */
interface UserStorage {
    val dispatcher: CoroutineDispatcher

    suspend fun readUserId(): String?

    suspend fun readSessionToken(): String?

    suspend fun readPreferences(): Any?

    fun store(value: Any?)

    fun clear(value: Any?)

    fun savePreferences(preferences: Any?)
}

class StoreValueTask(val storage: UserStorage, val value: Any?, val completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = storage.store(value)
}

class ClearValueTask(val storage: UserStorage, val value: Any?, val completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = storage.clear(value)
}

class SavePreferencesTask(val storage: UserStorage, val preferences: Any?, val completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = storage.savePreferences(preferences)
}
