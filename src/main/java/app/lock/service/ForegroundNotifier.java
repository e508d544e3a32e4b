/*
 * Suspend lambda that, when run, posts a CallbackDispatcher of kind 0, holding the service and the
 * notification, to the main thread with a delay, then returns straight away. create copies the
 * captured service and notification into a new instance for each run.
 */
package app.lock.service;

import android.app.Notification;
import android.os.Handler;
import android.os.Looper;

import com.jallania.applockpro.features.service.AppLockService;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ForegroundNotifier extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Notification $notification;
    public final AppLockService $service;

    public ForegroundNotifier(AppLockService appLockService, Notification notification, Continuation continuation) {
        super(2, continuation);
        this.$service = appLockService;
        this.$notification = notification;
    }

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        return new ForegroundNotifier(this.$service, this.$notification, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((ForegroundNotifier) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The Handler is bound to the main looper, so the callback runs on the main thread
        // whichever dispatcher ran this coroutine. postDelayed takes 500 as milliseconds.
        new Handler(Looper.getMainLooper()).postDelayed(new CallbackDispatcher(0, this.$service, this.$notification), 500);
        return Unit.INSTANCE;
    }
}
