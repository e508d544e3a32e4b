/*
 * Paused state for UserTracker.loadUserData, which takes only this continuation; two untyped slots
 * keep values across a pause, and result carries the resumed value back.
 */
package com.moloco.sdk.internal.services.usertracker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UserTrackerContinuation extends ContinuationImpl {
    public Object savedFirst;
    public Object savedSecond;

    public Object result;
    public int stateExtra;
    public final UserTracker owner;

    public UserTrackerContinuation(UserTracker owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stored before re-entering so that the resumed call can read the value or failure
        // delivered here.
        this.result = result;
        // Sets the sign bit so the owner treats this call as a resumption.
        this.stateExtra |= Integer.MIN_VALUE;
        return this.owner.loadUserData(this);
    }
}
