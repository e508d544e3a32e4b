/*
 * A continuation that runs in an empty coroutine context and does not forward its result:
 * resumeWith stores the value in result and clears delegate, so a later read of result sees what
 * the last resume passed.
 */
package models;

import app.json.tree.Scope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class SafeContinuation implements Continuation {
    public Continuation delegate;
    public Object result;
    public Scope scope;

    @Override // kotlin.coroutines.Continuation
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override // kotlin.coroutines.Continuation
    public final void resumeWith(Object obj) {
        this.delegate = null;
        this.result = obj;
    }
}
