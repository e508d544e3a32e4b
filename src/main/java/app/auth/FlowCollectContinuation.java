/*
 * One-argument suspend block that starts a ChannelSubscriber coroutine on the RealtimeConnection
 * held in its owner's d field and then returns. invoke makes a fresh copy bound to the given
 * continuation through create and runs it. invokeSuspend launches the subscriber in the
 * connection's own coroutineScope, so the subscriber runs under that scope rather than the
 * caller's.
 */
package app.auth;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.google.crypto.tink.internal.s_2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.intrinsics.CoroutineSingletons;


import app.realtime.ChannelSubscriber;
import app.realtime.RealtimeConnection;

import kotlin.ResultKt;

public final class FlowCollectContinuation extends SuspendLambda implements Function1<Object, Object> {
    public final s_2 owner;

    public FlowCollectContinuation(s_2 repositoryOperations, Continuation continuation) {
        super(1, continuation);
        this.owner = repositoryOperations;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        // Each call gets its own instance, so one lambda object can be invoked many times without
        // the runs sharing state.
        return new FlowCollectContinuation(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object object) {
        FlowCollectContinuation lambda = (FlowCollectContinuation) create((Continuation) object);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        // Returns Unit whatever happens, because invokeSuspend never suspends.
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming value carries a failure; a successful value is ignored.
        ResultKt.throwOnFailure(object);
        RealtimeConnection connection = (RealtimeConnection) this.owner.d;
        ChannelSubscriber channelSubscriber = new ChannelSubscriber(connection, null);
        // CoroutineStart.DEFAULT schedules the subscriber right away. The returned Job is
        // discarded, so this block can neither wait for nor cancel it.
        BuildersKt.launch(connection.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, channelSubscriber);
        return Unit.INSTANCE;
    }
}
