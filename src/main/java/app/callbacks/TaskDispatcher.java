/*
 * Runs one of many unrelated tasks when executed: the kind given at construction picks a switch
 * branch, which casts target and payload to the types that branch expects and acts on them.
 * Branches cover ad SDK callbacks, a receipt view fade-in, player state updates, metrics reports,
 * seek map handling, surface swaps, deferred suppliers, thread setup and callable results. The
 * dispatcher keeps no state beyond its three final fields, and several branches first wait on a
 * lock that another thread may hold. Kinds 0 to 28 have their own branches, and every other value
 * takes the default seek map branch.
 */
package app.callbacks;

import session.SessionInfo;

import runtime.RuntimeFlags;

import ads.dispatch.TaskRunnable;

import timelines.Timeline;
import timelines.PeriodInfo;

import component.ComponentHolder;

import core.PlayerImpl;
import core.PlayerWrapper;
import core.PlayerUpdate;
import core.SetSessionEvent;

import util.Constants;
import util.LogHelper;

import playback.PlaybackPosition;
import playback.PlaylistTimeline;
import playback.PlaybackException;
import playback.PlayerHolder;
import playback.PlayerCore;
import playback.PeriodHolder;
import playback.PlayerMessage;

import metrics.IntEventCallback;
import metrics.MetricsReporterHolder;
import metrics.EventDispatcher;

import source.MediaSourceHolder;
import source.MediaPeriodId;

import control.PostedRunnable;
import control.ResultEvent;
import control.PlayerController;
import control.ControllerHolder;

import app.data.ObjectWrapper;

import layer.AudioEvent;
import layer.LayerRegistry;
import layer.TrackerHost;

import app.lazy.LazySetSupplier;
import app.lazy.DeferredValue;

import extractor.SeekMap;
import extractor.UnknownSeekMap;

import legacysource.SourceHolder;

import period.PeriodId;

import com.vungle.ads.internal.j1_2;
import com.vungle.ads.internal.util.p_2;

import kotlin.jvm.functions.Function1;

import receipt.ReceiptState;

import image.ImageDecoder;

import executor.ThreadConfig;
import executor.ResultSetter;

import result.ResultHandler;

import registry.ItemHolder;
import registry.ItemRegistry;

import analytics.PlaybackAnalytics;
import analytics.EventTime;

import sync.SyncToken;

import loader.UriLoader;

import surface.SurfaceHolder;

import app.dispatch4.MultiCallback;

import provider.Callback;
import provider.Supplier;

import app.adapter.TaggedHolder;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.net.Uri;
import android.os.Handler;
import android.os.StrictMode;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;

import androidx.media3.extractor.metadata.icy.IcyHeaders;

import com.smaato.sdk.ng.mraid.nativefeature.MRAIDNativeFeatureProvider;
import com.smaato.sdk.ng.views.endcard.NextGenEndCardView;
import com.smaato.sdk.ng.vpaid.CloseButtonListener;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import net.pubnative.lite.sdk.analytics.ReportingController;
import net.pubnative.lite.sdk.analytics.ReportingEvent;
import net.pubnative.lite.sdk.analytics.tracker.ReportingTracker;

import zendesk.ui.android.conversation.receipt.MessageReceiptView;

/**
 * TaskDispatcher — Multiplexed Task Executor
 *
 * A unified Runnable that routes to different logic based on [kind],
 * working on [target] with [payload].
 */
public final class TaskDispatcher implements Runnable {

    /**
     * Selects the branch in run(); 0 to 28 have their own cases and any other value falls to the
     * default.
     */
    public final int kind;
    public final Object target; // object the task works on
    /**
     * Both target and payload are cast inside run() to the types the chosen branch needs, so a
     * mismatch with kind throws ClassCastException only when the task runs, not at construction.
     */
    public final Object payload; // argument of the task

    /**
     * Stores the three values without checking them, so any pairing of kind, target and payload is
     * accepted here.
     */
    public TaskDispatcher(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: // MRAID native feature callback
                MRAIDNativeFeatureProvider.a((MRAIDNativeFeatureProvider) target, (String) payload);
                return;

            case 1: // Vungle callback with a string argument
                // Kind 1 is the kind the String and j1_2 constructor at the end of the class sets;
                // the target is cast to Function1 before the call.
                p_2.a((String) payload, (Function1) (j1_2) target);
                return;

            case 2: // report an event
                ReportingController.b((ReportingController) target, (ReportingEvent) payload);
                return;

            case 3: // report through a tracker
                ReportingController.a((ReportingController) target, (ReportingTracker) payload);
                return;

            case 4: // MessageReceiptView
                int i = MessageReceiptView.f;
                ((ImageView) target).setVisibility(View.VISIBLE);
                MessageReceiptView view = (MessageReceiptView) payload;
                View view2 = view.c;
                view2.animate().cancel();
                view2.setAlpha(0.0f);
                view2.setVisibility(View.INVISIBLE);
                view2.animate().alpha(1.0f).setDuration(300L).withEndAction(new TaskRunnable(view2, 21)).start();
                // While the receipt is outbound and sending, the view's b() is called instead; in
                // every other state the child is made visible at once, though its alpha still
                // rises through the fade.
                if (view.e.a.b == ReceiptState.OUTBOUND_SENDING) {
                    view.b();
                } else {
                    view.c.setVisibility(View.VISIBLE);
                }
                return;

            case 5: // Playback Liveness / State Change
                PlayerCore playerCore = (PlayerCore) target;
                PlayerUpdate update = (PlayerUpdate) payload;
                // Each update acknowledges update.count pending operations; for example 3 pending
                // minus a count of 2 leaves 1, so the update is only recorded and nothing is
                // applied until a later update brings the count to zero.
                int operationAcks = playerCore.pendingOps - update.count;
                playerCore.pendingOps = operationAcks;
                // A position override is kept across updates, so a seek seen in an earlier update
                // of the batch still counts when the batch finally completes.
                if (update.positionChanged) {
                    playerCore.pendingPositionUs = update.positionOverrideUs;
                    playerCore.pendingSeek = true;
                }
                if (operationAcks == 0) {
                    Timeline timeline = ((PlaybackPosition) update.position).timeline;
                    // Going from a non-empty timeline to an empty one clears the remembered
                    // window, setting index -1 and position 0.
                    if (!playerCore.playbackState.timeline.isEmpty() && timeline.isEmpty()) {
                        playerCore.currentWindowIndex = -1;
                        playerCore.currentWindowPositionMs = 0;
                    }
                    if (!timeline.isEmpty()) {
                        List periodTimelines = Arrays.asList(((PlaylistTimeline) timeline).periods);
                        // The new timeline is checked to have exactly one period per holder; each
                        // holder then takes the period timeline at its own index.
                        LogHelper.check(periodTimelines.size() == playerCore.periodHolders.size());
                        for (int index = 0; index < periodTimelines.size(); index++) {
                            ((PeriodHolder) playerCore.periodHolders.get(index)).timeline = (Timeline) periodTimelines.get(index);
                        }
                    }
                    // The start position keeps this sentinel unless a discontinuity is found
                    // below; the same value marks an unknown duration in kind 13 and in the
                    // default branch.
                    long startPositionUs = -9223372036854775807L;
                    boolean positionDiscontinuity;
                    if (playerCore.pendingSeek) {
                        // A discontinuity exists when the period id changes or the position within
                        // it differs from the current playback state.
                        positionDiscontinuity = !((PlaybackPosition) update.position).periodId.equals(playerCore.playbackState.periodId) || ((PlaybackPosition) update.position).positionUs != playerCore.playbackState.position;
                        if (positionDiscontinuity) {
                            // For content periods of a non-empty timeline the start is moved into
                            // window time by adding the period's offset; ad periods and empty
                            // timelines use the raw position.
                            if (!timeline.isEmpty() && !((PlaybackPosition) update.position).periodId.isAd()) {
                                PlaybackPosition pi = (PlaybackPosition) update.position;
                                long adjustedPositionUs = pi.positionUs;
                                Object pu = pi.periodId.periodUid;
                                PeriodInfo pInfo = playerCore.periodInfo;
                                timeline.getPeriodByUid(pu, pInfo);
                                // getPeriodByUid fills pInfo first. For example, position
                                // 2,000,000 plus positionInWindowUs 10,000,000 gives a start of
                                // 12,000,000.
                                startPositionUs = adjustedPositionUs + pInfo.positionInWindowUs;
                            } else {
                                startPositionUs = ((PlaybackPosition) update.position).positionUs;
                            }
                        }
                    } else {
                        positionDiscontinuity = false;
                    }
                    // Cleared on every applied update, with or without a discontinuity, so the
                    // next batch starts with no pending seek.
                    playerCore.pendingSeek = false;
                    // pendingPositionUs may come from an earlier update, since it is written only
                    // when positionChanged is set.
                    playerCore.applyPlaybackUpdate((PlaybackPosition) update.position, 1, positionDiscontinuity, playerCore.pendingPositionUs, startPositionUs, -1, false);
                }
                return;

            case 6: // deliver a player message on an external thread
                PlayerMessage message = (PlayerMessage) payload;
                try {
                    synchronized (message) {
                        // waits until no other thread holds the message's lock
                    }
                    // markAsProcessed runs in finally, so the message is marked even if the
                    // handler throws; a PlaybackException then reaches the catch below already
                    // marked.
                    try {
                        message.target.handleMessage(message.type, message.payload);
                    } finally {
                        message.markAsProcessed(true);
                    }
                    return;
                } catch (PlaybackException e) {
                    // The exception is logged and rethrown unchecked, because run() cannot throw
                    // checked exceptions.
                    LogHelper.error("Unexpected error delivering message on external thread.", e);
                    throw new RuntimeException(e);
                }

            case 7: // MRAID native feature callback
                net.pubnative.lite.sdk.mraid.nativefeature.MRAIDNativeFeatureProvider.b((net.pubnative.lite.sdk.mraid.nativefeature.MRAIDNativeFeatureProvider) target, (String) payload);
                return;

            case 8: // Metrics Reporting
                ((MetricsReporterHolder) target).reporter.reportNetworkEvent((NetworkEvent) payload);
                return;

            case 9:
                ((MetricsReporterHolder) target).reporter.reportPlaybackMetrics((PlaybackMetrics) payload);
                return;

            case 10:
                ((MetricsReporterHolder) target).reporter.reportTrackChangeEvent((TrackChangeEvent) payload);
                return;

            case 11:
                ((MetricsReporterHolder) target).reporter.reportPlaybackStateEvent((PlaybackStateEvent) payload);
                return;

            case 12:
                ((MetricsReporterHolder) target).reporter.reportPlaybackErrorEvent((PlaybackErrorEvent) payload);
                return;

            case 13: // MediaSourceHolder seek map known
                MediaSourceHolder mediaSourceHolder = (MediaSourceHolder) target;
                IcyHeaders icyHeaders = mediaSourceHolder.icyHeaders;
                SeekMap seekMap = (SeekMap) payload;
                // With ICY headers present the payload's seek map is replaced by one built with
                // the sentinel, but the duration below is still read from the payload's map.
                mediaSourceHolder.seekMap = icyHeaders == null ? seekMap : new UnknownSeekMap(-9223372036854775807L);
                mediaSourceHolder.durationUs = seekMap.getDurationUs();
                // The duration counts as unknown only when the holder has no known duration and
                // the map reports the sentinel; that case gives load type 7, otherwise 1.
                mediaSourceHolder.unknownDuration = !mediaSourceHolder.durationKnown && seekMap.getDurationUs() == -9223372036854775807L;
                mediaSourceHolder.loadType = !mediaSourceHolder.unknownDuration ? 1 : 7;
                // The listener is always notified first; a holder that hasn't started then starts
                // loading.
                long durationUs = mediaSourceHolder.durationUs;
                boolean seekable = seekMap.isSeekable();
                boolean unknownDuration = mediaSourceHolder.unknownDuration;
                mediaSourceHolder.listener.onSourceInfo(durationUs, seekable, unknownDuration);
                if (!mediaSourceHolder.started) {
                    mediaSourceHolder.startLoading();
                }
                return;

            case 14: // PlaybackController sync
                PlayerController controller = (PlayerController) target;
                SyncToken syncToken = (SyncToken) payload;
                // getClass() throws NullPointerException for a null controller before any lock is
                // taken.
                controller.getClass();
                synchronized (syncToken) {
                    // waits until no other thread holds the token's lock
                }
                PlayerHolder playerHolder = controller.holder;
                int constantsLevel = Constants.level;
                EventDispatcher dispatcher = playerHolder.player.eventDispatcher;
                // The event time is built from the dispatcher's current period queue entry, read
                // only after the token's lock is free.
                dispatcher.sendEvent(dispatcher.createEventTime((PeriodId) dispatcher.periodQueue.current), 1013, new IntEventCallback(15));
                return;

            case 15: // post a result event to the controller's handler
                ResultEvent event = (ResultEvent) payload;
                PlayerController eventController = ((ControllerHolder) ((TaggedHolder) target).payload).controller;
                Handler handler = eventController.handler;
                // Without a handler the event is dropped and nothing is posted.
                if (handler != null) {
                    handler.post(new PostedRunnable(eventController, event, 9));
                }
                return;

            case 16: // pipeline step
                com.mbridge.msdk.config.component.pipeline.a_2.c((com.mbridge.msdk.config.component.pipeline.a_2) target, (com.mbridge.msdk.config.component.base.b_2) payload);
                return;

            case 17: // bitmap callback
                ImageDecoder.decode((ImageDecoder) target, (Bitmap) payload);
                return;

            case 18: // store the session info and notify listeners
                ComponentHolder holder = (ComponentHolder) target;
                // Throws NullPointerException for a null holder before the player is touched.
                holder.getClass();
                int i2 = RuntimeFlags.flags;
                PlayerImpl playerImpl = ((PlayerWrapper) holder.component).impl;
                // The session is stored on the player before the event carrying it is queued, so
                // both hold the same SessionInfo.
                playerImpl.sessionInfo = (SessionInfo) payload;
                SetSessionEvent event_sess = new SetSessionEvent((SessionInfo) payload);
                playerImpl.eventQueue.sendEvent(25, event_sess);
                return;

            case 19: // PlaybackCore event / Sync
                ComponentHolder holder_19 = (ComponentHolder) target;
                SyncToken syncToken2 = (SyncToken) payload;
                // Same null check and lock wait as kind 14, but here the token is also handed to
                // the callback sent with the event.
                holder_19.getClass();
                synchronized (syncToken2) {
                    // waits until no other thread holds the token's lock
                }
                PlayerWrapper wrapper19 = (PlayerWrapper) holder_19.component;
                int runtimeFlags = RuntimeFlags.flags;
                PlaybackAnalytics playbackAnalytics = wrapper19.impl.analytics;
                EventTime eventTime = playbackAnalytics.createEventTime((MediaPeriodId) playbackAnalytics.eventTimes.value);
                playbackAnalytics.dispatch(eventTime, 1020, new MultiCallback(eventTime, syncToken2, 29));
                return;

            case 20: // NextGenEndCardView close button listener
                NextGenEndCardView.c((NextGenEndCardView) target, (CloseButtonListener) payload);
                return;

            case 21: // enable a loader of the layer
                AudioEvent audioEvent = (AudioEvent) payload;
                // The event's index picks one loader from the layer registry's pool.
                UriLoader layerLoader = (UriLoader) ((LayerRegistry) ((TrackerHost) target).wrapper.target).pool.items.get(audioEvent.index);
                layerLoader.setEnabled(true);
                return;

            case 22: // SurfaceHolder — swap in a surface for the new texture, release the old ones
                SurfaceHolder holder22 = (SurfaceHolder) target;
                SurfaceTexture oldTexture = holder22.surfaceTexture;
                Surface oldSurface = holder22.surface;
                SurfaceTexture newTexture = (SurfaceTexture) payload;
                // The new surface is created and stored on the holder before any player receives
                // it.
                Surface newSurface = new Surface(newTexture);
                holder22.surfaceTexture = newTexture;
                holder22.surface = newSurface;
                // Iterating the copy-on-write list walks a snapshot, so players added or removed
                // meanwhile neither break the loop nor get the surface in this pass.
                for (PlayerWrapper player : (CopyOnWriteArrayList<PlayerWrapper>) holder22.players) {
                    int defaultFlags = PlayerImpl.defaultFlags;
                    player.impl.setVideoSurface(newSurface);
                }
                // Old texture and surface are released only after every player has switched, so no
                // player is left on a released surface; either may be null and is then skipped.
                if (oldTexture != null) oldTexture.release();
                if (oldSurface != null) oldSurface.release();
                return;

            case 23: // DeferredValue.provide — hand the supplier to the waiting callback
                DeferredValue deferredValue = (DeferredValue) target;
                Supplier supplier = (Supplier) payload;
                // The check reads value outside the lock, so a second call throws before touching
                // waiters.
                if (deferredValue.value != DeferredValue.pendingMarker) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                Callback waiters;
                // Waiters are taken and cleared and the value is set in one locked step; the
                // callback then runs outside the lock.
                synchronized (deferredValue) {
                    waiters = deferredValue.waiters;
                    deferredValue.waiters = null;
                    deferredValue.value = supplier;
                }
                waiters.accept(supplier);
                return;

            case 24: // LazySetSupplier — keep the supplier or add its value
                LazySetSupplier lazySetSupplier = (LazySetSupplier) target;
                synchronized (lazySetSupplier) {
                    // Until resolved exists, suppliers are queued unevaluated in pending;
                    // afterwards each supplier is evaluated at once, under the lock, and only its
                    // value is added.
                    if (lazySetSupplier.resolved == null) {
                        lazySetSupplier.pending.add((Supplier) payload);
                    } else {
                        lazySetSupplier.resolved.add(((Supplier) payload).get());
                    }
                }
                return;

            case 25: // UriLoader.loadUri
                UriLoader uriLoader = (UriLoader) target;
                uriLoader.pending = false;
                uriLoader.loadUri((Uri) payload);
                return;

            case 26: // ThreadConfig — apply thread priority + policy then run
                ThreadConfig threadConfig = (ThreadConfig) target;
                // Priority and policy apply to the thread running this task, then the payload runs
                // on that thread; a null policy leaves the thread's current one in place.
                android.os.Process.setThreadPriority(threadConfig.priority);
                StrictMode.ThreadPolicy policy = threadConfig.policy;
                if (policy != null) StrictMode.setThreadPolicy(policy);
                ((Runnable) payload).run();
                return;

            case 27: // call the Callable and deliver its result or error
                Callable callable = (Callable) target;
                ResultHandler setter = (ResultSetter) ((ObjectWrapper) payload).target;
                try {
                    // setResult is inside the try, so an Exception thrown by it is also reported
                    // through setError; Errors are not caught and propagate.
                    setter.setResult(callable.call());
                } catch (Exception e) {
                    setter.setError(e);
                }
                return;

            case 28: // hand the holder's items to the registry
                List items = ((ItemHolder) target).store.items;
                // The holder's list is passed to the registry as it is.
                ItemRegistry.applyItems((ItemRegistry) payload, items);
                return;

            default: // SourceHolder seek map known
                // Every kind without its own case, including negatives and values above 28, runs
                // this branch on the legacy source and extractor types.
                SourceHolder sourceHolder = (SourceHolder) target;
                com.google.android.exoplayer2.metadata.icy.IcyHeaders icyHeaders2 = sourceHolder.icyHeaders;
                legacyextractor.SeekMap seekMap2 = (legacyextractor.SeekMap) payload;
                // Same rules as case 13: the listener is always notified first, and loading then
                // starts only if the holder hasn't started.
                sourceHolder.seekMap = icyHeaders2 == null ? seekMap2 : new legacyextractor.UnknownSeekMap(-9223372036854775807L);
                sourceHolder.durationUs = seekMap2.getDurationUs();
                sourceHolder.unknownDuration = !sourceHolder.durationKnown && seekMap2.getDurationUs() == -9223372036854775807L;
                sourceHolder.loadType = !sourceHolder.unknownDuration ? 1 : 7;
                long sourceDurationUs = sourceHolder.durationUs;
                boolean sourceSeekable = seekMap2.isSeekable();
                boolean sourceUnknownDuration = sourceHolder.unknownDuration;
                sourceHolder.listener.onSourceInfo(sourceDurationUs, sourceSeekable, sourceUnknownDuration);
                if (!sourceHolder.started) {
                    sourceHolder.startLoading();
                }
                return;
        }
    }

    /**
     * Always builds a kind 1 task, so the string payload and j1_2 target match the casts in that
     * branch.
     */
    public TaskDispatcher(String payload, j1_2 target) {
        this.kind = 1;
        this.payload = payload;
        this.target = target;
    }

}
