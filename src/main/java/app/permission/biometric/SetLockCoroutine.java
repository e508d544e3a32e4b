package app.permission.biometric;

import app.coroutine.SuspendLambda;
import app.coroutine.CoroutineSingletons;
import app.ui.util.Continuation2;
import app.util2.BaseEncoder;
import com.jallania.applockpro.features.settings.presentation.activity.SetLockActivity;
import functions.Function2;
import models.Unit;
import coroutines.CoroutineScope;

/**
 * Hands the entered text to SetLockActivity.handlePasscodeInput once, with no suspension point.
 */
public final class SetLockCoroutine extends SuspendLambda implements Function2 {
    public final SetLockActivity activity;
    public final String lockText;

    public SetLockCoroutine(SetLockActivity setLockActivity, String str, Continuation2 continuation) {
        super(2, continuation);
        this.activity = setLockActivity;
        this.lockText = str;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        // Each run gets a fresh instance carrying the same activity and text. The scope argument
        // is not kept.
        return new SetLockCoroutine(this.activity, this.lockText, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke runs the body directly and always returns Unit.
        SetLockCoroutine job = (SetLockCoroutine)create((CoroutineScope)obj, (Continuation2)obj2);
        Unit unit = Unit.instance;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before the passcode is handled.
        BaseEncoder.throwIfFailure(obj);
        SetLockActivity.handlePasscodeInput(this.activity, this.lockText);
        return Unit.instance;
    }
}
