/*
 * Keeps the AuthSession of a suspended BayeuxClient.openSession call. On resume it stores the
 * value, sets the sign bit of label and re-enters openSession with a null first argument and this
 * object.
 */
package app.conversation2;

import app.conversation3.AuthSession;
import client.BayeuxClient;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for BayeuxClient.openSession.
public final class SessionFlagContinuation extends ContinuationImpl {
    public AuthSession session;
    public Object result;
    public int label;
    public final BayeuxClient service;

    public SessionFlagContinuation(BayeuxClient bayeuxClient, ContinuationImpl continuation) {
        super(continuation);
        this.service = bayeuxClient;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.service.openSession(null, this);
    }
}
