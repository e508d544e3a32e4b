/*
 * Two-argument suspend block that writes a Conversation2 into the CacheStore held in holder.c,
 * passing Conversation2.class and the conversation's id along with it. invoke binds a new copy to
 * the given continuation, runs it once and returns Unit; the write happens on the caller's thread
 * before invoke returns.
 */
package app.auth;

import kotlinx.coroutines.CoroutineScope;

import app.serialization.CacheStore;

import com.moloco.sdk.internal.publisher.nativead.model.g_2;

import kotlin.coroutines.Continuation;

import app.conversation.model.Conversation2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import kotlin.ResultKt;

public final class WriteValueCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final g_2 holder;
    public final Conversation2 value;

    public WriteValueCoroutine(g_2 holder, Conversation2 conversation, Continuation continuation) {
        super(2, continuation);
        this.holder = holder;
        this.value = conversation;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new WriteValueCoroutine(this.holder, this.value, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        WriteValueCoroutine lambda = (WriteValueCoroutine) create((CoroutineScope) object, (Continuation) object2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws the carried exception when the incoming result is a failure.
        ResultKt.throwOnFailure(object);
        final CacheStore cache = (CacheStore) this.holder.c;
        final Conversation2 value = this.value;
        // value.id is read here, so a null value throws NullPointerException before anything is
        // stored.
        cache.store(value, Conversation2.class, value.id);
        return Unit.INSTANCE;
    }
}
