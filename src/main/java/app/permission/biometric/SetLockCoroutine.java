/*
 * Coroutine body that passes the stored lock text and activity to
 * SetLockActivity.handlePasscodeInput, then completes with Unit. create() copies the activity and
 * text into a fresh instance bound to the new continuation. invoke() builds such an instance and
 * runs its body at once, and invokeSuspend() does the work without ever suspending.
 */
package app.permission.biometric;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;
import com.jallania.applockpro.features.settings.presentation.activity.SetLockActivity;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
public final class SetLockCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SetLockActivity activity;
    public final String lockText;

    public SetLockCoroutine(SetLockActivity activity, String lockText, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.lockText = lockText;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetLockCoroutine(this.activity, this.lockText, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body directly on the new instance, discards its return value and returns Unit.
        SetLockCoroutine job = (SetLockCoroutine)create((CoroutineScope)obj, (Continuation)obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure result, so handlePasscodeInput is never reached after
        // an error.
        ResultKt.throwOnFailure(obj);
        SetLockActivity.handlePasscodeInput(this.activity, this.lockText);
        return Unit.INSTANCE;
    }
}
