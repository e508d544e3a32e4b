/*
 * Sets the overlay's lock icon from a Drawable that may be null, falling back to a bundled
 * drawable resource. The icon is passed to applyThemeBackground only when a real drawable was
 * supplied. It reads the binding through LockScreenOverlayView.bindingOf and has no suspension
 * point; invoke discards the body's result and returns Unit.
 */
package app.home.ui;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

import android.graphics.drawable.Drawable;

public final class SetIconCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Drawable $drawable;
    public final LockScreenOverlayView this$0;

    public SetIconCoroutine(Drawable drawable, LockScreenOverlayView lockScreenOverlayView, Continuation continuation) {
        super(2, continuation);
        this.$drawable = drawable;
        this.this$0 = lockScreenOverlayView;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SetIconCoroutine(this.$drawable, this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SetIconCoroutine setIconCoroutine = (SetIconCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        setIconCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Copied to a local so it can be swapped for the fallback without changing the field.
        Drawable drawable = this.$drawable;
        LockScreenOverlayView lockScreenOverlayView = this.this$0;
        if (drawable == null) {
            // fallback drawable resource
            drawable = lockScreenOverlayView.getContext().getDrawable(2131231775);
        }
        LockScreenOverlayView.bindingOf(lockScreenOverlayView).lockIcon.setImageDrawable(drawable);
        // Tests the field rather than the local, because after the null check the local may hold
        // the fallback; the fallback icon therefore never reaches applyThemeBackground.
        if (this.$drawable != null) {
            LockScreenOverlayView.applyThemeBackground(lockScreenOverlayView, drawable);
        }
        return Unit.INSTANCE;
    }
}
