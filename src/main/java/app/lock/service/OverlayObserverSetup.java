/*
 * Suspend lambda that subscribes the service to three LiveData sources: the show-overlay value,
 * the AppIconHolder label and ThemeSwitchEvent's theme-change event. Each subscription goes
 * through a FunctionObserver of kind 3 that wraps an OverlayEventHandler. The service is the
 * lifecycle owner of every observer, so LiveData stops delivering to them once the service's
 * lifecycle is destroyed.
 */
package app.lock.service;

import androidx.lifecycle.LiveData;

import appsettings.ThemeSwitchEvent;

import app.albumdetail.FunctionObserver;

import app.appicon.AppIconHolder;

import com.jallania.applockpro.features.service.AppLockService;

import tr.com.sytavex.common.utils.listener.ShowOverlayListener;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class OverlayObserverSetup extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final AppLockService service;

    public OverlayObserverSetup(AppLockService appLockService, Continuation continuation2) {
        super(2, continuation2);
        this.service = appLockService;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        OverlayObserverSetup overlayObserverSetup = new OverlayObserverSetup(this.service, completion);
        // The scope is handed on to the lock-request handler (OverlayEventHandler kind 0).
        overlayObserverSetup.L$0 = obj;
        return overlayObserverSetup;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OverlayObserverSetup) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The scope from create is read here. Only the first handler uses it.
        CoroutineScope $this$invokeSuspend_u24lambda_u2d2 = (CoroutineScope) this.L$0;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        LiveData showOverlayValue = ShowOverlayListener.INSTANCE.getShowOverlayValue();
        AppLockService appLockService = this.service;
        OverlayEventHandler overlayEventHandler = new OverlayEventHandler(appLockService, $this$invokeSuspend_u24lambda_u2d2);
        // LiveData.observe has to be called on the main thread, so this lambda must run on a
        // main-thread dispatcher.
        showOverlayValue.observe(appLockService, new FunctionObserver(3, overlayEventHandler));
        // Read from a static field of AppIconHolder, so this LiveData is shared with every other
        // observer of that field.
        LiveData labelLiveData$iv = AppIconHolder.labelLiveData;
        AppLockService appLockService2 = this.service;
        // The unlock-signal and relock-time handlers take tags 1 and 2 instead of the scope.
        OverlayEventHandler overlayEventHandler2 = new OverlayEventHandler(appLockService2, 1);
        labelLiveData$iv.observe(appLockService2, new FunctionObserver(3, overlayEventHandler2));
        // Despite the variable name, this observes ThemeSwitchEvent's themeChanged LiveData.
        LiveData relockTimeLiveData = ThemeSwitchEvent.INSTANCE.getThemeChanged();
        AppLockService appLockService4 = this.service;
        OverlayEventHandler overlayEventHandler3 = new OverlayEventHandler(appLockService4, 2);
        relockTimeLiveData.observe(appLockService4, new FunctionObserver(3, overlayEventHandler3));
        return Unit.INSTANCE;
    }
}
