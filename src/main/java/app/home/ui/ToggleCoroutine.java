/*
 * Runs one of two overlay actions from a coroutine, chosen by a flag captured at construction. A
 * true flag calls onUnlockSuccess on the overlay and a false one calls its trackUnlockAttempt.
 * create copies the flag and the view into each new instance, and invoke always returns Unit
 * whatever the body yields.
 */
package app.home.ui;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

public final class ToggleCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Read once in invokeSuspend; the field is final, so taking the other branch needs a new
     * coroutine instance.
     */
    public final boolean $remainLocked;
    public final LockScreenOverlayView this$0;

    public ToggleCoroutine(boolean remainLocked, LockScreenOverlayView lockScreenOverlayView, Continuation continuation) {
        super(2, continuation);
        this.$remainLocked = remainLocked;
        this.this$0 = lockScreenOverlayView;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ToggleCoroutine(this.$remainLocked, this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ToggleCoroutine toggleCoroutine = (ToggleCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        toggleCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so neither overlay method runs in that case.
        ResultKt.throwOnFailure(result);
        if (this.$remainLocked) {
            LockScreenOverlayView.onUnlockSuccess(this.this$0);
        } else {
            this.this$0.trackUnlockAttempt();
        }
        return Unit.INSTANCE;
    }
}
