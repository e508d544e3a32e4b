/*
 * Holds the id saved by a suspended BayeuxClient.sendMessage call. On resume it stores the value,
 * sets the sign bit of label and calls sendMessage again with null arguments and this object.
 */
package app.conversation2;

import client.BayeuxClient;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for BayeuxClient.sendMessage.
public final class KeyedServiceContinuation extends ContinuationImpl {
    public String id;
    public Object result;
    public int label;
    public final BayeuxClient service;

    public KeyedServiceContinuation(BayeuxClient bayeuxClient, ContinuationImpl continuation) {
        super(continuation);
        this.service = bayeuxClient;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.service.sendMessage(null, null, this);
    }
}
