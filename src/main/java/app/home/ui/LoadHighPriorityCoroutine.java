/*
 * Loads a Comparable model, such as a String path or Uri, into an ImageView through Glide as a
 * center-cropped Drawable at high priority. It matches the plain drawable loader but leaves the
 * view visible and asks Glide to schedule this request ahead of normal-priority ones. The overlay
 * provides the Context, and create copies the model and view into each new instance.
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
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;

public final class LoadHighPriorityCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImageView $imageView;
    /**
     * Typed as Comparable rather than Object, so only models like String, Uri or File fit here.
     */
    public final Comparable $model;
    public final LockScreenOverlayView this$0;

    public LoadHighPriorityCoroutine(LockScreenOverlayView lockScreenOverlayView, Comparable model, ImageView imageView, Continuation continuation) {
        super(2, continuation);
        this.this$0 = lockScreenOverlayView;
        this.$model = model;
        this.$imageView = imageView;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        Comparable model = this.$model;
        ImageView imageView = this.$imageView;
        return new LoadHighPriorityCoroutine(this.this$0, model, imageView, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LoadHighPriorityCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Priority.HIGH only affects ordering among pending Glide requests; the returned
        // ViewTarget becomes the coroutine result through invoke.
        return ((RequestBuilder) ((RequestBuilder) Glide.with(this.this$0.getContext()).as(Drawable.class).load(this.$model).centerCrop()).priority(Priority.HIGH)).into(this.$imageView);
    }
}
