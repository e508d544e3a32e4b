package app.dranenia;

import android.content.Intent;

import Ol.D_2;

import Vl.i_2;

import com.jallania.applockpro.features.settings.presentation.activity.SetLockActivity;
import com.jallania.applockpro.features.welcome.WelcomeActivity;

import dm.g_2;

import rm.C_2;

/**
 * Coroutine body that opens SetLockActivity and closes WelcomeActivity. It never suspends, so it
 * completes in a single invokeSuspend pass.
 */
public final class WelcomeSetLockCoroutine extends i_2 implements g_2 {
    public final WelcomeActivity this$0;

    public WelcomeSetLockCoroutine(WelcomeActivity welcomeActivity, Tl.c_2 continuation) {
        super(2, continuation);
        this.this$0 = welcomeActivity;
    }

    @Override
    public final Tl.c_2 create(Object obj, Tl.c_2 continuation) {
        return new WelcomeSetLockCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((WelcomeSetLockCoroutine) create((C_2) obj, (Tl.c_2) obj2)).invokeSuspend(D_2.a);
        return D_2.a;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Ul.a_2 coroutineSingletons = Ul.a_2.COROUTINE_SUSPENDED;
        j6.a_2.x0(obj);
        WelcomeActivity welcomeActivity = this.this$0;
        Intent intent = new Intent(welcomeActivity, (Class<?>) SetLockActivity.class);
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
        intent.addFlags(335544320);
        welcomeActivity.startActivity(intent);
        // Finishing after startActivity removes the welcome screen, so going back from
        // SetLockActivity does not return to it.
        welcomeActivity.finish();
        return D_2.a;
    }
}
