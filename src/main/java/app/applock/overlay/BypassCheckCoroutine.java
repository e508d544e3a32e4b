package app.applock.overlay;

import app.lock.timeout.TimeoutScope;

/**
 * Two-argument suspend block run with a TimeoutScope receiver. create() stores the receiver in
 * result so invokeSuspend can read it.
 */
public final class BypassCheckCoroutine extends Vl.i_2 implements dm.g_2 {
    public Object result;
    public final String target;

    public BypassCheckCoroutine(String p1, Tl.c_2 completion) {
        super(2, completion);
        target = p1;
    }

    @Override
    public final Tl.c_2 create(Object value, Tl.c_2 completion) {
        BypassCheckCoroutine coroutine = new BypassCheckCoroutine(target, completion);
        coroutine.result = value;
        return coroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TimeoutScope timeoutScope = (TimeoutScope) this.result;
        Ul.a_2 coroutine_SUSPENDED = Ul.a_2.COROUTINE_SUSPENDED;
        j6.a_2.x0(result);
        Pn.a_2 logger = Pn.b_2.a;
        logger.g("OverlayBypassGuard");
        logger.c("withTimeoutOrNull");
        // Whatever this call returns becomes the block's result.
        return lm.v_2.w0(timeoutScope.receiver, target, false);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((BypassCheckCoroutine) create((TimeoutScope) p0, (Tl.c_2) p1)).invokeSuspend(Ol.D_2.a);
    }
}
