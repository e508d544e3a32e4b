package app.home.ui;

import app.coroutine.SuspendLambda;
import app.util2.BaseEncoder;
import continuations.Continuation;
import functions.Function2;
import models.Unit;
import intrinsics.CoroutineSingletons;
import coroutines.CoroutineScope;
import viewutil.ViewExtensions;

import android.widget.ImageView;

/**
 * Hides the captured image view when run.
 */
public final class HideImageCoroutine extends SuspendLambda implements Function2 {
    public final ImageView $this_hideImage;

    public HideImageCoroutine(ImageView imageView, Continuation continuation) {
        super(2, continuation);
        this.$this_hideImage = imageView;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new HideImageCoroutine(this.$this_hideImage, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invoke ignores invokeSuspend's value and always returns Unit, so callers cannot tell
        // anything from the result.
        HideImageCoroutine hideImageCoroutine = (HideImageCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.instance;
        hideImageCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        BaseEncoder.throwIfFailure(result);
        ViewExtensions.hideView(this.$this_hideImage);
        return Unit.instance;
    }
}
