/*
 * Keeps the AuthSession of a suspended BayeuxClient.handshake call across suspension.
 * invokeSuspend records the resume value, sets the sign bit of label and re-enters handshake with
 * this object as its only argument.
 */
package app.conversation2;

import app.conversation3.AuthSession;
import client.BayeuxClient;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for BayeuxClient.handshake.
public final class SessionContinuation extends ContinuationImpl {
    public AuthSession session;
    public Object result;
    public int label;
    public final BayeuxClient service;

    public SessionContinuation(BayeuxClient bayeuxClient, ContinuationImpl continuation) {
        super(continuation);
        this.service = bayeuxClient;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.service.handshake(this);
    }
}
