/*
 * Suspend lambda that calls the static AppLockService.initialize with the captured service when
 * run in a coroutine scope. create builds a new instance per run holding the same service, and
 * invoke starts it at once with Unit as the initial result.
 */
package app.lock.service;

import com.jallania.applockpro.features.service.AppLockService;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ServiceInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppLockService service;

    public ServiceInitCoroutine(AppLockService appLockService, Continuation continuation2) {
        super(2, continuation2);
        this.service = appLockService;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ServiceInitCoroutine(this.service, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ServiceInitCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // initialize runs on whatever dispatcher started this coroutine. The body has no
        // suspension point, so it completes in one step.
        AppLockService.initialize(this.service);
        return Unit.INSTANCE;
    }
}
