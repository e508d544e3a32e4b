/*
 * Deferred call that replays a stored set of arguments into z0_2.I with a Composer. The
 * constructor captures a TimeContext, six long values, a flag, a one-argument callback, a Modifier
 * and changed-flags. invoke takes the Composer as its first argument, ignores the second, forwards
 * everything with adjusted flags, and returns Unit.
 */
package app.timing;

import io.bidmachine.z0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
public final class ConfigUpdateAction implements Function2 {
    /**
     * Selects the switch branch in invoke, and case 0 and every other value forward the same
     * arguments.
     */
    public final int kind;
    public final TimeContext timeContext;
    public final long first;
    public final long second;
    public final long third;
    public final long fourth;
    public final long fifth;
    public final long sixth;
    public final boolean enabled;
    public final Function1 callback;
    public final Modifier modifier;
    /**
     * Raw changed-flags captured at construction. invoke adjusts a copy on each call and leaves
     * this field unchanged, so repeated invokes pass the same flags.
     */
    public final int changedFlags;

    public ConfigUpdateAction(TimeContext timeContext, long first, long second, long third, long fourth, long fifth,
            long sixth, boolean enabled, Function1 callback, Modifier modifier, int changedFlags, int kind) {
        this.kind = kind;
        this.timeContext = timeContext;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.enabled = enabled;
        this.callback = callback;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        // A first argument that is not a Composer throws ClassCastException here, before any
        // branch runs.
        Composer composer = (Composer) obj;
        switch (kind) {
            case 0: {
                // Bit 1 is always set on the captured flags before RecomposeScopeImplKt.updateChangedFlags.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Function1 callback = this.callback;
                Modifier modifier = this.modifier;
                // The six longs go in field order, first to sixth, followed by enabled, callback,
                // modifier, the Composer and the adjusted flags.
                z0_2.I(this.timeContext, this.first, this.second, this.third, this.fourth, this.fifth, this.sixth,
                        this.enabled, callback, modifier, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Function1 callback = this.callback;
                Modifier modifier = this.modifier;
                z0_2.I(this.timeContext, this.first, this.second, this.third, this.fourth, this.fifth, this.sixth,
                        this.enabled, callback, modifier, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
