/*
 * Coroutine context element identified by the given ReentrantMutexKey, so it can be looked up or
 * removed by that key. fold applies the operation once to this element. get, minusKey and plus use
 * Kotlin's default single-element behaviour: get returns this element only for a matching key, and
 * minusKey yields an empty context on a match and this element otherwise.
 */
package com.moloco.sdk.internal.utils;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.CoroutineContext.Key;

import kotlin.jvm.functions.Function2;

public final class ContextKeyElement implements Element {
    public final ReentrantMutexKey key;

    public ContextKeyElement(ReentrantMutexKey key) {
        this.key = key;
    }

    @Override
    public Object fold(Object initial, Function2 operation) {
        return (operation.invoke(initial, ContextKeyElement.this));
    }

    @Override
    public Element get(Key contextKey) {
        return (CoroutineContext.Element.DefaultImpls.get(ContextKeyElement.this, contextKey));
    }

    @Override
    public Key getKey() {
        return key;
    }

    @Override
    public CoroutineContext minusKey(Key contextKey) {
        return (CoroutineContext.Element.DefaultImpls.minusKey(ContextKeyElement.this, contextKey));
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return (CoroutineContext.Element.DefaultImpls.plus(ContextKeyElement.this, context));
    }
}
