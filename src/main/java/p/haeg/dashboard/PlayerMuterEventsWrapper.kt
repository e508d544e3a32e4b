/*
 * Mutes an ad's video player and, if the player was playing with sound, reports the ad's
 * parameters together with the player's video URL. Player data arrives through
 * ON_AD_PLAYER_DATA_READY, goes on to prepareAction and mutePlayer, and the muter's callback puts
 * the player info into one state flow while ON_PARAMS_READY fills the other. A single coroutine
 * waits until both flows hold values, then sends the report on the IO dispatcher. Blocking,
 * closing, a failure, missing data or an already muted player all end in stop, which cancels the
 * job, releases the muter and drops the flows and the bus.
 */
package p.haeg.dashboard

import androidx.core.net.toUri
import com.appharbr.sdk.engine.AdBlockReason
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class PlayerMuterEventsWrapper(
    private val coroutineScope: CoroutineScope,
    eventBus: AdActionRunner?,
    private var playerMuter: PlayerMuter?
) : BaseEventsWrapper() {

    var eventBus: AdActionRunner? = eventBus
        private set

    /**
     * Each entry connects an ad action to its handler; the last two handlers only stop the
     * wrapper.
     */
    override fun fillEventsData() {
        with(eventsData) {
            add(EventEntry(AdAction.ON_AD_PLAYER_DATA_READY, ::onPlayerDataReady))
            add(EventEntry(AdAction.ON_PARAMS_READY, ::onParamsReady))
            add(EventEntry(AdAction.ON_AD_BLOCKED, ::onAdBlocked))
            add(EventEntry(AdAction.ON_AD_CLOSED, ::onAdClosed))
        }
    }

    private var job: Job? = null

    /**
     * Any exception thrown inside the collection coroutine is logged and shuts the wrapper down
     * rather than going on to the scope's own handler.
     */
    private val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            LogUtils.logException(exception)
            stop()
        }
    }

    override fun create(onDoneCallback: () -> Unit): BaseEventsWrapper? {
        // A null result means the wrapper is not set up at all; this happens when the SDK is
        // disabled, muting is unsupported or no muter was given.
        return if (!SdkSettings.instance.isDisabled() && PlayerMuterSupport.isSupported() && null != playerMuter) {
            super.create(onDoneCallback)
            this
        } else null
    }

    private fun onAdBlocked(@Suppress("UNUSED_PARAMETER") reasons: Array<AdBlockReason>?) {
        stop()
    }

    private fun onAdClosed(@Suppress("UNUSED_PARAMETER") nullableParams: Any?) {
        stop()
    }

    /**
     * Holds the latest params; after release it is null, so a late ON_PARAMS_READY call does
     * nothing.
     */
    private var paramsFlow: MutableStateFlow<Params?>? = MutableStateFlow(null)
    private fun onParamsReady(nullableParams: Params?) {
        paramsFlow?.value = nullableParams
    }

    private var playerDataFlow: MutableStateFlow<PlayerInfo?>? = MutableStateFlow(null)

    /**
     * The onResult callback is never invoked; the data is handed straight to mutePlayer.
     */
    override fun <T> prepareAction(data: Any?, onResult: ((T?) -> Unit)?) {
        mutePlayer(data)
    }

    override fun releaseResources() {
        job?.cancel()
        job = null

        playerMuter?.release()
        playerMuter = null

        // Dropping both flows makes any later collectDataFromFlows call stop instead of starting a
        // new collection.
        paramsFlow = null
        playerDataFlow = null
        eventBus = null
        finish()
    }

    override fun stop() {
        releaseResources()
    }

    private fun onPlayerDataReady(data: Any?) {
        performAction(data)
    }

    private fun mutePlayer(nullablePlayerObject: Any?) {
        if (null == nullablePlayerObject) {
            stop()
            return
        }

        playerMuter?.apply {
            mute(nullablePlayerObject,
                object : PlayerMuterListener {
                    override fun onPlayerInfoReady(info: PlayerInfo?) {
                        if (null == info) {
                            stop()
                            return
                        }
                        // The duration is published before the mute state is checked, so it goes
                        // out even when the wrapper then stops.
                        eventBus?.run(AdAction.ON_PLAYER_DURATION_READY, info.duration)

                        if (info.muteState == MuteState.UnMuted) {
                            // Only the first info is kept; compareAndSet fails once the flow
                            // already holds a value.
                            playerDataFlow?.compareAndSet(null, info)
                            collectDataFromFlows()
                        } else {
                            stop()
                        }
                    }
                })
        } ?: stop()
    }

    // Waits until both the params and the player info are known, then sends the report.
    private fun collectDataFromFlows() {
        // A collection already launched takes the pair, so further callbacks start no other one.
        if (null != job) return
        if (null != playerDataFlow && null != paramsFlow) {
            job = (coroutineScope + exceptionHandler).launch {
                val infoFlow = playerDataFlow ?: return@launch
                job?.ensureActive()
                val data = paramsFlow?.combine(infoFlow) { params, info ->
                    job?.ensureActive()
                    if (null == params || null == info) null
                    else Pair(params, info)
                }?.filterNotNull()?.first()
                // An empty data value, for example when a flow was null, sends nothing and leaves
                // the work to stop.
                BiddingDataCoroutine.execute {
                    data?.apply {
                        val params = first
                        val info = second
                        if (isPlayableUrl(info.url)) {
                            params.setVideoUrl(info.url)
                        }
                        job?.ensureActive()
                        sendReport(params)
                    }
                }
            }
        } else stop()
    }

    private fun sendReport(params: Params) {
        // This coroutine belongs to coroutineScope rather than to job, so cancelling job in stop
        // does not cancel it, and it stops the wrapper after sending.
        coroutineScope.launch(Dispatchers.IO) {
            ReportSender.send(ReportRequest(params))
            stop()
        }
    }

    private fun isPlayableUrl(videoUrl: String?): Boolean {
        if (null != videoUrl) {
            val parsedUri = videoUrl.toUri()
            val scheme = parsedUri.scheme
            if (!scheme.isNullOrBlank() && scheme != "file") return true
        }
        return false
    }
}
