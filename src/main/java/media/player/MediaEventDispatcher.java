/*
 * Sends media-load events to every listener in a copy-on-write list, where each entry pairs a
 * listener with its handler. Each dispatch method wraps the event info and load data in a runnable
 * tagged with an event code. It then passes that runnable and the entry's handler to
 * ResetCallback.postOrRun. The window index and period id are fixed per instance and travel with
 * every runnable through the dispatcher reference.
 */
package media.player;

import content.ContentType;

import java.io.IOException;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import runnables.IndexedRunnable;

import source.DefaultQualifier;
import source.EventRunnable;
import source.ListenerAndHandler;
import source.PeriodId;
import source.PublishWeeklyJob;
import source.SourceEventListener;

import utils.ResetCallback;

/** Dispatches media source events to the registered listeners. */
public final class MediaEventDispatcher {

    /**
     * Stored as given, not copied. Iterating a CopyOnWriteArrayList walks a snapshot, so listeners
     * added or removed during a dispatch do not affect that dispatch.
     */
    public final CopyOnWriteArrayList listeners;
    public final int windowIndex;
    public final PeriodId mediaPeriodId;

    /** Creates event dispatcher. */
    public MediaEventDispatcher(
            CopyOnWriteArrayList metaDocs,
            int windowIndex,
            PeriodId mediaPeriodId) {
        this.listeners = metaDocs;
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
    }

    public void dispatchLoadStarted(
            DefaultQualifier eventInfo,
            PublishWeeklyJob loadData) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            final ListenerAndHandler entry = (ListenerAndHandler) it.next();
            final Object listener = entry.listener;
            // Code 0 is passed for load started.
            final EventRunnable runnable = new EventRunnable(this, (SourceEventListener) listener, eventInfo, loadData, 0);
            ResetCallback.postOrRun(entry.handler, runnable);
        }
    }

    public void dispatchLoadCompleted(
            DefaultQualifier eventInfo,
            PublishWeeklyJob loadData
    ) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            final ListenerAndHandler entry = (ListenerAndHandler) it.next();
            final Object listener = entry.listener;
            // Completed passes code 2 while canceled passes 1, which is not the order of the
            // methods in this file; match codes, not position, when editing.
            final EventRunnable runnable = new EventRunnable(this, (SourceEventListener) listener, eventInfo, loadData, 2);
            ResetCallback.postOrRun(entry.handler, runnable);
        }
    }

    public void dispatchLoadCanceled(
            DefaultQualifier eventInfo,
            PublishWeeklyJob loadData) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            final ListenerAndHandler entry = (ListenerAndHandler) it.next();
            final Object listener = entry.listener;
            final EventRunnable runnable = new EventRunnable(this, (SourceEventListener) listener, eventInfo, loadData, 1);
            ResetCallback.postOrRun(entry.handler, runnable);
        }
    }

    public void dispatchLoadError(
            DefaultQualifier eventInfo,
            PublishWeeklyJob loadData,
            IOException iOException,
            boolean z) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            final ListenerAndHandler entry = (ListenerAndHandler) it.next();
            final Object listener = entry.listener;
            // Errors use a separate runnable type carrying the exception and the boolean flag as
            // well, with code 3.
            final ContentType runnable = new ContentType(this, listener, eventInfo, loadData, iOException, z, 3);
            ResetCallback.postOrRun(entry.handler, runnable);
        }
    }

    public void dispatchMediaLoaded(PublishWeeklyJob loadData) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            final ListenerAndHandler entry = (ListenerAndHandler) it.next();
            final Object listener = entry.listener;
            // Passes code 29 to IndexedRunnable, which receives the load data but no event info.
            final IndexedRunnable runnable = new IndexedRunnable(this, listener, loadData, 29);
            ResetCallback.postOrRun(entry.handler, runnable);
        }
    }

    /**
     * Converts microseconds to milliseconds through ResetCallback.usToMs. A result of
     * -9223372036854775807 (Long.MIN_VALUE + 1) is returned as is.
     */
    public long usToMs(long timeUs) {
        long ms = ResetCallback.usToMs(timeUs);
        if (ms == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        return ms;
    }
}
