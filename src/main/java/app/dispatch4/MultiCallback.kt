/*
 * Adapts one object, `srcObject`, to many callback interfaces, forwarding each callback to it
 * after a cast. In methods with several branches, the integer `type` picks the branch and so the
 * type `srcObject` is cast to. A `type` that does not match the real class of `srcObject` fails
 * with ClassCastException only when the callback fires. Methods with one behavior ignore `type`,
 * and the secondary constructor drops its first argument.
 */
package app.dispatch4

import analytics.AnalyticsEventTime
import analytics.MetricsCollector
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import androidx.media3.common.Metadata
import audio.StreamMetadata
import audio.TimeToPositionConverter
import app.mapping.AppLockMapperLambda
import callbacks.ValueCallback
import com.applovin.shadow.okhttp3.Call
import com.applovin.shadow.okhttp3.EventListener
import com.applovin.shadow.okhttp3.internal.Util
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.inmobi.media.F1_2
import com.smaato.sdk.core.SmaatoSdk
import com.smaato.sdk.ng.NextGen
import consumers.ItemConsumer
import decoder.DecoderStats
import encoding.TextEncodings
import java.io.IOException
import listeners.ListenerEvent
import math.MathUtils
import media.MediaDetails
import media.PlayerError
import media.PlayerEventListener
import media.TrackSelectionSettings
import messaging.PendingBindRequest
import messaging.WakefulIntents
import p.haeg.dashboard.a5_2
import p.haeg.dashboard.bn_2
import p.haeg.dashboard.c8_2
import p.haeg.dashboard.cn_2
import p.haeg.dashboard.e8_2
import p.haeg.dashboard.g8_2
import p.haeg.dashboard.m8_2
import p.haeg.dashboard.ma_2
import p.haeg.dashboard.na_2
import p.haeg.dashboard.qi_2
import p.haeg.dashboard.sf_2
import p.haeg.dashboard.y1_2
import player.PlaybackSnapshot
import results.WebViewResult
import runners.TaskRunner
import sessions.SessionEvent
import sessions.SessionEvents
import text.CaptionGroup
import timeline.TimedEntry
import timeline.TimedItem
import timeline.TimedQueue
import transforms.ValueTransformer
import util.ItemPacking
import values.ValueHolder

/** Dispatches each callback to the target selected by [type]. */
class MultiCallback (val srcObject: Any, val type: Int):
    EventListener.Factory,
    ItemConsumer,
    TaskRunner,
    Continuation<Bundle?, String?>,
    OnCompleteListener<Void?>,
    a5_2.a_2,
    c8_2.a_2,
    ListenerEvent,
    OnSuccessListener<Any?>,
    NextGen.InitialisationListener,
    ValueTransformer,
    TimeToPositionConverter,
    ma_2,
    sf_2.a_2 {
    constructor(data: AnalyticsEventTime, srcObject: Any, type: Int) : this(srcObject, type)

    /**
     * Types 21 to 25 pass `srcObject` to the player listener, and type 24 first takes the metadata
     * out of the snapshot's item. Type 28 stores an error on the metrics collector. Any other type
     * adds decoder counts to running totals.
     */
    override fun invoke(event: Any?) {
        when(type){
            21 -> (event as PlayerEventListener).onMediaMetadataChanged(srcObject as MediaDetails)
            22 -> (event as PlayerEventListener).onTrackSelectionParametersChanged(srcObject as TrackSelectionSettings)
            23 -> (event as PlayerEventListener).onCues(srcObject as CaptionGroup)
            24 -> (event as PlayerEventListener).onMediaMetadataChanged((srcObject as PlaybackSnapshot).item.metadata)
            25 -> (event as PlayerEventListener).onMetadata(srcObject as Metadata)
            28 -> (event as MetricsCollector).pendingError = srcObject as PlayerError
            else -> {
                (event as MetricsCollector).totalDroppedBuffers += (srcObject as DecoderStats).droppedBuffers
                event.totalRenderedBuffers += (srcObject as DecoderStats).renderedBuffers
            }
        }
    }


    /**
     * The entry is always appended to the queue's `entries`. It is dispatched at once only when
     * `positionUs` equals Long.MIN_VALUE + 1 or the event time is at or after it. For example,
     * with position 5000 an event at 4000 is only stored, while one at 6000 is also dispatched.
     */
    override fun accept(theEvent: Any) {
        val event = theEvent as TimedItem
        val loader = srcObject as TimedQueue
        val continueLoadingRequest =
            TimedEntry(event.timeUs, ItemPacking.pack(event.first, event.second))
        loader.entries.add(continueLoadingRequest)
        val bufferedPositionUs: Long = loader.positionUs
        if (bufferedPositionUs == -9223372036854775807L || event.timeUs >= bufferedPositionUs
        ) {
            loader.dispatch(continueLoadingRequest)
        }
    }

    /**
     * `getResult(IOException::class.java)` rethrows a task's IOException directly, and a null
     * bundle becomes SERVICE_NOT_AVAILABLE. "registration_id" wins over "unregistered". An "error"
     * of "RST" maps to INSTANCE_ID_RESET, any other error text becomes the exception message, and
     * a bundle with none of these keys ends in SERVICE_NOT_AVAILABLE.
     */
    override fun then(task: Task<Bundle?>): String? {
        val result = task.getResult(IOException::class.java)
            ?: throw IOException("SERVICE_NOT_AVAILABLE")
        var token = result.getString("registration_id")
        if (token != null) {
            return token
        }
        token = result.getString("unregistered")
        if (token != null) {
            return token
        }
        val err = result.getString("error")
        if ("RST" == err) {
            throw IOException("INSTANCE_ID_RESET")
        }
        if (err != null) {
            throw IOException(err)
        }
        result.toString()
        Throwable()
        throw IOException("SERVICE_NOT_AVAILABLE")
    }

    /**
     * Type 2 completes the wakeful intent, and every other type resolves the bind request with
     * null. `trySetResult` does not throw if the task is already complete.
     */
    override fun onComplete(task: Task<Void?>) {
        when(type){
            2 -> WakefulIntents.complete(srcObject as Intent)
            else -> (srcObject as PendingBindRequest).completion.trySetResult(null)
        }
    }

    override fun onInitialisationFinished(result: Boolean) {
        SmaatoSdk.a(srcObject as SmaatoSdk.SmaatoSdkInitialisationListener, result)
    }

    /**
     * Types 4 and 19 go to static helpers, and type 19 accepts a null `AppSetIdInfo`. Every other
     * type hands the result to a `ValueCallback`.
     */
    override fun onSuccess(result: Any?) {
        when(type){
            4 -> F1_2.a(srcObject as AppLockMapperLambda, result)
            19 -> com.vungle.ads.internal.platform.c_2.a(
                srcObject as com.vungle.ads.internal.platform.c_2,
                result as AppSetIdInfo?
            )
            else -> (srcObject as ValueCallback).invoke(result)
        }
    }

    override fun a(view: WebView): WebViewResult {
        return when(type){
            11 -> (srcObject as c8_2).a(view)
            else -> (srcObject as sf_2).a(view)
        }
    }

/**
 * Converts microseconds to a sample index: time × `sampleRate` / 1,000,000, clamped to [0,
 * `totalSamples` − 1]. Despite its name, `durationUs` holds the sample rate. For example,
 * 2,000,000 µs at 44100 gives 88200, which clamps to 49999 when `totalSamples` is 50000.
 * Multiplying before dividing keeps sub-second precision.
 */
override fun convertTimeToPosition(timeUs: Long): Long {
    val durationUs = (srcObject as StreamMetadata).sampleRate
    return MathUtils.constrain(timeUs * durationUs / 1000000L, 0L, (srcObject as StreamMetadata).totalSamples - 1)

}

    /**
     * Each listed type calls a different static entry point, and any other type goes to
     * `y1_2.a.a`.
     */
    override fun run() {
        when(type){
            10 -> bn_2.c(srcObject as bn_2)
            13 -> e8_2.b(srcObject as e8_2)
            14 -> g8_2.f(srcObject as g8_2)
            16 -> qi_2.c.a(srcObject as qi_2.c)
            else -> y1_2.a.a(srcObject as y1_2.a)
        }
    }

    /**
     * Type 12 goes through the static `cn_2.a` with `srcObject` as `ma_2`, and every other type
     * calls `m8_2.a` on it directly.
     */
    override fun a(na: na_2?, method: String?, value: Any?) {
        when(type){
            12 -> cn_2.a(srcObject as ma_2, na, method, value)
            else ->  (srcObject as m8_2).a(na, method, value)
        }

    }


    /**
     * Type 8 encodes the session event to bytes with the default charset. Every other type returns
     * the input unchanged after a `ValueHolder` cast, which throws for any other class.
     */
    override fun apply(cue: Any): Any {
        return when(type){
            8 -> {
                val cueGroup = cue as SessionEvent
                SessionEvents.SESSION_EVENT_ENCODER.encode(cueGroup).toByteArray(TextEncodings.DEFAULT_CHARSET)
            }
            else -> cue as ValueHolder
        }
    }

    override fun create(call: Call): EventListener {
        return Util.a(srcObject as EventListener, call)
    }

}
