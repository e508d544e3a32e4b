package app.lock.service;

import Ol.D_2;

import com.jallania.applockpro.features.service.AppLockService;

import rm.C_2;

/**
 * Runs AppLockService.initialize for the service.
 */
public final class ServiceInitCoroutine extends Vl.i_2 implements dm.g_2 {
    public final AppLockService service;

    public ServiceInitCoroutine(AppLockService appLockService, Tl.c_2 continuation2) {
        super(2, continuation2);
        this.service = appLockService;
    }

    @Override
    public final Tl.c_2 create(Object obj, Tl.c_2 completion) {
        return new ServiceInitCoroutine(this.service, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ServiceInitCoroutine) create((C_2) obj, (Tl.c_2) obj2)).invokeSuspend(D_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Ul.a_2 coroutineSingletons = Ul.a_2.COROUTINE_SUSPENDED;
        j6.a_2.x0(obj);
        // Nothing here guards against a second call; every launch runs initialize again.
        AppLockService.initialize(this.service);
        return D_2.a;
    }
}
