/*
 * Hides one ImageView from inside a coroutine. The view is captured at construction, create copies
 * it into a new instance for each launch, and invokeSuspend calls the hide extension on it with no
 * suspension point.
 */
package app.home.ui;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import extensions.ViewExtensionsKt;

import android.widget.ImageView;

public final class HideImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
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
        // The body's return value is dropped and Unit is returned, so callers of invoke observe
        // nothing but completion.
        HideImageCoroutine hideImageCoroutine = (HideImageCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        hideImageCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, before any view is touched.
        ResultKt.throwOnFailure(result);
        ViewExtensionsKt.hide(this.$this_hideImage);
        return Unit.INSTANCE;
    }
}
