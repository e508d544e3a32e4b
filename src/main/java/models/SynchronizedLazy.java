/*
 * Publishes a computed value once, without locks: getValue runs initializer and stores the result
 * by compare-and-set on c, which starts as UninitializedMarker. Threads racing on first use may
 * each run initializer, but only the first stored result is kept, and every caller returns that
 * one. initializer must be assigned before the first getValue.
 */
package models;

import kotlin.jvm.functions.Function0;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class SynchronizedLazy implements Lazy, Serializable {
    // Looks up the field "c" by name, so that field keeps its name
    public static final AtomicReferenceFieldUpdater valueUpdater = AtomicReferenceFieldUpdater.newUpdater(SynchronizedLazy.class, Object.class, "c");
    public volatile Function0 initializer;
    public volatile Object c = UninitializedMarker.instance;

    @Override // models.Lazy
    public final Object getValue() {
        Object obj = this.c;
        UninitializedMarker uninitializedMarker = UninitializedMarker.instance;
        if (obj != uninitializedMarker) {
            return obj;
        }
        // A null initializer means another thread already stored the value and cleared it, so c is
        // read below; if initializer was never assigned, the marker itself is returned.
        Function0 initializer = this.initializer;
        if (initializer != null) {
            Object computed = initializer.invoke();
            AtomicReferenceFieldUpdater updater = valueUpdater;
            do {
                // Only the first swap away from the marker succeeds. If another thread stored a
                // value first, the loop ends and that value is returned from c, and this thread's
                // result is discarded.
                if (updater.compareAndSet(this, uninitializedMarker, computed)) {
                    // Dropping the initializer lets it, and anything it captured, be
                    // garbage-collected.
                    this.initializer = null;
                    return computed;
                }
            } while (updater.get(this) == uninitializedMarker);
        }
        return this.c;
    }

    @Override // models.Lazy
    public final boolean isInitialized() {
        return this.c != UninitializedMarker.instance;
    }

    @Override
    public final String toString() {
        // Checks isInitialized first, so printing never runs the initializer.
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
