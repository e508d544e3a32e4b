/*
 * Re-runs one of three single-action composables, chosen by variant, passing the captured
 * Function0 and a changed value computed from the stored flags. Variants 0 and 1 each have a
 * branch; every other value, including negatives, falls to ActionCard in the default branch. Each
 * branch unboxes and ignores the Int given to invoke, so a non-Integer there throws
 * ClassCastException.
 */
package app.ui.invoke;

import app.ui.base.CornerTreatment;

import app.activity.ActivityHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeRenderer implements Function2 {
    public final int variant;
    public final int flags;
    public final Function0 action;

    /**
     * Takes flags before variant, the reverse of the field order; swapping the two ints selects
     * the wrong branch.
     */
    public ComposeRenderer(int flags, int variant, Function0 action) {
        this.variant = variant;
        this.action = action;
        this.flags = flags;
    }

    @Override // Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Function0 callback = this.action;
                CornerTreatment.ActionContent(callback, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Function0 callback = this.action;
                com.bumptech.glide.d_2.g(callback, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Function0 callback = this.action;
                ActivityHelper.ActionCard(callback, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
