/*
 * Stores the resume value and label for a suspended BayeuxClient.fetchState call. invokeSuspend
 * sets the sign bit of label and calls fetchState again with a null first argument and this
 * object.
 */
package app.conversation2;

import client.BayeuxClient;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for BayeuxClient.fetchState.
public final class ServiceResultContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final BayeuxClient service;

    public ServiceResultContinuation(BayeuxClient bayeuxClient, ContinuationImpl continuation) {
        super(continuation);
        this.service = bayeuxClient;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.service.fetchState(null, this);
    }
}
