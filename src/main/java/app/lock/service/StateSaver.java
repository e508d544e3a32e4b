/*
 * Suspend lambda that pushes the captured app icon string into AppIconHolder through setAppIcon
 * when run in a coroutine scope. create copies the string into a fresh instance per run, and
 * invoke starts it immediately with Unit.
 */
package app.lock.service;

import app.appicon.AppIconHolder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.lifecycle.MutableLiveData;

public final class StateSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $serviceAppIcon;

    /**
     * The icon string is captured once here and carried into every instance made through create.
     */
    public StateSaver(String serviceAppIcon, Continuation continuation) {
        super(2, continuation);
        this.$serviceAppIcon = serviceAppIcon;
    }

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        return new StateSaver(this.$serviceAppIcon, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((StateSaver) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutableLiveData appIconLiveData = AppIconHolder.appIconLiveData;
        AppIconHolder.INSTANCE.setAppIcon(this.$serviceAppIcon);
        return Unit.INSTANCE;
    }
}
