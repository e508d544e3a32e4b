package app.lock.service;

import Ol.D_2;

import android.content.IntentFilter;

import com.jallania.applockpro.features.service.AppLockService;

import rm.C_2;

/**
 * Registers the service's package and screen broadcast receivers.
 */
public final class ReceiverRegistrar extends Vl.i_2 implements dm.g_2 {
    public final AppLockService service;

    public ReceiverRegistrar(AppLockService appLockService, Tl.c_2 continuation2) {
        super(2, continuation2);
        this.service = appLockService;
    }

    @Override
    public final Tl.c_2 create(Object obj, Tl.c_2 completion) {
        return new ReceiverRegistrar(this.service, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReceiverRegistrar) create((C_2) obj, (Tl.c_2) obj2)).invokeSuspend(D_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Ul.a_2 coroutineSingletons = Ul.a_2.COROUTINE_SUSPENDED;
        j6.a_2.x0(obj);
        IntentFilter appUninstalled = new IntentFilter();
        appUninstalled.addAction("android.intent.action.PACKAGE_REMOVED");
        appUninstalled.addAction("android.intent.action.PACKAGE_RESTARTED");
        appUninstalled.addAction("android.intent.action.PACKAGE_ADDED");
        // Package broadcasts carry a package: data URI, so without this scheme the filter matches
        // none of the three actions.
        appUninstalled.addDataScheme("package");
        K1.d_2.h(this.service, this.service.packageReceiver, appUninstalled, 4);
        // Screen events carry no data URI and would not match a filter with a data scheme, so they
        // get their own filter.
        IntentFilter screenEvents = new IntentFilter();
        screenEvents.addAction("android.intent.action.CLOSE_SYSTEM_DIALOGS");
        screenEvents.addAction("android.intent.action.SCREEN_OFF");
        screenEvents.addAction("android.intent.action.ACTION_POWER_CONNECTED");
        screenEvents.addAction("android.intent.action.SCREEN_ON");
        // Both registrations pass the same flag value, 4.
        K1.d_2.h(this.service, this.service.screenReceiver, screenEvents, 4);
        return D_2.a;
    }
}
