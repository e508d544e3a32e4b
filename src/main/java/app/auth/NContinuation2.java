package app.auth;

import com.google.crypto.tink.internal.s_2;

import coroutine.Continuation2;

/**
 * Frame for s_2.n, keeping only result and label.
 */
public final class NContinuation2 extends Continuation2 {
    public Object result;
    public int label;
    public final s_2 owner;

    public NContinuation2(s_2 repositoryOperations, Continuation2 continuation) {
        super(continuation);
        this.owner = repositoryOperations;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Bit 31 flags a resume.
        this.label |= Integer.MIN_VALUE;
        return s_2.n(this.owner, null, this);
    }
}
