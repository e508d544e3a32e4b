/*
 * Paints an ImageView with a solid color from a hex string, sending the color drawable through
 * Glide's center-crop load path as with image models. The owning overlay supplies the Context for
 * Glide.with, and create copies the color and the target view into each new instance.
 */
package app.home.ui;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public final class LoadColorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LockScreenOverlayView this$0;
    public final String $colorHex;
    public final ImageView $imageView;

    public LoadColorCoroutine(LockScreenOverlayView lockScreenOverlayView, String colorHex, ImageView imageView, Continuation continuation) {
        super(2, continuation);
        this.this$0 = lockScreenOverlayView;
        this.$colorHex = colorHex;
        this.$imageView = imageView;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        String colorHex = this.$colorHex;
        ImageView imageView = this.$imageView;
        return new LoadColorCoroutine(this.this$0, colorHex, imageView, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invoke returns whatever invokeSuspend yields, here the Glide target, rather than
        // replacing it with Unit.
        return ((LoadColorCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Color.parseColor accepts forms like "#RRGGBB" or "#AARRGGBB", so "#FF0000" gives opaque
        // red; a malformed string throws IllegalArgumentException before Glide is reached.
        return ((RequestBuilder) Glide.with(this.this$0.getContext()).load(new ColorDrawable(Color.parseColor(this.$colorHex))).centerCrop()).into(this.$imageView);
    }
}
