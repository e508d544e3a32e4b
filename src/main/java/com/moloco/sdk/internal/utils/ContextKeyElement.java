package com.moloco.sdk.internal.utils;

import Tl.CoroutineContext;
import Tl.Element;
import Tl.Key;

import dm.Function2;

/**
 * A context element that is its own single-entry context, identified by its ReentrantMutexKey.
 */
public final class ContextKeyElement implements Element {
    public final ReentrantMutexKey key;

    public ContextKeyElement(ReentrantMutexKey key) {
        this.key = key;
    }

    @Override
    public Object fold(Object initial, Function2 operation) {
        // With only one element, fold applies the operation exactly once, to the initial value and
        // this element.
        return (operation.invoke(initial, ContextKeyElement.this));
    }

    @Override
    public Element get(Key contextKey) {
        return (com.bumptech.glide.d_2.v(ContextKeyElement.this, contextKey));
    }

    @Override
    public Key getKey() {
        // Lookups and removals match on this key, so two elements sharing one key replace each
        // other in a context.
        return key;
    }

    @Override
    public CoroutineContext minusKey(Key contextKey) {
        return (com.bumptech.glide.d_2.D(ContextKeyElement.this, contextKey));
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return (com.bumptech.glide.d_2.F(ContextKeyElement.this, context));
    }
}
