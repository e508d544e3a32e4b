/*
 * Stores the resume value and step label for a suspended BayeuxClient.findIdleClientId call.
 * invokeSuspend marks the label with its sign bit and re-enters findIdleClientId, passing only
 * this object.
 */
package app.conversation2;

import client.BayeuxClient;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for BayeuxClient.findIdleClientId.
public final class ServiceListContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final BayeuxClient service;

    public ServiceListContinuation(BayeuxClient bayeuxClient, ContinuationImpl continuation) {
        super(continuation);
        this.service = bayeuxClient;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.service.findIdleClientId(this);
    }
}
