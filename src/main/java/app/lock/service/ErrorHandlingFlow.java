package app.lock.service;

import Ol.D_2;

/**
 * Three coroutine bodies share this class, selected by $$default.
 */
public final class ErrorHandlingFlow extends Vl.i_2 implements dm.h_2 {
    // Selects which of the merged lambda bodies this instance runs
    public final int $$default;
    public Object L$0;

    /**
     * This constructor fixes tag 1 and stores the source in L$0.
     */
    public ErrorHandlingFlow(Qp.p_2 source, Tl.c_2 continuation2) {
        this.$$default = 1;
        this.L$0 = source;
        super(3, continuation2);
    }

    public ErrorHandlingFlow(int i, Tl.c_2 continuation2, int i2) {
        this.$$default = i2;
        super(i, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Each call builds a fresh instance, so L$0 is never shared between concurrent
        // invocations.
        switch (this.$$default) {
            case 0:
                um.l $this$iv = (um.l) obj;
                Throwable it = (Throwable) obj2;
                // The caught throwable is stored in L$0 for invokeSuspend to log.
                ErrorHandlingFlow errorHandlingFlow = new ErrorHandlingFlow(3, (Tl.c_2) obj3, 0);
                errorHandlingFlow.L$0 = it;
                return errorHandlingFlow.invokeSuspend(D_2.a);
            case 1:
                um.l $this$onEach = (um.l) obj;
                Throwable e = (Throwable) obj2;
                ErrorHandlingFlow errorHandlingFlow2 = new ErrorHandlingFlow((Qp.p_2) this.L$0, (Tl.c_2) obj3);
                return errorHandlingFlow2.invokeSuspend(D_2.a);
            default:
                sl.c_2 receiverValue = (sl.c_2) obj;
                zl.c_2 argumentValue = (zl.c_2) obj2;
                ErrorHandlingFlow errorHandlingFlow3 = new ErrorHandlingFlow(3, (Tl.c_2) obj3, 2);
                errorHandlingFlow3.L$0 = receiverValue;
                // This branch returns null instead of D_2.a.
                errorHandlingFlow3.invokeSuspend(D_2.a);
                return null;
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        switch (this.$$default) {
            case 0:
                Throwable e = (Throwable) this.L$0;
                Ul.a_2 coroutineSingletons = Ul.a_2.COROUTINE_SUSPENDED;
                j6.a_2.x0($result);
                Pn.a_2 logger2 = Pn.b_2.a;
                // The tag is set before the message so the error is logged under it.
                logger2.g("FF_HARNESS");
                logger2.c("Error in Harness flag update flow- " + e);
                return D_2.a;
            case 1:
                Ul.a_2 coroutineSingletons2 = Ul.a_2.COROUTINE_SUSPENDED;
                j6.a_2.x0($result);
                String adId = ((Qp.p_2) this.L$0).g;
                int constant = Dp.a_2.a;
                return D_2.a;
            default:
                Ul.a_2 coroutineSingletons3 = Ul.a_2.COROUTINE_SUSPENDED;
                j6.a_2.x0($result);
                Object it2 = ((sl.c_2) this.L$0).f.d(pl.d_2.a);
                if (it2 != null) {
                    throw new ClassCastException();
                }
                return null;
        }
    }
}
