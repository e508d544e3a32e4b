package app.auth;

import async.BuildersKt;

import com.google.crypto.tink.internal.s_2;

import continuation.Continuation2;

import app.coroutine.SuspendLambda;

import data.Done;

import functions.Function1;

import intrinsics.CoroutineSingletons;

import models.Unit;

import app.realtime.ChannelSubscriber;
import app.realtime.RealtimeConnection;

import app.util2.BaseEncoder;

/**
 * Each invoke builds a fresh copy bound to the given continuation and runs it at once.
 */
public final class FlowCollectContinuation extends SuspendLambda implements Function1 {
    public final s_2 owner;

    public FlowCollectContinuation(s_2 repositoryOperations, Continuation2 continuation) {
        super(1, continuation);
        this.owner = repositoryOperations;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation) {
        return new FlowCollectContinuation(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object object) {
        FlowCollectContinuation lambda = (FlowCollectContinuation) create((Continuation2) object);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        // Returns Done whatever happens, because invokeSuspend never suspends.
        return Done.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before any subscriber starts.
        BaseEncoder.throwIfFailure(object);
        RealtimeConnection connection = (RealtimeConnection) this.owner.d;
        ChannelSubscriber channelSubscriber = new ChannelSubscriber(connection, null);
        // Launched in the connection's own scope and not awaited, so this returns without waiting
        // for the subscriber.
        BuildersKt.launch(connection.coroutineScope, null, null, channelSubscriber, 3);
        return Done.INSTANCE;
    }
}
