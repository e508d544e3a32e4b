/*
 * Re-runs the TicketPromoCard composable with an int value and an action captured at construction.
 * The Int passed to invoke is unboxed and dropped; the flags passed down are updateChangedFlags
 * applied to flags with its lowest bit set.
 */
package app.ui.invoke;

import app.util.AppHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeInvoker implements Function2 {
    public final int value;
    public final int flags;
    public final Function0 action;

    /**
     * Takes value then flags, whereas ComposeRenderer takes flags first, so mixing them up swaps
     * the two ints silently.
     */
    public ComposeInvoker(int value, int flags, Function0 action) {
        this.value = value;
        this.action = action;
        this.flags = flags;
    }

    @Override // Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        Function0 callback = this.action;
        AppHelpers.TicketPromoCard(this.value, callback, composer, changed);
        return Unit.INSTANCE;
    }
}
