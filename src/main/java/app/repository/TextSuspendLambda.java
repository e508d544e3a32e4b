package app.repository;

import app.coroutine.CoroutineSingletons;
import app.coroutine.SuspendLambda;
import app.ui.util.Continuation2;
import app.util2.BaseEncoder;
import functions.Function2;
import models.Unit;

/**
 * Coroutine body with no suspension point. It finishes in one step and returns Unit.
 */
public final class TextSuspendLambda extends SuspendLambda implements Function2 {
    public Object text;

    public TextSuspendLambda(int n, Continuation2 continuation) {
        super(n, continuation);
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        // Arity 2 matches Function2: the incoming text plus the continuation.
        TextSuspendLambda lambda = new TextSuspendLambda(2, continuation);
        lambda.text = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh instance, so the stored text is never shared between runs.
        TextSuspendLambda lambda = (TextSuspendLambda)create((String)obj, (Continuation2)obj2);
        Unit unit = Unit.instance;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before the body does anything else.
        BaseEncoder.throwIfFailure(obj);
        obj = (String)this.text;
        return Unit.instance;
    }
}
