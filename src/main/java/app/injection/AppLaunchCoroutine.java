package app.injection;

import Ol.D_2;

import rm.E_2;
import rm.P_2;

/**
 * Launches AppLaunchTask on the app scope and returns without waiting for it.
 */
public final class AppLaunchCoroutine extends Vl.i_2 implements dm.g_2 {
    public final com.jallania.applockpro.App app;
    @Override
    public final Tl.c_2 create(Object value, Tl.c_2 completion) {
        AppLaunchCoroutine $this$create = new AppLaunchCoroutine(this.app, completion);
        return $this$create;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each call runs a fresh instance; the body's result is discarded and unit returned.
        AppLaunchCoroutine coroutine = (AppLaunchCoroutine) create(p1, ((Tl.c_2) p2));
        D_2 unit = D_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Ul.a_2 coroutineSuspended = Ul.a_2.COROUTINE_SUSPENDED;
        j6.a_2.x0($result);
        com.jallania.applockpro.App $this$invokeSuspend = this.app;
        xl.a_2 appScope = $this$invokeSuspend.appScope;
        ym.e_2 dispatchers = P_2.a;
        // Queued, not awaited. A failure in the task does not surface here.
        E_2.K(appScope, ym.d_2.e, null, new AppLaunchTask($this$invokeSuspend, null), 2);
        return D_2.a;
    }

    public AppLaunchCoroutine(com.jallania.applockpro.App app, Tl.c_2 continuation) {
        super(2, continuation);
        this.app = app;
    }
}
