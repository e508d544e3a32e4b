package app.lock.service;

import Ol.D_2;

import android.app.Notification;
import android.os.Handler;
import android.os.Looper;

import com.jallania.applockpro.features.service.AppLockService;

import rm.C_2;

/**
 * Hands the notification to the service on the main thread after a short delay.
 */
public final class ForegroundNotifier extends Vl.i_2 implements dm.g_2 {
    public final Notification $notification;
    public final AppLockService $service;

    public ForegroundNotifier(AppLockService appLockService, Notification notification, Tl.c_2 continuation) {
        this.$service = appLockService;
        this.$notification = notification;
        super(2, continuation);
    }

    @Override
    public Tl.c_2 create(Object obj, Tl.c_2 continuation) {
        return new ForegroundNotifier(this.$service, this.$notification, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((ForegroundNotifier) create((C_2) obj, (Tl.c_2) obj2)).invokeSuspend(D_2.a);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        Ul.a_2 coroutineSingletons = Ul.a_2.COROUTINE_SUSPENDED;
        j6.a_2.x0(obj);
        // The delay is 500 ms; this coroutine finishes at once, so cancelling it does not withdraw
        // the posted callback.
        new Handler(Looper.getMainLooper()).postDelayed(new CallbackDispatcher(0, this.$service, this.$notification), 500);
        return D_2.a;
    }
}
