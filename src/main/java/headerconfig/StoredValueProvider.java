/*
 * Suspend lambda that returns the value field of the InitialLoadJob it was built with. The field
 * is read each time the body runs, not at construction, so the result is whatever the field holds
 * at that moment.
 */
package headerconfig;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

public final class StoredValueProvider extends SuspendLambda implements Function1<Object, Object> {
    public final InitialLoadJob initialLoadJob;

    @Override
    public final Object invoke(Object obj) {
        // Unlike the fixed-string providers, invoke returns exactly what the body yields on a
        // fresh copy.
        return ((StoredValueProvider) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation) {
        // The same InitialLoadJob is handed to each copy, so all runs read one shared job.
        return new StoredValueProvider(this.initialLoadJob, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before the field is read.
        ResultKt.throwOnFailure(obj);
        return this.initialLoadJob.value;
    }

    public StoredValueProvider(InitialLoadJob initialLoadJob, Continuation continuation) {
        super(1, continuation);
        this.initialLoadJob = initialLoadJob;
    }
}
