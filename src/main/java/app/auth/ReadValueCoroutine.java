/*
 * Two-argument suspend block that reads the entry stored under key from the CacheStore held in
 * holder.c and returns it as its result. invoke makes a fresh copy through create and returns
 * whatever invokeSuspend produces, whereas the write and remove blocks always return Unit. The
 * class passed to fetch is chosen from Conversation2's class name.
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

public final class ReadValueCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final g_2 holder;
    public final String key;

    public ReadValueCoroutine(g_2 holder, String str, Continuation continuation) {
        super(2, continuation);
        this.holder = holder;
        this.key = str;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new ReadValueCoroutine(this.holder, this.key, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((ReadValueCoroutine) create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result is a failure; a successful result carries nothing this
        // block needs.
        ResultKt.throwOnFailure(object);
        CacheStore cacheStore = (CacheStore) this.holder.c;
        String hashCodeName = Conversation2.class.getName();
        Class<Integer> intIntegerClass = Integer.TYPE;
        // boxed types are read through their primitive class
        switch (hashCodeName.hashCode()) {
            // Each case matches the name's hash first and then confirms with equals, because
            // distinct strings may share a hash; on a match the primitive class is used, so
            // java.lang.Long, for example, reads with Long.TYPE.
            case -2056817302:
                if (!hashCodeName.equals("java.lang.Integer")) {
                    break;
                }
                return (Conversation2) cacheStore.fetch(key, intIntegerClass);
            case -527879800:
                if (!hashCodeName.equals("java.lang.Float")) {
                    break;
                }
                return (Conversation2) cacheStore.fetch(key, Float.TYPE);
            case 344809556:
                if (!hashCodeName.equals("java.lang.Boolean")) {
                    break;
                }
                return (Conversation2) cacheStore.fetch(key, Boolean.TYPE);
            case 398795216:
                if (!hashCodeName.equals("java.lang.Long")) {
                    break;
                }
                return (Conversation2) cacheStore.fetch(key, Long.TYPE);
        }
        // Names that match no case are fetched with their own class object.
        return cacheStore.fetch(key, Conversation2.class);
    }
}
