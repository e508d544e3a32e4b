/*
 * Continuation frame for ScreenAdsCoroutine.loadAdIfEnabled that holds its saved locals, result
 * and resume label between suspensions.
 */
package app.lock;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class ReadyContinuation extends ContinuationImpl {
    public Function1 scope;
    public boolean flag;
    public Object result;
    public int label;

    public ReadyContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        // Re-enters loadAdIfEnabled with this frame, whose flagged label makes it resume from
        // saved state instead of starting over.
        return ScreenAdsCoroutine.loadAdIfEnabled(false, null, this);
    }
}
