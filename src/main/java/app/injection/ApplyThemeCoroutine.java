package app.injection;

import Ol.D_2;

import tr.com.sytavex.common.utils.ThemeUtil;

/**
 * Applies the dark or light theme once per invocation, with the flag captured at construction.
 */
public final class ApplyThemeCoroutine extends Vl.i_2 implements dm.g_2 {
    public final boolean darkMode;
    @Override
    public final Tl.c_2 create(Object value, Tl.c_2 completion) {
        ApplyThemeCoroutine $this$create = new ApplyThemeCoroutine(darkMode, completion);
        return $this$create;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ApplyThemeCoroutine coroutine = (ApplyThemeCoroutine) create(p1, ((Tl.c_2) p2));
        D_2 unit = D_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Ul.a_2 coroutineSuspended = Ul.a_2.COROUTINE_SUSPENDED;
        j6.a_2.x0($result);
        // Runs on whatever dispatcher the caller uses; it does not switch threads itself.
        ThemeUtil.INSTANCE.apply(darkMode);
        return D_2.a;
    }

    public ApplyThemeCoroutine(boolean darkMode, Tl.c_2 continuation) {
        super(2, continuation);
        this.darkMode = darkMode;
    }
}
