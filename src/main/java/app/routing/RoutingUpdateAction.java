/*
 * Suspend lambda bound to a PostbackManager that restarts postback delivery. create stores its
 * first argument in L$0 for the body. invoke casts its arguments, builds that fresh copy and runs
 * the body once with Unit. The body rethrows a failure Result, clears the manager's retry counter
 * and then launches a postback.
 */
package app.routing;

import kotlin.coroutines.Continuation;

import app.build.BuildConfig;
import app.timing.TimeContext;
import java.util.Objects;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
public final class RoutingUpdateAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final PostbackManager this$0;

    public RoutingUpdateAction(PostbackManager postbackManager, Continuation continuation2) {
        super(2, continuation2);
        this.this$0 = postbackManager;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        RoutingUpdateAction routingUpdateAction = new RoutingUpdateAction(this.this$0, continuation2);
        routingUpdateAction.L$0 = obj;
        return routingUpdateAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Throws ClassCastException if the first argument is not a TimeContext, while null passes
        // the cast.
        RoutingUpdateAction routingUpdateAction = (RoutingUpdateAction) create((TimeContext) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        routingUpdateAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Objects.toString((TimeContext) this.L$0);
        int value = BuildConfig.value;
        PostbackManager postbackManager = this.this$0;
        // Because the reset happens before launchPostback, the launched work sees retryCount at 0.
        postbackManager.retryCount = 0;
        postbackManager.launchPostback();
        return Unit.INSTANCE;
    }
}
