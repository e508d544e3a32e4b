/*
 * Continuation for s_2.z. On resume it puts the value in result, ORs Integer.MIN_VALUE into label
 * and re-enters s_2.z with owner, null and itself; text and data are not used here.
 */
package app.auth;

import com.google.crypto.tink.internal.s_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ZContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public String text;
    public Object data;

    public final s_2 owner;

    public ZContinuation(s_2 repositoryOperations, Continuation continuation) {
        super(continuation);
        this.owner = repositoryOperations;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return s_2.z(this.owner, null, this);
    }
}
