/*
 * Deferred call that passes a stored start time, label and end time, plus adjusted changed-flags,
 * to z0_2.J. The Composer comes from invoke's first argument, and the second argument is ignored.
 */
package app.timing;

import io.bidmachine.z0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
public final class TimeRangeAction implements Function2 {
    public final long startTime;
    public final String label;
    public final long endTime;
    public final int changedFlags;

    /**
     * Parameters arrive as (changedFlags, label, startTime, endTime), an order different from the
     * call in invoke, so callers must put the flags first.
     */
    public TimeRangeAction(int changedFlags, String label, long startTime, long endTime) {
        this.startTime = startTime;
        this.label = label;
        this.endTime = endTime;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        z0_2.J(this.startTime, this.label, this.endTime, composer, flags);
        return Unit.INSTANCE;
    }
}
