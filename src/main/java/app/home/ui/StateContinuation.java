/*
 * Continuation object for the overlay's suspending loadThemeModel. On resumption it keeps the
 * delivered result, sets the sign bit of label, and calls loadThemeModel again with itself and a
 * null argument.
 */
package app.home.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LockScreenOverlayView this$0;

    public StateContinuation(LockScreenOverlayView lockScreenOverlayView, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = lockScreenOverlayView;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return LockScreenOverlayView.loadThemeModel(this.this$0, null, this);
    }
}
