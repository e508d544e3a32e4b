/*
 * Two-argument suspend block that deletes the entry for key from the CacheStore held in holder.c.
 * invoke binds a fresh copy to the given continuation with create, runs it once with Unit and
 * returns Unit.
 */
package app.auth;

import kotlinx.coroutines.CoroutineScope;

import app.serialization.CacheStore;

import com.moloco.sdk.internal.publisher.nativead.model.g_2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import kotlin.ResultKt;

public final class RemoveValueCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final g_2 holder;
    public final String key;

    public RemoveValueCoroutine(g_2 holder, String str, Continuation continuation) {
        super(2, continuation);
        this.holder = holder;
        this.key = str;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new RemoveValueCoroutine(this.holder, this.key, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        RemoveValueCoroutine lambda = (RemoveValueCoroutine) create((CoroutineScope) object, (Continuation) object2);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend does not suspend, so its result can be dropped; an exception thrown by
        // remove passes straight out of invoke.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws the carried exception if the incoming result is a failure.
        ResultKt.throwOnFailure(object);
        ((CacheStore) this.holder.c).remove(key);
        return Unit.INSTANCE;
    }
}
