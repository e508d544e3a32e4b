/*
 * Paused state for InitService.requestInit, with seven saved slots kept across a pause: the
 * service, config, metric event, client, recorder and two untyped values.
 */
package com.moloco.sdk.internal.services.init;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.moloco.sdk.internal.services.ServiceClient;
import com.moloco.sdk.internal.services.ServiceConfig;

public final class ServiceInitContinuation extends ContinuationImpl {
    public InitService savedService;
    public ServiceConfig savedConfig;
    public com.moloco.sdk.acm.MetricEvent savedLimit;
    public ServiceClient savedClient;
    public com.moloco.sdk.acm.recorder.MetricRecorder savedRecorder;
    public Object savedArgument;
    public Object savedValue;

    public Object result;
    public int stateExtra;
    public final InitService owner;

    public ServiceInitContinuation(InitService owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit so the owner treats this call as a resumption.
        this.stateExtra |= Integer.MIN_VALUE;
        // Example: a stored state of 2 becomes 2 | Integer.MIN_VALUE = -2147483646, which keeps
        // the low bits while marking the resume. The three ordinary arguments go in as null.
        return this.owner.requestInit(null, null, null, this);
    }
}
