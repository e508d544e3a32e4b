/*
 * Flow-collector lambda bound to a MediaCleanupListener. create copies it onto a new completion,
 * and invoke builds that copy and runs the body at once. The body rethrows a failed result, then
 * casts the listener and does no other work. It has no suspension point, so invoke returns Unit
 * unless the body throws.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.moloco.sdk.internal.DefaultMediaCleanupListener;
import com.moloco.sdk.internal.MediaCleanupListener;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlinx.coroutines.flow.FlowCollector;

public final class MediaCleanupAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MediaCleanupListener owner;

    public MediaCleanupAction(MediaCleanupListener owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return (new MediaCleanupAction(this.owner, completion));
    }

    @Override
    public final Object invoke(Object collector, Object completion) {
        // A collector that is not a FlowCollector fails here with ClassCastException.
        MediaCleanupAction action = (MediaCleanupAction) this.create((FlowCollector) collector, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(Unit.INSTANCE);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Only checks that the listener is the default implementation.
        ((DefaultMediaCleanupListener) owner).getClass();
        return Unit.INSTANCE;
    }
}
