package app.auth;

import async.Scope;

import app.serialization.CacheStore;

import com.moloco.sdk.internal.publisher.nativead.model.g_2;

import continuation.Continuation2;

import app.coroutine.SuspendLambda;

import functions.Function2;

import intrinsics.CoroutineSingletons;

import models.Unit;

import app.util2.BaseEncoder;

/**
 * Removes key after casting holder.c to CacheStore, so any other type throws.
 */
public final class RemoveValueCoroutine extends SuspendLambda implements Function2 {
    public final g_2 holder;
    public final String key;

    public RemoveValueCoroutine(g_2 holder, String str, Continuation2 continuation) {
        super(2, continuation);
        this.holder = holder;
        this.key = str;
    }

    @Override
    public final Continuation2 create(Object object, Continuation2 continuation) {
        return new RemoveValueCoroutine(this.holder, this.key, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The removal finishes inside invokeSuspend; its result is dropped and Unit returned.
        RemoveValueCoroutine lambda = (RemoveValueCoroutine) create((Scope) object, (Continuation2) object2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown, so nothing is removed in that case.
        BaseEncoder.throwIfFailure(object);
        ((CacheStore) this.holder.c).remove(key);
        return Unit.INSTANCE;
    }
}
