/*
 * Continuation for the suspending s_2.v. It keeps only the latest resumed result and a
 * resume-point label. On resume, invokeSuspend stores the result and calls s_2.v again, passing
 * null and itself.
 */
package app.auth;

import com.google.crypto.tink.internal.s_2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceVContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final s_2 source;

    public ServiceVContinuation(s_2 source, ContinuationImpl completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed before re-entering the suspending function.
        this.label |= Integer.MIN_VALUE;
        return s_2.v(this.source, null, this);
    }
}
