/*
 * Two-argument suspend lambda bound to a PostbackManager. invoke ignores its first argument, casts
 * the second to a Continuation, builds a fresh copy through create and runs its body once with
 * Unit, then returns Unit.
 */
package app.routing;

import kotlin.coroutines.Continuation;

import app.build.BuildConfig;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
public final class RoutingPollAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PostbackManager this$0;

    public RoutingPollAction(PostbackManager postbackManager, Continuation continuation2) {
        super(2, continuation2);
        this.this$0 = postbackManager;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new RoutingPollAction(this.this$0, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RoutingPollAction routingPollAction = (RoutingPollAction) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        routingPollAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure turns a failure Result passed in on resume into a thrown exception before
        // anything else runs.
        ResultKt.throwOnFailure(obj);
        String queueName = this.this$0.queueName;
        int value = BuildConfig.value;
        return Unit.INSTANCE;
    }
}
