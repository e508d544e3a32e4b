package headerconfig;

import models.Unit;

import coroutine.Continuation;
import app.coroutine.SuspendLambda;

import functions.Function1;

import intrinsics.CoroutineSingletons;

import app.util2.BaseEncoder;

/**
 * Yields initialLoadJob.value as it stands when invokeSuspend runs, not as it stood when the
 * lambda was built.
 */
public final class StoredValueProvider extends SuspendLambda implements Function1 {
    public final InitialLoadJob initialLoadJob;

    @Override
    public final Object invoke(Object obj) {
        return ((StoredValueProvider) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation) {
        // The new instance shares the same initialLoadJob, so every copy sees that job's current
        // value.
        return new StoredValueProvider(this.initialLoadJob, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        BaseEncoder.content(obj);
        return this.initialLoadJob.value;
    }

    public StoredValueProvider(InitialLoadJob initialLoadJob, Continuation continuation) {
        super(1, continuation);
        this.initialLoadJob = initialLoadJob;
    }
}
