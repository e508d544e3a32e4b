/*
 * Fills the lock screen overlay with an informational state when run as a coroutine body. It shows
 * the content view, hides the action button, and sets the header icon, HTML message text and
 * background from resource ids captured at construction. The overlay's binding comes from
 * LockScreenOverlayView.bindingOf, and the captured OverlayButtonType goes into a ClickDispatcher
 * on the action button. invoke builds a fresh instance through create and runs its body once.
 */
package app.home.ui;

import app.ads.feed.ClickDispatcher;
import app.databinding.LockScreenBinding;
import app.model.specs.OverlayButtonType;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import extensions.ViewExtensionsKt;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

public final class BindInfoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int $_title;
    public final int $background;
    public final int $drawable;
    public final OverlayButtonType $listener;
    public final LockScreenOverlayView this$0;

    /**
     * The parameter order (drawable, title, background) differs from the field order, so callers
     * and create must pass the resource ids in exactly this sequence or the icon, text and
     * background ids get swapped.
     */
    public BindInfoCoroutine(LockScreenOverlayView lockScreenOverlayView, int drawable, int title, int background, OverlayButtonType actionSpec, Continuation continuation) {
        super(2, continuation);
        this.this$0 = lockScreenOverlayView;
        this.$drawable = drawable;
        this.$_title = title;
        this.$background = background;
        this.$listener = actionSpec;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        OverlayButtonType actionSpec = this.$listener;
        int drawable = this.$drawable;
        int title = this.$_title;
        int background = this.$background;
        return new BindInfoCoroutine(this.this$0, drawable, title, background, actionSpec, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        BindInfoCoroutine bindInfoCoroutine = (BindInfoCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        bindInfoCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        LockScreenOverlayView lockScreenOverlayView = this.this$0;
        LockScreenBinding binding = LockScreenOverlayView.bindingOf(lockScreenOverlayView);
        ViewExtensionsKt.show(binding.contentView);
        View action_button = binding.actionButton;
        ViewExtensionsKt.hide(action_button);
        binding.headerIcon.setImageResource(this.$drawable);
        // Flag 0 selects Html legacy mode, so the string resource may carry simple tags such as
        // bold.
        Spanned fromHtml = Html.fromHtml(lockScreenOverlayView.getResources().getString(this.$_title), 0);
        binding.messageText.setText(fromHtml);
        Drawable drawable = lockScreenOverlayView.getContext().getDrawable(this.$background);
        binding.backgroundView.setBackground(drawable);
        action_button.setOnClickListener(new ClickDispatcher(9, this.$listener, lockScreenOverlayView));
        return Unit.INSTANCE;
    }
}
