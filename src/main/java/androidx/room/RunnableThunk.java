/*
 * Wraps a Runnable as a Kotlin Function0. Case 0 hands it to RoomDatabase.d, and every other case
 * hands it to Balloon.Builder.a, returning that helper's result.
 */
package androidx.room;

import com.skydoves.balloon.Balloon;

import kotlin.jvm.functions.Function0;

public final class RunnableThunk implements Function0 {
    public final  int switchIndex;
    public final  Runnable runnable;

    public RunnableThunk(Runnable runnable, int i) {
        this.switchIndex = i;
        this.runnable = runnable;
    }

    @Override
    public final Object invoke() {
        switch (this.switchIndex) {
            case 0:
                return RoomDatabase.d(this.runnable);
            default:
                return Balloon.Builder.a(this.runnable);
        }
    }
}
