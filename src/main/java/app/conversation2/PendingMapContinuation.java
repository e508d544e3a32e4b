/*
 * Holds the LinkedHashMap saved by a suspended BayeuxClient.loadChannelMap call. On resume it
 * records the value, sets the sign bit of label and re-enters loadChannelMap with a null first
 * argument and this object.
 */
package app.conversation2;

import client.BayeuxClient;
import java.util.LinkedHashMap;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for BayeuxClient.loadChannelMap.
public final class PendingMapContinuation extends ContinuationImpl {
    public LinkedHashMap target;
    public Object result;
    public int label;
    public final BayeuxClient service;

    public PendingMapContinuation(BayeuxClient bayeuxClient, ContinuationImpl continuation) {
        super(continuation);
        this.service = bayeuxClient;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.service.loadChannelMap(null, this);
    }
}
