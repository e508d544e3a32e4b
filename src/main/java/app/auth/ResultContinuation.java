/*
 * Continuation tied to an AuthRetryManager. On resume it stores the value, sets label's top bit
 * and re-enters owner.retryLoop with two null arguments and itself. block, exception and event are
 * public slots this class does not touch.
 */
package app.auth;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.data.ConversationEvent;

import kotlin.jvm.functions.Function1;

public final class ResultContinuation extends ContinuationImpl {
    public Function1 block;
    public Exception exception;
    public int label;
    public ConversationEvent event;
    public Object result;
    public final AuthRetryManager owner;

    public ResultContinuation(AuthRetryManager authRetryManager, Continuation continuation) {
        super(continuation);
        this.owner = authRetryManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.retryLoop(null, null, this);
    }
}
