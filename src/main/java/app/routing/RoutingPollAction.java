package app.routing;

import app.build.BuildConfig;
import app.build.ResultJvm;
import app.coroutine.SuspendLambda;
import app.coroutine.intrinsics.CoroutineSingletons;
import app.functions.Function2;
import app.ui.util.Continuation2;
import models.Unit;

/**
 * The owning PostbackManager is fixed at construction and carried into every copy made by create.
 */
public final class RoutingPollAction extends SuspendLambda implements Function2 {
    public final PostbackManager this$0;

    public RoutingPollAction(PostbackManager postbackManager, Continuation2 continuation2) {
        super(2, continuation2);
        this.this$0 = postbackManager;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        // The first argument is discarded; only the continuation is carried over.
        return new RoutingPollAction(this.this$0, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RoutingPollAction routingPollAction = (RoutingPollAction) create(obj, (Continuation2) obj2);
        Unit unit = Unit.instance;
        // Runs the body at once with Unit and returns Unit, whatever invokeSuspend returns.
        routingPollAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultJvm.throwOnFailure(obj);
        String queueName = this.this$0.queueName;
        int value = BuildConfig.value;
        return Unit.instance;
    }
}
