/*
 * Suspend lambda that gets the overlay controller from the service's lock-screen manager. It
 * launches UnlockAnimationCoroutine for that controller in the lifecycle scope of the controller's
 * lifecycle owner. invoke takes a Unit argument rather than a scope, and create makes a new
 * instance per run that carries only the service.
 */
package app.lock.service;

import app.applock.overlay.LockOverlayController;
import app.applock.overlay.UnlockAnimationCoroutine;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LifecycleOwner;

import com.jallania.applockpro.features.service.AppLockService;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class OverlayLifecycleSync extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppLockService $service;

    public OverlayLifecycleSync(AppLockService appLockService, Continuation continuation2) {
        super(2, continuation2);
        this.$service = appLockService;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new OverlayLifecycleSync(this.$service, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OverlayLifecycleSync) create((Unit) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The controller is looked up on each run rather than stored in this lambda.
        LockOverlayController overlayController = this.$service.getLsManager().getOverlayController();
        LifecycleOwner lifecycleOwner = overlayController.getLifecycleOwner();
        // With no lifecycle owner attached the animation is skipped without error.
        if (lifecycleOwner != null) {
            // Launching in the owner's lifecycle scope cancels the animation job when that
            // lifecycle is destroyed.
            LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(lifecycleOwner);
            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            // The animation runs on Dispatchers.IO. This lambda does not wait for it and returns
            // Unit right after launching.
            BuildersKt.launch(lifecycleScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new UnlockAnimationCoroutine(overlayController, (Continuation) null));
        }
        return Unit.INSTANCE;
    }
}
