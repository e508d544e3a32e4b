package app.applock.overlay;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.jallania.applockpro.features.overlay.presentation.ui.activity.OverlayActivity;

public final class StartOverlayActivityCoroutine extends Vl.i_2 implements dm.g_2 {
    public final LockOverlayController manager;

    public StartOverlayActivityCoroutine(LockOverlayController p1, Tl.c_2 completion) {
        super(2, completion);
        manager = p1;
    }

    @Override
    public final Tl.c_2 create(Object receiver, Tl.c_2 completion) {
        return new StartOverlayActivityCoroutine(manager, completion);
    }

    @Override
    public final Object invokeSuspend(Object objectResult) {
        Ul.a_2 coroutine_SUSPENDED = Ul.a_2.COROUTINE_SUSPENDED;
        j6.a_2.x0(objectResult);
        // Any failure to start the activity is swallowed, so the coroutine always completes with
        // Unit.
        try {
            Context context = manager.context;
            Intent intent = new Intent("android.intent.action.MAIN");
            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_NO_ANIMATION
            intent.setFlags(268500992);
            intent.putExtra("FROM_SERVICE", true);
            // An explicit component with a fixed package name means the intent resolves only to
            // OverlayActivity in that package.
            intent.setComponent(new ComponentName("com.torlelix.applocker", OverlayActivity.class.getName()));
            context.startActivity(intent);
        } catch (Exception unused) {
        }
        return Ol.D_2.a;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        StartOverlayActivityCoroutine coroutine = (StartOverlayActivityCoroutine) create((rm.C_2) p0, (Tl.c_2) p1);
        Ol.D_2 unit = Ol.D_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
