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
 * Reads the Conversation2 under key. It casts holder.c to CacheStore, so any other type throws
 * ClassCastException.
 */
public final class ReadValueCoroutine extends SuspendLambda implements Function2 {
    public final g_2 holder;
    public final String key;

    public ReadValueCoroutine(g_2 holder, String str, Continuation2 continuation) {
        super(2, continuation);
        this.holder = holder;
        this.key = str;
    }

    @Override
    public final Continuation2 create(Object object, Continuation2 continuation) {
        return new ReadValueCoroutine(this.holder, this.key, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Returns invokeSuspend's result, so the fetched value reaches the caller.
        return ((ReadValueCoroutine) create((Scope) object, (Continuation2) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before reading.
        BaseEncoder.throwIfFailure(object);
        CacheStore cacheStore = (CacheStore) this.holder.c;
        String hashCodeName = Conversation2.class.getName();
        Class<Integer> intIntegerClass = Integer.TYPE;
        // boxed types are read through their primitive class
        switch (hashCodeName.hashCode()) {
            // The hash only narrows the choice, and equals confirms it, since distinct strings can
            // share a hash.
            case -2056817302:
                if (!hashCodeName.equals("java.lang.Integer")) {
                    break;
                }
                // Integer.TYPE is int.class, not Integer.class.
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
        // Any other class name, including a hash match that fails equals, is fetched with the
        // class itself.
        return cacheStore.fetch(key, Conversation2.class);
    }
}
