/*
 * Holds the paused state of UserActionInMemoryDataSource.loadInit so it can resume. result and
 * stateExtra carry the resumed value and state word back into loadInit, and the saved metric event
 * and recorder keep values across the pause.
 */
package com.moloco.sdk.internal.services.init;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CacheInitContinuation extends ContinuationImpl {
    public com.moloco.sdk.acm.MetricEvent savedLimit;
    public com.moloco.sdk.acm.recorder.MetricRecorder savedRecorder;

    public Object result;
    public int stateExtra;
    public final UserActionInMemoryDataSource owner;

    public CacheInitContinuation(UserActionInMemoryDataSource owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit so the owner treats this call as a resumption.
        this.stateExtra |= Integer.MIN_VALUE;
        // Every ordinary argument is null, so whatever the resumed call needs must already sit in
        // this object's fields.
        return this.owner.loadInit(null, null, this);
    }
}
