/*
 * Continuation for s_2.O. invokeSuspend saves the resumed value, sets label's top bit and calls
 * s_2.O again with owner, null and itself; update holds a ProfileUpdate that this class never
 * reads.
 */
package app.auth;

import com.google.crypto.tink.internal.s_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import data.ProfileUpdate;

public final class OContinuation extends ContinuationImpl {
    public Object result;
    public ProfileUpdate update;
    public int label;
    public final s_2 owner;

    public OContinuation(s_2 repositoryOperations, Continuation continuation) {
        super(continuation);
        this.owner = repositoryOperations;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return s_2.O(this.owner, null, this);
    }
}
