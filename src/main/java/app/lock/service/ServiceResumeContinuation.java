/*
 * Continuation object for handleForegroundEvent. When resumed, it stores the result and calls back
 * into that method with a null event, so the method works from this object's fields instead.
 */
package app.lock.service;

import com.jallania.applockpro.features.service.AppLockService;

import foreground.ForegroundEvent;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume point for handleForegroundEvent; L$0 and L$1 keep its locals across suspension.
 */
public final class ServiceResumeContinuation extends ContinuationImpl {
    public ForegroundEvent L$0;
    public String L$1;
    public Object result;
    /**
     * Which suspension point to continue from. The top bit is the resume marker set in
     * invokeSuspend.
     */
    public int label;
    public final AppLockService service;

    public ServiceResumeContinuation(AppLockService service$iv, Continuation continuation) {
        super(continuation);
        this.service = service$iv;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit marks the call as a resumption, so handleForegroundEvent reuses
        // this continuation instead of wrapping it again.
        this.label |= Integer.MIN_VALUE;
        return this.service.handleForegroundEvent(null, this);
    }
}
