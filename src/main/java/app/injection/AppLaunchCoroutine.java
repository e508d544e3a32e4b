/*
 * Suspend lambda that, when run, starts one background job on the App's shared scope and then
 * finishes straight away. It does not wait for that job, so its caller resumes without any result
 * from the work the job does.
 */
package app.injection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class AppLaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final com.jallania.applockpro.App app;
    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each call builds a fresh instance bound to the same App and the new completion, so every
        // run gets its own state.
        AppLaunchCoroutine $this$create = new AppLaunchCoroutine(this.app, completion);
        return $this$create;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The first argument, usually the receiver scope, is ignored; only the continuation is
        // passed on to create.
        AppLaunchCoroutine coroutine = (AppLaunchCoroutine) create(p1, ((Continuation) p2));
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows at once if the resume value carries a failure, before any work is started.
        ResultKt.throwOnFailure($result);
        com.jallania.applockpro.App $this$invokeSuspend = this.app;
        CoroutineScope appScope = $this$invokeSuspend.appScope;
        CoroutineDispatcher dispatchers = Dispatchers.getDefault();
        // Runs AppLaunchTask on the IO dispatcher within appScope; DEFAULT start schedules it
        // immediately, and the returned Job is dropped.
        BuildersKt.launch(appScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new AppLaunchTask($this$invokeSuspend, null));
        return Unit.INSTANCE;
    }

    /**
     * Arity 2 matches the two-argument invoke this lambda implements.
     */
    public AppLaunchCoroutine(com.jallania.applockpro.App app, Continuation continuation) {
        super(2, continuation);
        this.app = app;
    }
}
