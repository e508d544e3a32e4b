/*
 * Continuation for s_2.K, called with owner and a continuation only. On resume it stores the
 * value, sets label's top bit and re-enters s_2.K with itself; state is a ConnectionState slot not
 * used here.
 */
package app.auth;

import com.google.crypto.tink.internal.s_2;

import app.conversation3.ConnectionState;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class KContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public ConnectionState state;
    public final s_2 owner;

    public KContinuation(s_2 repositoryOperations, Continuation continuation) {
        super(continuation);
        this.owner = repositoryOperations;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return s_2.K(this.owner, this);
    }
}
