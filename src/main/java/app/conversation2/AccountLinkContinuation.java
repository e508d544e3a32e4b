/*
 * Holds the saved state of a suspended BayeuxClient.connect call, so its id, target, account and
 * three flags survive suspension. invokeSuspend stores the resume value and re-enters connect with
 * this object.
 */
package app.conversation2;

import app.conversation.model.Conversation;
import app.messaging.screen.ScreenTarget;
import client.BayeuxClient;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for BayeuxClient.connect.
public final class AccountLinkContinuation extends ContinuationImpl {
    public int label;
    public String id;
    public ScreenTarget target;
    public Conversation account;
    public boolean isSecure;
    public boolean isEnabled;
    public boolean isVisible;
    public Object result;
    public final BayeuxClient service;

    public AccountLinkContinuation(BayeuxClient bayeuxClient, ContinuationImpl continuation) {
        super(continuation);
        this.service = bayeuxClient;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit of label and keeps its low bits, so connect can tell a resume from a
        // new call.
        this.label |= Integer.MIN_VALUE;
        return this.service.connect(null, false, false, null, false, this);
    }
}
