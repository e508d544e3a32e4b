/*
 * Starts the overlay activity as a new task, with no transition animation, from the controller's
 * context. The intent names the activity by an explicit component and carries a FROM_SERVICE extra
 * set to true. Any exception while building or starting it is swallowed, so a failed start leaves
 * no trace and still returns Unit.
 */
package app.applock.overlay;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.jallania.applockpro.features.overlay.presentation.ui.activity.OverlayActivity;

public final class StartOverlayActivityCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LockOverlayController manager;

    public StartOverlayActivityCoroutine(LockOverlayController p1, Continuation completion) {
        super(2, completion);
        manager = p1;
    }

    @Override
    public final Continuation create(Object receiver, Continuation completion) {
        return new StartOverlayActivityCoroutine(manager, completion);
    }

    @Override
    public final Object invokeSuspend(Object objectResult) {
        CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(objectResult);
        try {
            Context context = manager.getContext();
            Intent intent = new Intent("android.intent.action.MAIN");
            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_NO_ANIMATION
            intent.setFlags(268500992);
            intent.putExtra("FROM_SERVICE", true);
            // The component pairs a fixed package name with OverlayActivity's class name, so the
            // intent is explicit and does not rely on the MAIN action being resolved.
            intent.setComponent(new ComponentName("com.torlelix.applocker", OverlayActivity.class.getName()));
            context.startActivity(intent);
        } catch (Exception unused) {
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        StartOverlayActivityCoroutine coroutine = (StartOverlayActivityCoroutine) create((CoroutineScope) p0, (Continuation) p1);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
