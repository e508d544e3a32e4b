/*
 * Tracks wait-time and queue-position estimates for one conversation and publishes them as a
 * TimeContext in stateFlow. retryDelay asks the bridge's assignAgent once, then repeats after
 * randomized, capped exponential delays until its coroutine is cancelled or a request throws.
 * retryOnError decides whether a thrown error earns another attempt. launchPostback reads the
 * current state and sends one of two signals to pushChannel, while the emit methods feed
 * retryChannel. Both config flags gate the work, and conversationId must be set before polling.
 */
package app.routing

import app.backoff.BackoffPolicy
import app.conversation2.ConversationListenerAdapter
import app.conversation2.HeadRetrySignal
import app.conversation2.SoundInputBinding
import app.conversation3.AuthSession
import app.conversation3.ConversationApi
import app.conversation3.ConversationsFailure
import app.core.IllegalBranchException
import app.flow.ActionFlow
import app.network.HttpStatusException
import app.timing.ResponseTime
import app.timing.TimeContext
import app.timing.TimeContextNone
import app.timing.TimeContextRange
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class PostbackManager(
    private val bridge: ConversationApi,
    private val scope: CoroutineScope,
    private val backoffPolicy: BackoffPolicy
) {
    /**
     * Shared by retryOnError's linear wait and retryDelay's backoff exponent; only retryOnError
     * increments it.
     */
    var retryCount = 0
    /**
     * Must be non-null before retryDelay, which otherwise throws IllegalStateException;
     * launchPostback also needs it to send the reset signal.
     */
    var conversationId: String? = null

    /**
     * Starts as TimeContextNone, is replaced wholesale by buildSyncState results, and is reset to
     * None when an error is not retried.
     */
    val stateFlow = MutableStateFlow<TimeContext>(TimeContextNone)
    val pendingFlow = ActionFlow(stateFlow, PendingFlowAction(this, null), 6)

    /**
     * Unbuffered rendezvous channel: each send suspends until a pushFlow collector takes the
     * value, so launchPostback sends from a launched coroutine.
     */
    val pushChannel = Channel<ClientConversationActionType>()
    val pushFlow = pushChannel.receiveAsFlow()

    val retryChannel = Channel<TransitionBoundaryType>()
    val retryFlow = retryChannel.receiveAsFlow()

    val retryCallback = ConversationListenerAdapter(this, 1)

    /**
     * Any result other than AuthSession ends in a throw, so a failed request escapes retryDelay's
     * loop to its caller.
     */
    private suspend fun postConversation(id: String) {
        when (val result = bridge.assignAgent(id)) {
            is ConversationsFailure -> throw result.cause
            is AuthSession -> updateSyncState(result.data.responseTimeDto?.lower,
                result.data.responseTimeDto?.upper,
                result.data.queuePosition,
                result.data.lowestQueuePosition)
            else -> throw IllegalBranchException(0)
        }
    }

    private fun updateSyncState(lower : Long?,
                                upper : Long?,
                                queuePosition : Int?,
                                lowestQueuePosition : Int?) {
        stateFlow.update {
            buildSyncState(lower, upper, queuePosition, lowestQueuePosition)
        }
    }

    // Retries on HTTP 429/500 while the retry policy allows it; otherwise clears the state.
    internal suspend fun Throwable.retryOnError(errorVersion: Long): Boolean {
        if (this is HttpStatusException) {
            val policy = bridge.config.restRetryPolicy

            // Only 429 and 500 retry; with maxRetries 3, failures at retryCount 0, 1 and 2 retry
            // and the fourth failure resets the state.
            if ((statusCode == 429 || statusCode == 500) && retryCount < policy.maxRetries) {
                // Linear in retryCount: multiplier 2 and interval 5 give waits of 0 s, then 10 s,
                // then 20 s.
                val seconds = policy.multiplier * retryCount * policy.intervalSeconds
                val nextRetryText = "Retrying in $seconds seconds for\n                                |conversation ID: $conversationId, retry: $retryCount"
                nextRetryText.trimMargin()
                delay(TimeUnit.SECONDS.toMillis(seconds))
                retryCount++
                return true
            }
        }

        stateFlow.update { TimeContextNone }
        return false
    }

    /**
     * Does nothing when both config flags are off; the first request goes out with no delay.
     */
    internal suspend fun retryDelay() {
        if (!isSyncEnabled()) return
        if (!currentCoroutineContext().isActive) return

        val id = conversationId
            ?: throw IllegalStateException("Conversation ID is null")

        postConversation(id)

        while (true) {
            // Exponential backoff capped at the policy maximum, with a random delay below the cap
            val exponentialDelay = (2.0.pow(retryCount + 1) * backoffPolicy.initialDelay).toLong()
            // nextLong needs a positive bound, so a maxDelay or initialDelay of zero makes it
            // throw; the bound stays the same across passes unless retryOnError changes retryCount
            // meanwhile.
            val delayMs = Random.nextLong(0L, min(backoffPolicy.maxDelay, exponentialDelay))

            delay(delayMs)

            if (!currentCoroutineContext().isActive) return

            // Re-read on each pass so that a changed conversationId is used for the next request.
            val innerId = conversationId
                ?: throw IllegalStateException("Conversation ID is null")

            postConversation(innerId)
        }
    }

    internal suspend fun emitTailState() {
        // Suspends until a retryFlow collector receives the value.
        retryChannel.send(AlertInIncorrectViewModel)
    }

    internal suspend fun emitTailRetry() {
        retryChannel.send(TailRetrySignal)
    }

    private suspend fun emitHeadReset() {
        pushChannel.send(HeadRetrySignal)
    }

    private suspend fun emitHeadClose() {
        pushChannel.send(SoundInputBinding)
    }

    fun launchPostback() {
        if (!isSyncEnabled()) {
            return
        }

        val conversationId = conversationId
        val policy = bridge.config.integration.waitTimeConfig
        val shouldPoll = policy.waitTimeEnabled || policy.queuePositionEnabled

        // A TimeContextRange with a known id sends HeadRetrySignal; TimeContextNone or a null id
        // sends SoundInputBinding instead.
        val currentState = stateFlow.value

        if (currentState is TimeContextRange && conversationId != null && shouldPoll) {
            scope.launch {
                emitHeadReset()
            }
        } else {
            scope.launch {
                emitHeadClose()
            }
        }
    }

    fun isSyncEnabled(): Boolean {
        val policy = bridge.config.integration.waitTimeConfig
        return policy.waitTimeEnabled || policy.queuePositionEnabled
    }

    /**
     * With both flags on, lower 60, upper null and both positions null, the result is a Range
     * whose wait and queue flags are both false, because each flag needs both of its values.
     */
    fun buildSyncState(
        lower: Long?,
        upper: Long?,
        queuePosition: Int?,
        lowestQueuePosition: Int?
    ): TimeContext {
        val policy = bridge.config.integration.waitTimeConfig

        val waitNull = lower == null && upper == null
        val queueNull = queuePosition == null && lowestQueuePosition == null

        val waitEnabled = policy.waitTimeEnabled
        val queueEnabled = policy.queuePositionEnabled

        // The last clause catches the case where both flags are on and all four values are null.
        val invalid =
            (!waitEnabled && !queueEnabled) ||
                (waitEnabled && waitNull && !queueEnabled) ||
                (queueEnabled && queueNull && !waitEnabled) ||
                (waitNull && queueNull)

        if (invalid) return TimeContextNone

        // A missing bound becomes 0 and is then reported with waitTimeEnabled false.
        return TimeContextRange(
            waitTimeEnabled = waitEnabled && lower != null && upper != null,
            estimatedResponseTime =
                ResponseTime(
                    lower = lower ?: 0L,
                    upper = upper ?: 0L
                ),
            queuePositionEnabled = queueEnabled && queuePosition != null && lowestQueuePosition != null,
            queuePosition = when {
                // Null, 0 or negative values become 1 here and for lowestQueuePosition, so neither
                // position is ever below 1.
                queuePosition == null -> 1
                queuePosition < 1 -> 1
                else -> queuePosition
            },
            lowestQueuePosition = when {
                lowestQueuePosition == null -> 1
                lowestQueuePosition < 1 -> 1
                else -> lowestQueuePosition
            }
        )
    }
}
