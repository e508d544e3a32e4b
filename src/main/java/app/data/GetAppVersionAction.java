package app.data;

import app.coroutine.SuspendLambda;
import app.ui.util.Continuation2;
import app.util2.BaseEncoder;
import functions.Function1;
import models.Unit;
import intrinsics.CoroutineSingletons;

public final class GetAppVersionAction extends SuspendLambda implements Function1 {
    public final ViewHolder owner;

    public GetAppVersionAction(ViewHolder owner,
                           Continuation2 continuation) {
        super(1, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation2 create(Continuation2 owner) {
        return new GetAppVersionAction(this.owner,
                owner);
    }

    /**
     * Returns the value from invokeSuspend directly, so the caller receives the string.
     */
    public final Object invoke(Object obj) {
        return ((GetAppVersionAction) create((Continuation2) obj)).invokeSuspend(Unit.instance);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        BaseEncoder.throwIfFailure(obj);
        // owner.secondStyle must hold a HostAppInfo, or this cast throws a ClassCastException. The
        // value returned is appName.
        String appName = ((HostAppInfo) this.owner.secondStyle).appName;
        return appName;
    }
}
