/*
 * Loads an arbitrary model, anything Glide's load accepts such as a URL, file or resource, into an
 * ImageView as a center-cropped Drawable, then hides that view. The overlay supplies the Context,
 * and the model and target view are captured and copied into each instance by create. invoke
 * returns the body's result.
 */
package app.home.ui;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import com.bumptech.glide.request.target.ViewTarget;
import extensions.ViewExtensionsKt;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public final class LoadDrawableCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImageView $imageView;
    public final Object $model;
    public final LockScreenOverlayView this$0;

    public LoadDrawableCoroutine(LockScreenOverlayView lockScreenOverlayView, Object model, ImageView imageView, Continuation continuation) {
        super(2, continuation);
        this.this$0 = lockScreenOverlayView;
        this.$model = model;
        this.$imageView = imageView;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        Object model = this.$model;
        ImageView imageView = this.$imageView;
        return new LoadDrawableCoroutine(this.this$0, model, imageView, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LoadDrawableCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // as(Drawable.class) fixes the decoded type for any model; into starts the load
        // asynchronously and returns at once with the ViewTarget.
        ViewTarget target = ((RequestBuilder) Glide.with(this.this$0.getContext()).as(Drawable.class).load(this.$model).centerCrop()).into(this.$imageView);
        ViewExtensionsKt.hide(this.$imageView);
        // The ViewTarget is handed back as the coroutine result.
        return target;
    }
}
