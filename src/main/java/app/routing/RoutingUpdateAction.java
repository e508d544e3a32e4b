package app.routing;

import app.build.BuildConfig;
import app.build.ResultJvm;
import app.coroutine.SuspendLambda;
import app.coroutine.intrinsics.CoroutineSingletons;
import app.functions.Function2;
import app.timing.TimeContext;
import app.ui.util.Continuation2;
import java.util.Objects;
import models.Unit;

/**
 * Resets the owner's retry count and starts a new postback each time it runs.
 */
public final class RoutingUpdateAction extends SuspendLambda implements Function2 {
    public Object L$0;
    public final PostbackManager this$0;

    public RoutingUpdateAction(PostbackManager postbackManager, Continuation2 continuation2) {
        super(2, continuation2);
        this.this$0 = postbackManager;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        RoutingUpdateAction routingUpdateAction = new RoutingUpdateAction(this.this$0, continuation2);
        // The argument is kept in L$0 so invokeSuspend can read it later.
        routingUpdateAction.L$0 = obj;
        return routingUpdateAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a TimeContext, because anything else throws
        // ClassCastException here.
        RoutingUpdateAction routingUpdateAction = (RoutingUpdateAction) create((TimeContext) obj, (Continuation2) obj2);
        Unit unit = Unit.instance;
        routingUpdateAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultJvm.throwOnFailure(obj);
        Objects.toString((TimeContext) this.L$0);
        int value = BuildConfig.value;
        PostbackManager postbackManager = this.this$0;
        // The count is reset before launchPostback, so that call sees zero retries.
        postbackManager.retryCount = 0;
        postbackManager.launchPostback();
        return Unit.instance;
    }
}
