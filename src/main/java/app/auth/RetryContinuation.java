/*
 * Continuation for AuthRetryManager.fetchWithRetry. invokeSuspend saves the resumed value in
 * result, ORs Integer.MIN_VALUE into label and calls fetchWithRetry on owner with null and itself;
 * block and manager are unused here.
 */
package app.auth;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.functions.Function1;

public final class RetryContinuation extends ContinuationImpl {
    public Function1 block;
    public int label;
    public AuthRetryManager manager;
    public Object result;
    public final AuthRetryManager owner;

    public RetryContinuation(AuthRetryManager authRetryManager, Continuation continuation) {
        super(continuation);
        this.owner = authRetryManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchWithRetry(null, this);
    }
}
