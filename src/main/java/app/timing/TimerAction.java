/*
 * Deferred call that hands a stored long and adjusted changed-flags to z0_2.F, together with the
 * Composer passed as invoke's first argument. The second argument is ignored, and changedFlags is
 * final, so every invoke passes the same adjusted flags.
 */
package app.timing;

import io.bidmachine.z0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
public final class TimerAction implements Function2 {
    public final long value;
    public final int changedFlags;

    public TimerAction(long value, int changedFlags) {
        this.value = value;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 1 is always set before RecomposeScopeImplKt.updateChangedFlags. A non-Composer first argument
        // throws ClassCastException.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        z0_2.F(this.value, composer, flags);
        return Unit.INSTANCE;
    }
}
