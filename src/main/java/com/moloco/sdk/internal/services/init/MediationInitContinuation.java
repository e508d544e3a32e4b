/*
 * Paused state for UserActionInMemoryDataSource.initialize. The source, name, MediationInfo and
 * event recorder fields keep values across a pause, while result and stateExtra carry the resumed
 * value and state word back into initialize.
 */
package com.moloco.sdk.internal.services.init;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.moloco.sdk.publisher.MediationInfo;

public final class MediationInitContinuation extends ContinuationImpl {
    public UserActionInMemoryDataSource savedSource;
    public String savedName;
    public MediationInfo savedMediationInfo;
    public com.moloco.sdk.acm.recorder.EventRecorder savedRecorder;

    public Object result;
    public int stateExtra;
    public final UserActionInMemoryDataSource owner;

    public MediationInitContinuation(UserActionInMemoryDataSource owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit so the owner treats this call as a resumption.
        this.stateExtra |= Integer.MIN_VALUE;
        // All three ordinary arguments are null, so initialize must rely on the saved fields when
        // it resumes.
        return this.owner.initialize(null, null, null, this);
    }
}
