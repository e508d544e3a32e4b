/*
 * Continuation for the suspending s_2.s. Across suspension it keeps a ConversationsFailure, the
 * latest resumed result and a resume-point label. Each resume stores the result in this object and
 * then calls s_2.s again with itself.
 */
package app.auth;

import com.google.crypto.tink.internal.s_2;

import app.conversation3.ConversationsFailure;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceSContinuation extends ContinuationImpl {
    /**
     * Set and read by s_2.s across suspension points; nothing here assigns it.
     */
    public ConversationsFailure failure;
    public Object result;
    public int label;
    public final s_2 source;

    public ServiceSContinuation(s_2 source, ContinuationImpl completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed before re-entering the suspending function.
        this.label |= Integer.MIN_VALUE;
        return s_2.s(this.source, null, this);
    }
}
