/*
 * Continuation for the suspending s_2.u. It keeps a GetConversation, the latest resumed result and
 * a resume-point label between suspensions. Each resume stores the result and then calls s_2.u
 * again with this object.
 */
package app.auth;

import com.google.crypto.tink.internal.s_2;

import app.data.GetConversation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceUContinuation extends ContinuationImpl {
    public GetConversation getConversation;
    public Object result;
    public int label;
    public final s_2 source;

    public ServiceUContinuation(s_2 source, ContinuationImpl completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed before re-entering the suspending function.
        this.label |= Integer.MIN_VALUE;
        return s_2.u(this.source, null, this);
    }
}
