package app.auth;

import com.google.crypto.tink.internal.s_2;

import coroutine.Continuation2;

/**
 * Frame for s_2.A, keeping only result and label.
 */
public final class AContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final s_2 owner;

    public AContinuation(s_2 repositoryOperations, Continuation2 continuation) {
        super(continuation);
        this.owner = repositoryOperations;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Bit 31 marks resumption, and the lower bits keep the step.
        this.label |= Integer.MIN_VALUE;
        return s_2.A(this.owner, null, this);
    }
}
