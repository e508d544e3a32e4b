/*
 * Registers two LiveData observers for the controller, both tied to the given lifecycle owner,
 * when launched in a coroutine scope. The first watches the shared app-icon LiveData in
 * AppIconHolder and passes changes to a PremiumDismissCallback built with variant 1. The second
 * watches the lock activity's stop mediator and passes its values to a CaseDispatchFunction. Both
 * use observe with the lifecycle owner, so delivery stops once that owner is destroyed. Each run
 * adds a new pair of observer instances.
 */
package app.applock.overlay;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;

import app.appicon.AppIconHolder;
import app.dispatch3.CaseDispatchFunction;
import app.albumdetail.FunctionObserver;
import lockstate.OverlayActivityOnStopMediatorLiveData;

import androidx.lifecycle.MediatorLiveData;

public final class ObserveLockStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LifecycleOwner lifecycleOwner;

    public final LockOverlayController manager;

    public ObserveLockStateCoroutine(LifecycleOwner p1, LockOverlayController p2, Continuation completion) {
        super(2, completion);
        lifecycleOwner = p1;
        manager = p2;
    }

    @Override
    public final Continuation create(Object receiver, Continuation completion) {
        // Each create copies both captured values into a new instance and drops the scope
        // receiver.
        return new ObserveLockStateCoroutine(this.lifecycleOwner, this.manager, completion);
    }

    @Override
    public final Object invokeSuspend(Object it) {
        CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(it);
        MutableLiveData appIconLiveData = AppIconHolder.appIconLiveData;
        LockOverlayController manager;
        // The controller is read into a local here and reused below for the second observer.
        PremiumDismissCallback premiumDismissCallback = new PremiumDismissCallback(manager = this.manager, 1);
        FunctionObserver observer = new FunctionObserver(1, premiumDismissCallback);
        LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        // An observer registered with a lifecycle owner only receives values while that owner is
        // at least started.
        appIconLiveData.observe(lifecycleOwner, observer);
        MediatorLiveData codecEvent = OverlayActivityOnStopMediatorLiveData.INSTANCE;
        // CaseDispatchFunction variant 2 receives both the controller and the lifecycle owner for
        // the lock activity's stop results.
        CaseDispatchFunction caseDispatchFunction = new CaseDispatchFunction(2, manager, lifecycleOwner);
        codecEvent.observe(lifecycleOwner, new FunctionObserver(1, caseDispatchFunction));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        ObserveLockStateCoroutine coroutine = (ObserveLockStateCoroutine) create((CoroutineScope) p0, (Continuation) p1);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
