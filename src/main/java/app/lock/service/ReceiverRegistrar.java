/*
 * Suspend lambda that registers the service's two broadcast receivers. The multi receiver gets
 * package added, removed and restarted broadcasts. The lock-screen receiver gets screen on and
 * off, system dialog close and power connected broadcasts. create builds a fresh instance per run,
 * and each run registers both receivers.
 */
package app.lock.service;

import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import com.jallania.applockpro.features.service.AppLockService;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ReceiverRegistrar extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppLockService service;

    public ReceiverRegistrar(AppLockService appLockService, Continuation continuation2) {
        super(2, continuation2);
        this.service = appLockService;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ReceiverRegistrar(this.service, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReceiverRegistrar) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        IntentFilter appUninstalled = new IntentFilter();
        appUninstalled.addAction("android.intent.action.PACKAGE_REMOVED");
        appUninstalled.addAction("android.intent.action.PACKAGE_RESTARTED");
        appUninstalled.addAction("android.intent.action.PACKAGE_ADDED");
        // Package broadcasts carry a package: URI as their data, so without this scheme the filter
        // would match none of them.
        appUninstalled.addDataScheme("package");
        // Flag 4 is ContextCompat.RECEIVER_NOT_EXPORTED. Only the system and this app can deliver
        // broadcasts to the receiver.
        ContextCompat.registerReceiver(this.service, this.service.getMultiReceiver(), appUninstalled, 4);
        // This filter sets no data scheme, so it matches these actions only when the intent
        // carries no data.
        IntentFilter screenEvents = new IntentFilter();
        screenEvents.addAction("android.intent.action.CLOSE_SYSTEM_DIALOGS");
        screenEvents.addAction("android.intent.action.SCREEN_OFF");
        screenEvents.addAction("android.intent.action.ACTION_POWER_CONNECTED");
        screenEvents.addAction("android.intent.action.SCREEN_ON");
        ContextCompat.registerReceiver(this.service, this.service.getLockScreenReceiver(), screenEvents, 4);
        return Unit.INSTANCE;
    }
}
