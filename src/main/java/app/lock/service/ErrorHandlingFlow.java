/*
 * Three suspend lambda bodies share this class, chosen by the selector. Kind 0 is a catch handler
 * that logs a flow error under a debug tag. Kind 1 logs a throwable through Timber and then reads
 * values from its captured source. Any other kind runs a third body on its receiver. Each invoke
 * builds a fresh instance with the incoming continuation, sets its L$0 and runs invokeSuspend on
 * it with Unit, so the called instance keeps no per-call state. None of the bodies suspends.
 */
package app.lock.service;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;
import timber.log.Timber;
public final class ErrorHandlingFlow extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    // Selects which of the merged lambda bodies this instance runs
    public final int $$default;
    /**
     * The value invokeSuspend works on: the Throwable for kind 0, the captured source for kind 1,
     * and the receiver for the last kind.
     */
    public Object L$0;

    /**
     * Fixes the kind at 1 and keeps the source in L$0, so that each call can build a new instance
     * from it.
     */
    public ErrorHandlingFlow(Qp.p_2 source, Continuation continuation2) {
        super(3, continuation2);
        this.$$default = 1;
        this.L$0 = source;
    }

    /**
     * General constructor. i is the arity passed to SuspendLambda and i2 is the kind. Callers set
     * L$0 afterwards.
     */
    public ErrorHandlingFlow(int i, Continuation continuation2, int i2) {
        super(i, continuation2);
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.$$default) {
            case 0:
                FlowCollector $this$iv = (FlowCollector) obj;
                Throwable it = (Throwable) obj2;
                // Arity 3 matches the (collector, throwable, continuation) call shape. The caught
                // throwable travels to invokeSuspend through L$0.
                ErrorHandlingFlow errorHandlingFlow = new ErrorHandlingFlow(3, (Continuation) obj3, 0);
                errorHandlingFlow.L$0 = it;
                return errorHandlingFlow.invokeSuspend(Unit.INSTANCE);
            case 1:
                FlowCollector $this$onEach = (FlowCollector) obj;
                Throwable e = (Throwable) obj2;
                // The error is logged before the new instance is built, so it is recorded even if
                // invokeSuspend then throws.
                Timber.Forest.e(e);
                // The new instance takes this instance's L$0, so the captured source carries over
                // to every call.
                ErrorHandlingFlow errorHandlingFlow2 = new ErrorHandlingFlow((Qp.p_2) this.L$0, (Continuation) obj3);
                return errorHandlingFlow2.invokeSuspend(Unit.INSTANCE);
            default:
                sl.c_2 receiverValue = (sl.c_2) obj;
                zl.c_2 argumentValue = (zl.c_2) obj2;
                ErrorHandlingFlow errorHandlingFlow3 = new ErrorHandlingFlow(3, (Continuation) obj3, 2);
                errorHandlingFlow3.L$0 = receiverValue;
                // This branch returns null instead of Unit.INSTANCE.
                errorHandlingFlow3.invokeSuspend(Unit.INSTANCE);
                return null;
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        switch (this.$$default) {
            case 0:
                Throwable e = (Throwable) this.L$0;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                Timber.Forest logger2 = Timber.Forest;
                // A Timber tag applies only to the next log call, so it has to come directly
                // before d.
                logger2.tag("FF_HARNESS");
                logger2.d("Error in Harness flag update flow- " + e);
                return Unit.INSTANCE;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                String adId = ((Qp.p_2) this.L$0).g;
                int constant = Dp.a_2.a;
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                Object it2 = ((sl.c_2) this.L$0).f.d(pl.d_2.a);
                if (it2 != null) {
                    throw new ClassCastException();
                }
                return null;
        }
    }
}
