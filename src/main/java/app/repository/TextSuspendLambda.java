/*
 * Two-argument suspend lambda that stores a received String in text and finishes with Unit without
 * suspending or using the text further. invoke() casts its first argument to String, creates a
 * fresh instance through create() and runs its body immediately.
 */
package app.repository;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
public final class TextSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object text;

    public TextSuspendLambda(int n, Continuation continuation) {
        super(n, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Arity 2 is fixed here, whatever n this instance was built with.
        TextSuspendLambda lambda = new TextSuspendLambda(2, continuation);
        lambda.text = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a String fails with ClassCastException before any body
        // runs, though null passes the cast.
        TextSuspendLambda lambda = (TextSuspendLambda)create((String)obj, (Continuation)obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure result before anything else runs.
        ResultKt.throwOnFailure(obj);
        obj = (String)this.text;
        return Unit.INSTANCE;
    }
}
