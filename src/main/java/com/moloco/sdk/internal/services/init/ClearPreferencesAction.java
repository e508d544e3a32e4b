/*
 * Coroutine body that wipes the preferences held by a ThemeSwitchEvent. create binds a fresh copy
 * to the same owner and completion, and invoke builds that copy and runs its body at once.
 * invokeSuspend rethrows a failed result and only then clears every entry through an editor and
 * commits. The body has no suspension point, so invoke returns Unit unless the body throws.
 */
package com.moloco.sdk.internal.services.init;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

public final class ClearPreferencesAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ThemeSwitchEvent owner;

    public ClearPreferencesAction(ThemeSwitchEvent owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return (new ClearPreferencesAction(this.owner, completion));
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // A scope that is not a CoroutineScope fails here with ClassCastException.
        ClearPreferencesAction action = (ClearPreferencesAction) this.create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(Unit.INSTANCE);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        owner.preferences.edit().clear().commit();
        return Unit.INSTANCE;
    }
}
