package app.home.ui;

import app.coroutine.SuspendLambda;
import app.util2.BaseEncoder;
import continuations.Continuation;
import functions.Function2;
import models.Unit;
import intrinsics.CoroutineSingletons;
import coroutines.CoroutineScope;
import target.ImageTarget;
import viewutil.ViewExtensions;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

/**
 * Loads a model into an image view through Glide and hides that view straight away.
 */
public final class LoadDrawableCoroutine extends SuspendLambda implements Function2 {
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
        return ((LoadDrawableCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.instance);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        BaseEncoder.throwIfFailure(result);
        // Requests a Drawable so the result fits the ImageView. The returned target becomes the
        // coroutine's result.
        ImageTarget target = ((RequestBuilder) Glide.with(this.this$0.getContext()).as(Drawable.class).load(this.$model).b()).into(this.$imageView);
        // Hidden right after the request is queued. Glide's into() does not change visibility, so
        // the image stays hidden until shown elsewhere.
        ViewExtensions.hideView(this.$imageView);
        return target;
    }
}
