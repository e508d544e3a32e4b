package app.applock.overlay;

import androidx.lifecycle.J_2;
import androidx.lifecycle.LifecycleOwner;

import app.appicon.AppIconHolder;
import app.dispatch3.CaseDispatchFunction;
import app.albumdetail.FunctionObserver;
import media.codec.CodecEvents;

import tr.com.sytavex.common.extension.SingleLiveEvent;

/**
 * Registers two observers bound to the given lifecycle owner. They stop delivering once that owner
 * is destroyed.
 */
public final class ObserveLockStateCoroutine extends Vl.i_2 implements dm.g_2 {
    public final LifecycleOwner lifecycleOwner;

    public final LockOverlayController manager;

    public ObserveLockStateCoroutine(LifecycleOwner p1, LockOverlayController p2, Tl.c_2 completion) {
        super(2, completion);
        lifecycleOwner = p1;
        manager = p2;
    }

    @Override
    public final Tl.c_2 create(Object receiver, Tl.c_2 completion) {
        return new ObserveLockStateCoroutine(this.lifecycleOwner, this.manager, completion);
    }

    @Override
    public final Object invokeSuspend(Object it) {
        Ul.a_2 coroutine_SUSPENDED = Ul.a_2.COROUTINE_SUSPENDED;
        j6.a_2.x0(it);
        J_2 appIconLiveData = AppIconHolder.appIconLiveData;
        LockOverlayController manager;
        PremiumDismissCallback premiumDismissCallback = new PremiumDismissCallback(manager = this.manager, 1);
        FunctionObserver observer = new FunctionObserver(1, premiumDismissCallback);
        LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        // Each run adds new observer objects, so launching this block twice doubles the callbacks.
        appIconLiveData.observe(lifecycleOwner, observer);
        SingleLiveEvent codecEvent = CodecEvents.codec;
        // CaseDispatchFunction variant 2 receives both the controller and the lifecycle owner for
        // codec events.
        CaseDispatchFunction caseDispatchFunction = new CaseDispatchFunction(2, manager, lifecycleOwner);
        codecEvent.observe(lifecycleOwner, new FunctionObserver(1, caseDispatchFunction));
        return Ol.D_2.a;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        ObserveLockStateCoroutine coroutine = (ObserveLockStateCoroutine) create((rm.C_2) p0, (Tl.c_2) p1);
        Ol.D_2 unit = Ol.D_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
