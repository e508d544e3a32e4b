package ads.mrec;

import android.widget.FrameLayout;

import com.applovin.mediation.ads.MaxAdView;

import continuation.Continuation2;

import app.coroutine.SuspendLambda;

import functions.Function2;

import intrinsics.CoroutineSingletons;

import models.Unit;

import result.ResultKt;

import scope.CoroutineScope;

/**
 * Coroutine body that adds the captured MaxAdView to the captured FrameLayout. It has no
 * suspension point, so it finishes in a single step.
 */
public final class AddAdViewContinuation extends SuspendLambda implements Function2 {
    public final FrameLayout $this_addAdView;
    public final MaxAdView $adView;

    public AddAdViewContinuation(final Continuation2 continuation, final FrameLayout frameLayout, final MaxAdView maxAdView) {
        super(2, continuation);
        this.$this_addAdView = frameLayout;
        this.$adView = maxAdView;
    }

    @Override
    public final Continuation2 create(final Object o, final Continuation2 continuation) {
        // Each run gets a fresh instance carrying the same layout and ad view.
        return new AddAdViewContinuation(continuation, this.$this_addAdView, this.$adView);
    }

    @Override
    public final Object invoke(final Object coroutineScope, final Object continuation) {
        final AddAdViewContinuation lambda = (AddAdViewContinuation) this.create((CoroutineScope) coroutineScope, (Continuation2) continuation);
        final Unit unit = Unit.instance;
        // The body always returns Unit, so returning Unit here matches what it would produce.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before the view is touched, so the ad is never added on
        // failure.
        ResultKt.throwOnFailure(result);
        this.$this_addAdView.addView(this.$adView);
        return Unit.instance;
    }
}
