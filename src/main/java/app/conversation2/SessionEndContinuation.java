/*
 * Keeps the AuthSession held by a suspended BayeuxClient.resolveSession call. On resume it saves
 * the value, flags the sign bit of label and calls resolveSession again with just this
 * continuation.
 */
package app.conversation2;

import app.conversation3.AuthSession;
import client.BayeuxClient;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for BayeuxClient.resolveSession.
public final class SessionEndContinuation extends ContinuationImpl {
    public AuthSession session;
    public Object result;
    public int label;
    public final BayeuxClient service;

    public SessionEndContinuation(BayeuxClient bayeuxClient, ContinuationImpl continuation) {
        super(continuation);
        this.service = bayeuxClient;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.service.resolveSession(this);
    }
}
