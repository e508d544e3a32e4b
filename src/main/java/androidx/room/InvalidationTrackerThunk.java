/*
 * Binds an InvalidationTracker to one of three no-argument static helpers, chosen by the case
 * number, as a Kotlin Function0 returning the helper's result. Index 0 calls c, 1 calls a, and any
 * other index calls b.
 */
package androidx.room;

import kotlin.jvm.functions.Function0;

public final class InvalidationTrackerThunk implements Function0 {
    public final  int switchIndex;
    public final  InvalidationTracker tracker;

    public InvalidationTrackerThunk(InvalidationTracker invalidationTracker, int i) {
        this.switchIndex = i;
        this.tracker = invalidationTracker;
    }

    @Override
    public final Object invoke() {
        switch (this.switchIndex) {
            case 0:
                return InvalidationTracker.c(this.tracker);
            case 1:
                return InvalidationTracker.a(this.tracker);
            default:
                return InvalidationTracker.b(this.tracker);
        }
    }
}
