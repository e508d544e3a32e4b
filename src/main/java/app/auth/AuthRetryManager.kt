/*
 * Runs a caller's suspend block that yields an ActionResult. It first decodes the conversation's
 * JWT to see whether it has expired. An expired token, or an HTTP 401 from the block, sends the
 * block through retryLoop. In retryLoop, each pass calls retryWithLock and then runs the block
 * again. An HTTP 403 goes to recoverFromError instead. The attempts and wasExpired fields are
 * shared by every call on one instance. wrapResult turns a final failure into an AuthResult and
 * disconnects the realtime hub.
 */
package app.auth

import app.conversation.model.RetrySettings
import app.conversation3.AuthSession
import app.conversation3.ConversationsFailure
import app.conversation3.ConversationsResult
import app.data.ActionResult
import app.data.AuthResult
import app.data.JwtRefreshedResult
import app.errors.ExpiredJwtException
import app.icons.JwtDecoder
import app.jwt.isExpired
import app.jwt.valueOrNull
import app.network.HttpStatusException
import app.realtime.RealtimeConnection
import app.useraction.UserActionProcessor
import java.net.HttpURLConnection
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withTimeout

/**
 * Runs requests with retries on authentication errors and expired tokens.
 */
public class AuthRetryManager(
    private val api: UserActionProcessor,
    private val hub: RealtimeConnection,
    private val settings: RetrySettings,
) {
    /**
     * Counts retries across calls and is checked against settings.maxRetries; retryLoop resets it
     * to 0 after any successful block.
     */
    private var attempts = 0
    /**
     * Set true only when the block succeeds inside retryLoop, which ends that loop and makes it
     * return the block's result.
     */
    private var wasExpired = false
    private val cache = JwtDecoder(2)
    private val mutex = Mutex()

    public suspend fun fetchWithRetry(
        block: suspend () -> ActionResult,
    ): ActionResult? {
        return try {
            val convo = api.inMemoryDataSource.getConversation()
            val userId = convo.jwt
            // srv is null when the conversation has no jwt or decoding yields no value, so
            // aboutToExpire is false and the block runs once directly.
            val srv: KeyRecord? = if (userId != null) valueOrNull(cache.decode(userId)) else null
            val aboutToExpire =
                (srv?.let { isExpired(it) } == true)

            // With maxRetries 3 and attempts already 3, an expired token skips retrying and the
            // block runs as is.
            if (aboutToExpire && attempts < settings.maxRetries) {
                // Cleared so a success left over from an earlier call does not end the new loop at
                // once.
                wasExpired = false
                retryLoop(ExpiredJwtException(), block)
            } else {
                block()
            }
        } catch (ex: HttpStatusException) {
            // Any HttpStatusException thrown by the block at 51 or by retryLoop at 49 lands here;
            // statuses other than 403 and 401 are rethrown.
            when (ex.code) {
                HttpURLConnection.HTTP_FORBIDDEN -> recoverFromError(ex)
                HttpURLConnection.HTTP_UNAUTHORIZED -> {
                    wasExpired = false
                    retryLoop(ex, block)
                }
                else -> throw ex
            }
        }
    }

    /**
     * The retried flag lives in the in-memory data source, so only the first 403 gets a
     * JwtRefreshedResult; later ones get a failure from wrapResult.
     */
    public suspend fun recoverFromError(exception: HttpStatusException): ActionResult {
        val expired = api.inMemoryDataSource.wasAuthRetried()
        if (expired) {
            return wrapResult(exception)
        }
        api.inMemoryDataSource.setAuthRetried(true)
        hub.disconnect()

        val convo = api.inMemoryDataSource.getConversation()
        val id = convo.jwt?.let { convo.jwt }
        return if (id != null) {
            JwtRefreshedResult(id)
        } else {
            wrapResult(exception)
        }
    }

    /**
     * A non-cancellation failure raises attempts and is rethrown once the limit is reached; with
     * maxRetries 2, two failures give attempts 1 and then 2, and the second is thrown. If the loop
     * exits with no success, for example when it is entered with attempts already at the limit,
     * wrapResult(error) is returned.
     */
    public suspend fun retryLoop(
        error: Exception,
        block: suspend () -> ActionResult,
    ): ActionResult? {
        var result: ActionResult? = null

        while (true) {
            if (attempts >= settings.maxRetries || wasExpired) {
                break
            }
            retryWithLock(error)

            try {
                result = block()
                wasExpired = true
                attempts = 0
            }
            catch (e: Exception) {
                // Cancellation is rethrown at once and never counted as a retry.
                if (e is CancellationException) {
                    throw e
                } else {
                    attempts++
                    if (attempts >= settings.maxRetries) {
                        throw e
                    }
                }
            }
        }
        return if (!wasExpired) {
            wrapResult(error)
        } else {
            result
        }
    }

    /**
     * Returns as soon as there is no decodable token, the token is not expired, or attempts reach
     * the limit. Otherwise it locks the mutex and checks the token again.
     */
    public suspend fun retryWithLock(exception: Exception) {
        while (true) {
            val convo = api.inMemoryDataSource.getConversation()
            val userId = convo.jwt
            val srv: KeyRecord? = if (userId != null) valueOrNull(cache.decode(userId)) else null
            if (srv == null || !isExpired(srv) || attempts >= settings.maxRetries) {
                return
            }

            // When another caller already holds the lock, only wait for it and check the token again.
            val isLocked = mutex.isLocked
            mutex.lock()
            try {
                // Only a caller that found the mutex free waits, for settings.timeout converted to
                // milliseconds, and then increments attempts. Callers that found it held just lock
                // and unlock.
                if (!isLocked) {
                    try {
                        val amount = settings.timeoutUnit.toMillis(settings.timeout)
                        val name =
                            withTimeout(amount) {
                                suspendCancellableCoroutine<String> { }
                            }
                        api.setUserDisplayName(name)
                        attempts++
                    } catch (e: Exception) {
                        if (e is CancellationException) {
                            throw e
                        }
                    }
                }
            } finally {
                // Runs even when a cancellation is rethrown, so a waiting caller never keeps the
                // mutex.
                mutex.unlock()
            }
        }
    }

    /**
     * Always disconnects the hub; a null exception becomes an AuthSession(Unit) success, and
     * anything else becomes a ConversationsFailure.
     */
    public fun wrapResult(exception: Throwable?): AuthResult {
        var processor = hub
        processor.disconnect()
        var convo: ConversationsResult =
            if (exception != null) {
                ConversationsFailure(exception)
            } else {
                AuthSession(Unit)
            }
        return AuthResult(convo)
    }
}
