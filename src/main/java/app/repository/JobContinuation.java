/*
 * Continuation frame for JobRunner.runJob that keeps the owning runner, a saved JobRunner local,
 * the resume result and the label.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class JobContinuation extends ContinuationImpl {
    public Object result;
    public final JobRunner owner;
    public JobRunner job;
    public int label;

    public JobContinuation(JobRunner jobRunner, Continuation continuation) {
        super(continuation);
        this.owner = jobRunner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        // Resumes by calling runJob on the owner with this frame, so runJob continues from the
        // saved label.
        return this.owner.runJob(this);
    }
}
