/*
 * Continuation frame for ContextProvider.provide that keeps a DispatchCursor and one other saved
 * value alongside the resume result and label.
 */
package app.repository;

import app.dispatch3.DispatchCursor;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public Object result;
    public final ContextProvider owner;
    public DispatchCursor cursor;
    public Object spare;
    public int label;

    public StateContinuation(ContextProvider contextProvider, Continuation continuation) {
        super(continuation);
        this.owner = contextProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        // Re-enters provide with this frame so that it continues from the saved label.
        return this.owner.provide(this);
    }
}
