/*
 * A one-argument suspending block that reads one value from the host app info and returns it
 * without suspending.
 */
package app.data;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class GetAppVersionAction extends SuspendLambda implements Function1<Object, Object> {
    public final ViewHolder owner;

    public GetAppVersionAction(ViewHolder owner,
                           Continuation continuation) {
        super(1, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Continuation owner) {
        return new GetAppVersionAction(this.owner,
                owner);
    }

    /**
     * Runs a fresh copy bound to the given continuation and returns the body's result directly.
     */
    public final Object invoke(Object obj) {
        return ((GetAppVersionAction) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The value returned is the appName field. secondStyle must be a HostAppInfo, or the cast
        // throws ClassCastException.
        String appName = ((HostAppInfo) this.owner.secondStyle).appName;
        return appName;
    }
}
