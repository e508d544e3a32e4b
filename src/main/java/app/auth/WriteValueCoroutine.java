package app.auth;

import async.Scope;

import app.serialization.CacheStore;

import com.moloco.sdk.internal.publisher.nativead.model.g_2;

import continuation.Continuation2;

import app.conversation.model.Conversation2;

import app.coroutine.SuspendLambda;

import functions.Function2;

import intrinsics.CoroutineSingletons;

import models.Unit;

import app.util2.BaseEncoder;

/**
 * Stores value after casting holder.c to CacheStore, so any other type throws.
 */
public final class WriteValueCoroutine extends SuspendLambda implements Function2 {
    public final g_2 holder;
    public final Conversation2 value;

    public WriteValueCoroutine(g_2 holder, Conversation2 conversation, Continuation2 continuation) {
        super(2, continuation);
        this.holder = holder;
        this.value = conversation;
    }

    @Override
    public final Continuation2 create(Object object, Continuation2 continuation) {
        return new WriteValueCoroutine(this.holder, this.value, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The result of invokeSuspend is dropped, and invoke always returns Unit.
        WriteValueCoroutine lambda = (WriteValueCoroutine) create((Scope) object, (Continuation2) object2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown, so nothing is stored in that case.
        BaseEncoder.throwIfFailure(object);
        final CacheStore cache = (CacheStore) this.holder.c;
        final Conversation2 value = this.value;
        // Keyed by value.id, so a null value throws here, before store is called.
        cache.store(value, Conversation2.class, value.id);
        return Unit.INSTANCE;
    }
}
