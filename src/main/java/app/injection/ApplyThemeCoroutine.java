/*
 * Suspend lambda that applies the light or dark theme through ThemeUtil. The darkMode value is
 * fixed when the lambda is built. Each run passes it on once, then completes without suspending.
 */
package app.injection;

import tr.com.sytavex.common.utils.ThemeUtil;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ApplyThemeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean darkMode;
    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Copies the captured darkMode into a new instance so that each run has its own
        // continuation state.
        ApplyThemeCoroutine $this$create = new ApplyThemeCoroutine(darkMode, completion);
        return $this$create;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ApplyThemeCoroutine coroutine = (ApplyThemeCoroutine) create(p1, ((Continuation) p2));
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        // Runs on whichever dispatcher the caller chose; this lambda does not switch threads
        // itself.
        ThemeUtil.INSTANCE.apply(darkMode);
        return Unit.INSTANCE;
    }

    public ApplyThemeCoroutine(boolean darkMode, Continuation continuation) {
        super(2, continuation);
        this.darkMode = darkMode;
    }
}
