package headerconfig;

import models.Unit;

import coroutine.Continuation;
import app.coroutine.SuspendLambda;

import functions.Function1;

import intrinsics.CoroutineSingletons;

import app.util2.BaseEncoder;

/**
 * Suspend function that always yields "application/json" as the content type; invoke returns the
 * constant rather than the invokeSuspend result.
 */
public final class JsonContentTypeProvider extends SuspendLambda implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        ((JsonContentTypeProvider) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
        return "application/json";
    }

    @Override
    public final Continuation create(Continuation continuation) {
        // Every call builds a fresh instance with arity 1, so no state is shared between
        // invocations.
        return new JsonContentTypeProvider(1, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        BaseEncoder.content(obj);
        return "application/json";
    }

    public JsonContentTypeProvider(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
