/*
 * Continuation for s_2.M. On resume it stores the value in result, sets label's top bit and calls
 * s_2.M again with owner, null and this object; registration holds a DeviceRegistration left
 * untouched here.
 */
package app.auth;

import com.google.crypto.tink.internal.s_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import data.DeviceRegistration;

public final class MContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public DeviceRegistration registration;
    public final s_2 owner;

    public MContinuation(s_2 repositoryOperations, Continuation continuation) {
        super(continuation);
        this.owner = repositoryOperations;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return s_2.M(this.owner, null, this);
    }
}
