/*
 * Runs one posted callback per instance, picking the branch from kind and casting the untyped
 * target and argument to the types that branch needs, so each kind must be posted with its
 * matching pair. Kinds 0 to 28 have their own branches, and any other value falls to the final
 * else branch. Many branches only forward the pair to one static call. The rest work inline: a
 * foreground start, settling batched player updates on PlayerCore, publishing an audio session id,
 * and classifying the active network. Kinds 25 and 26 connect through MultiReceiver: 25 registers
 * one that wraps the observer, and 26 expects one whose obj is that observer.
 */
package app.lock.service

import android.annotation.SuppressLint
import android.app.Notification
import android.content.Context
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.graphics.Bitmap
import android.graphics.Typeface
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.os.Handler
import android.telephony.TelephonyManager
import android.view.View
import android.widget.ImageView
import androidx.core.app.ServiceCompat
import androidx.core.content.res.ResourcesCompat
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.ConditionVariable
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.util.Log
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.PlayerMessage
import androidx.media3.ui.PlayerView
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.utils.futures.SettableFuture
import app.core.ComponentListener
import app.core.CompositeTimeline
import app.core.PlaybackInfoUpdate
import app.core.PlaybackSnapshot
import app.core.PlayerCore
import app.core.SourceHolder
import app.runtime.MultiReceiver
import app.runtime.NetworkTelephonyCallback
import audio.AudioState
import com.applovin.mediation.MaxAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.jallania.applockpro.features.service.AppLockService
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.smaato.sdk.banner.widget.BannerView
import com.smaato.sdk.ng.analytics.ReportingController
import com.smaato.sdk.ng.analytics.ReportingEvent
import com.smaato.sdk.ng.analytics.tracker.ReportingTracker
import com.smaato.sdk.ng.models.Ad_2
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.vungle.ads.internal.persistence.FilePreferences
import dispatch.EventDispatcher
import engine.AudioSessionListener
import network.NetworkTypeObserver
import p.haeg.dashboard.h1_2
import p.haeg.dashboard.i1_2
import p.haeg.dashboard.li_2
import p.haeg.dashboard.n1_2
import p.haeg.dashboard.qi_2
import p.haeg.dashboard.vh_2
import renderers.EventRunnable
import renderers.MediaRenderer
import renderers.RendererEvent
import ui.BackgroundThreadStateHandler
import workers.ConstraintTrackingTask
import workers.ForegroundInfoTask
import wrappers.RendererHolder
import java.util.Arrays
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

// Runs one of several posted callbacks, selected by kind.
class CallbackDispatcher(
    private val kind: Int,
    private val target: Any?,
    private val argument: Any?,
) : Runnable {
    /**
     * No branch checks target or argument before casting, and every cast sits outside any try, so
     * a wrong pair throws out of run() instead of being absorbed by a branch's catch.
     */
    @Suppress("UNCHECKED_CAST")
    @SuppressLint("NewApi")
    override fun run() {
        when (kind) {
            0 -> {
                val notification = argument as Notification
                val service = target as AppLockService
                try {
                    // SDK 34 and above start through ServiceCompat with the special-use type, and
                    // both use notification id 1. Failures are recorded, not rethrown.
                    if (Build.VERSION.SDK_INT >= 34) {
                        ServiceCompat.startForeground(service, 1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE)
                    } else {
                        service.startForeground(1, notification)
                    }
                } catch (e: Exception) {
                    // Any Exception from either start path stops here and is only recorded, so a
                    // refused foreground start never propagates out of run().
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }

            1 -> {
                // In this and the other single-call branches, target and argument are cast to
                // nullable types, so a null pair still reaches the call and only a non-null value
                // of the wrong type fails the cast.
                InMobiSdk.b(target as SdkInitializationListener?, argument as String?)
            }

            2 -> {
                BannerView.o(target as BannerView?, argument as Ad_2?)
            }

            3 -> {
                // PlayerView's own image step is private: the bitmap goes to its image view, which
                // shows when no video track is selected.
                val playerView = target as PlayerView
                val imageView = playerView.findViewById<ImageView>(androidx.media3.ui.R.id.exo_image)
                // imageView is null when the layout has no exo_image, and each use goes through a
                // safe call, so a missing view makes this branch do nothing.
                imageView?.setImageBitmap(argument as Bitmap?)
                // The test is != true, so a null player or null track info also counts as no video
                // selected and shows the image view.
                if (playerView.player?.currentTracks?.isTypeSelected(C.TRACK_TYPE_VIDEO) != true) {
                    imageView?.visibility = View.VISIBLE
                }
            }

            4 -> {
                // target holds the listeners and argument holds the tracker whose state they
                // receive. Listeners are notified in list order.
                val listenersList = target as List<*>
                val tracker = argument as ConstraintTracker<Any?>

                // The state is read again for each listener, not once for the whole list.
                for (listener in listenersList) {
                    (listener as ConstraintListener<Any?>).onConstraintChanged(tracker.state)
                }
            }

            5 -> {
                FilePreferences.a(target as FilePreferences?, argument as HashMap<String, Any?>?)
            }

            6 -> {
                h1_2.Helper.a(target as h1_2.Helper?, argument as InterstitialAd?)
            }

            7 -> {
                i1_2.a.a(target as i1_2.a?, argument as InterstitialAd?)
            }

            8 -> {
                li_2.a.b(target as li_2.a?, argument as MaxAd?)
            }

            9 -> {
                n1_2.a.a(target as n1_2.a?, argument as RewardedAd?)
            }

            10 -> {
                qi_2.s(target as qi_2?, argument as AtomicBoolean?)
            }

            11 -> {
                qi_2.b(target as qi_2?, argument as String?)
            }

            12 -> {
                vh_2.a.b(target as vh_2.a?, argument as AdInfo?)
            }

            13 -> {
                LevelPlayNativeAd.e(target as LevelPlayNativeAd?, argument as IronSourceError?)
            }

            14 -> {
                com.vungle.ads.internal.platform.c_2.a(
                    target as com.vungle.ads.internal.platform.c_2?,
                    argument as com.vungle.ads.internal.network.w_2?,
                )
            }

            15 -> {
                val task = target as ForegroundInfoTask
                val callback = argument as SettableFuture<ForegroundInfo>

                // The worker's own foregroundInfoAsync is chained into callback only while the
                // task's future is still live. Once that future is cancelled, callback is
                // cancelled with mayInterruptIfRunning set to true.
                if (!task.future.isCancelled) {
                    callback.setFuture(
                        task.worker.foregroundInfoAsync,
                    )
                } else {
                    callback.cancel(true)
                }
            }

            16 -> {
                ReportingController.a(target as ReportingController?, argument as ReportingEvent?)
            }

            17 -> {
                ReportingController.b(target as ReportingController?, argument as ReportingTracker?)
            }

            18 -> {
                // The manager is stored before the condition variable opens, so a thread blocked
                // on it sees the field already set. A null system service still stores null and
                // still opens the variable.
                AudioState.audioManager = (target as Context).getSystemService("audio") as AudioManager?
                (argument as ConditionVariable).open()
            }

            19 -> {
                val executor = target as Executor
                val task = argument as Runnable
                try {
                    // Anything execute throws, including a RejectedExecutionException, is caught
                    // and dropped, so run() returns normally whether or not task was accepted.
                    executor.execute(task)
                } catch (e: Throwable) {
                }
            }

            20 -> {
                val core = target as PlayerCore
                val update = argument as PlaybackInfoUpdate

                // Each update settles operationCount pending operations. The rest of the branch
                // runs only when the counter reaches exactly 0. For example, 3 pending minus an
                // update of 2 leaves 1, and nothing is published yet.
                core.pendingOperations -= update.operationCount
                val remaining = core.pendingOperations
                // A reason from any update in the batch is kept until the draining update arrives.
                // A later reason overwrites an earlier one.
                if (update.hasReason) {
                    core.pendingReason = update.reason
                    core.hasPendingReason = true
                }
                if (remaining == 0) {
                    val timeline = (update.state as PlaybackSnapshot).timeline
                    // Only a change from a non-empty timeline to an empty one resets the masking
                    // index to -1 and the masking position to 0.
                    if (!core.playbackState.timeline.isEmpty() && timeline.isEmpty()) {
                        core.maskingIndex = -1
                        core.maskingPositionMs = 0L
                    }
                    if (!timeline.isEmpty()) {
                        // The composite timeline's children are matched to core.holders by index,
                        // so their counts must be equal. Otherwise checkState throws
                        // IllegalStateException.
                        val list = Arrays.asList(
                            *(timeline as CompositeTimeline).children,
                        )
                        Assertions.checkState(list.size == core.holders.size)
                        for (index in list.indices) {
                            (core.holders[index] as SourceHolder).timeline = list[index] as Timeline
                        }
                    }

                    // changed stays true only when a reason is pending and the new snapshot
                    // differs from the current state in period id or start position. For example,
                    // the same period with start 2000 against a current position of 2000 gives
                    // false.
                    var changed = true
                    val position: Long
                    if (core.hasPendingReason) {
                        val state = update.state as PlaybackSnapshot
                        if (state.periodId == core.playbackState.periodId &&
                            state.startPosition == core.playbackState.position
                        ) {
                            changed = false
                        }
                        if (changed) {
                            // For a content period the position is the start plus the period's
                            // offset in its window. For example, start 2000 and offset 500 give 2500.
                            // Ad periods, or an empty timeline, use the start as is.
                            if (!timeline.isEmpty() && !(update.state as PlaybackSnapshot).periodId.isAd()) {
                                val snapshot = update.state as PlaybackSnapshot
                                val periodId = snapshot.periodId
                                val startPosition = snapshot.startPosition
                                val uid = periodId.periodUid
                                val period = core.period
                                // getPeriodByUid fills core.period in place, and the next line
                                // reads that object's window offset.
                                timeline.getPeriodByUid(uid, period)
                                position = startPosition + period.positionInWindowUs
                            } else {
                                position = (update.state as PlaybackSnapshot).startPosition
                            }
                        } else {
                            // With no change, updateState gets this fixed constant in place of a
                            // derived position. The branch without a pending reason below passes
                            // the same constant.
                            position = -9223372036854775807L
                        }
                    } else {
                        changed = false
                        position = -9223372036854775807L
                    }
                    // The flag is cleared before publishing so the next batch starts without a
                    // reason. pendingReason itself is not reset, and its value still goes to
                    // updateState.
                    core.hasPendingReason = false
                    core.updateState(update.state as PlaybackSnapshot, 1, changed, core.pendingReason, position, -1, false)
                }
            }

            21 -> {
                // The message is handled on the current thread. markAsProcessed(true) sits in
                // finally, so the message is marked processed even when handleMessage throws.
                val message = argument as PlayerMessage
                try {
                    synchronized(message) {
                    }
                    try {
                        message.target.handleMessage(message.type, message.payload)
                    } finally {
                        message.markAsProcessed(true)
                    }
                } catch (e: ExoPlaybackException) {
                    Log.e(
                        "ExoPlayerImplInternal",
                        "Unexpected error delivering message on external thread.",
                        e,
                    )
                    // ExoPlaybackException is logged, then rethrown unchecked on this thread.
                    throw RuntimeException(e)
                }
            }

            22 -> {
                com.vungle.ads.internal.session.b_2.a(
                    target as com.vungle.ads.internal.session.b_2?,
                    argument as String?,
                )
            }

            23 -> {
                (target as ResourcesCompat.FontCallback).onFontRetrieved(argument as Typeface)
            }

            24 -> {
                val stateHandler = target as BackgroundThreadStateHandler
                val value = argument
                // The previous value is read before the write so listeners hear only real changes.
                // Setting the same session id twice sends nothing.
                val previous = stateHandler.value

                stateHandler.value = value
                if (previous != value) {
                    val listener = stateHandler.listener as AudioSessionListener
                    val sessionId = value as Int
                    val engine = listener.engine
                    // checkThread runs first. The new id then goes out in two sendToRenderers
                    // calls and finally reaches every Player listener as onAudioSessionIdChanged.
                    engine.checkThread()
                    engine.sendToRenderers(1, 10, sessionId)
                    engine.sendToRenderers(2, 10, sessionId)
                    val event = ListenerSet.Event<Player.Listener> { it.onAudioSessionIdChanged(sessionId) }
                    engine.listeners.sendEvent(21, event)
                }
            }

            25 -> {
                val observer = target as NetworkTypeObserver
                // The receiver listens for connectivity changes on the given context and wraps the
                // observer, which kind 26 later reads back from MultiReceiver.obj.
                val intentFilter = IntentFilter()
                intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
                val receiver = MultiReceiver(observer, 3)
                (argument as Context).registerReceiver(
                    receiver,
                    intentFilter,
                )
            }

            26 -> {
                val observer = (target as MultiReceiver).obj as NetworkTypeObserver
                val context = argument as Context
                val connectivityManager = context.getSystemService(
                    "connectivity",
                ) as ConnectivityManager?

                // Maps the active network to a type code; stays 0 when it can't be read
                var networkType = 0
                if (connectivityManager != null) {
                    var networkInfo: NetworkInfo? = null
                    var infoReadable = true
                    try {
                        // A SecurityException here leaves networkType at 0 instead of failing the
                        // branch.
                        networkInfo = connectivityManager.activeNetworkInfo
                    } catch (e: SecurityException) {
                        infoReadable = false
                    }
                    if (infoReadable) {
                        // A missing or disconnected network gives 1. A connected one maps by type
                        // and, for types 0, 4 and 5, also by subtype. For example, type 0 with
                        // subtype 13 gives 5, subtype 20 gives 9 only on SDK 29 or later, and type
                        // 1 gives 2.
                        networkType = if (networkInfo != null && networkInfo.isConnected) {
                            when (networkInfo.type) {
                                0, 4, 5 -> when (networkInfo.subtype) {
                                    1, 2 ->
                                        3
                                    3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 14, 15, 17 ->
                                        4
                                    13 ->
                                        5
                                    18 ->
                                        2
                                    20 ->
                                        if (Util.SDK_INT >= 29) {
                                            9
                                        } else {
                                            0
                                        }
                                    else ->
                                        6
                                }
                                1 -> 2
                                6 -> 5
                                9 -> 7
                                else -> 8
                            }
                        } else {
                            1
                        }
                    }
                }
                // On SDK 31 or later, code 5 is not reported from here. A telephony callback of
                // kind 1 is registered on the observer's executor and then unregistered. Only a
                // RuntimeException from that sequence reports 5 directly, and every other case
                // reports networkType below.
                if (Util.SDK_INT >= 31 && networkType == 5) {
                    try {
                        // A null telephony service fails this non-null cast with a
                        // RuntimeException, which the catch below turns into a report of 5.
                        val telephonyManager = context.getSystemService("phone") as TelephonyManager
                        val callback = NetworkTelephonyCallback(observer, 1)
                        telephonyManager.registerTelephonyCallback(
                            observer.executor as Executor,
                            callback,
                        )
                        telephonyManager.unregisterTelephonyCallback(callback)
                    } catch (e: RuntimeException) {
                        observer.updateNetworkType(5)
                    }
                } else {
                    observer.updateNetworkType(networkType)
                }
            }

            27 -> {
                val dispatcher = target as EventDispatcher
                val session = argument as DecoderCounters
                synchronized(session) {
                }
                val componentListener = dispatcher.listener as ComponentListener
                val sdkInt = Util.SDK_INT
                // The collector is reached through the dispatcher's listener and its owner, and
                // session is handed over unchanged.
                val collector = componentListener.owner.analyticsCollector
                // The collector sends its audio-disabled event (1013) for the playing period.
                collector.onAudioDisabled(session)
            }

            28 -> {
                val event = argument as RendererEvent?
                val dispatcher = ((target as RendererHolder).renderer as MediaRenderer).eventDispatcher
                // When the renderer's event dispatcher has no handler, the event is dropped.
                // Otherwise it is posted as an EventRunnable of kind 2, so delivery happens later
                // on the handler's thread rather than here.
                val handler = dispatcher.handler as Handler?
                if (handler != null) {
                    handler.post(EventRunnable(dispatcher, event, 2))
                }
            }

            else -> {
                // Every kind outside 0 to 28 lands here. target must be a ConstraintTrackingTask,
                // and argument a possibly null future of worker results.
                val constraintTrackingWorker = target as ConstraintTrackingTask
                val listenableTask = argument as ListenableFuture<ListenableWorker.Result>?
                synchronized(constraintTrackingWorker.lock) {
                    // Under the worker's lock, when the constraints are unmet the future gets a
                    // retry result and the task is not chained. Otherwise the future follows
                    // listenableTask.
                    if (constraintTrackingWorker.areConstraintsUnmet) {
                        val future = constraintTrackingWorker.future
                        val logger = Logger.get()
                        future.set(ListenableWorker.Result.retry())
                    } else {
                        constraintTrackingWorker.future.setFuture(listenableTask)
                    }
                }
            }
        }
    }
}
