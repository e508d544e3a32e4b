/*
 * Coroutine body, written as a two-argument Kotlin suspend lambda, that adds a captured MaxAdView
 * to a captured FrameLayout. create copies both captured values into a fresh instance. invoke
 * builds that instance and runs it straight away. invokeSuspend rethrows any failed resume result
 * before calling addView. Nothing in the body suspends, so it completes in a single step.
 */
package ads.mrec;

import android.widget.FrameLayout;

import com.applovin.mediation.ads.MaxAdView;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

public final class AddAdViewContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FrameLayout $this_addAdView;
    public final MaxAdView $adView;

    public AddAdViewContinuation(final Continuation continuation, final FrameLayout frameLayout, final MaxAdView maxAdView) {
        super(2, continuation);
        this.$this_addAdView = frameLayout;
        this.$adView = maxAdView;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new AddAdViewContinuation(continuation, this.$this_addAdView, this.$adView);
    }

    @Override
    public final Object invoke(final Object coroutineScope, final Object continuation) {
        // A new instance is built for each call, so each run has its own coroutine state while
        // sharing the same layout and ad view.
        final AddAdViewContinuation lambda = (AddAdViewContinuation) this.create((CoroutineScope) coroutineScope, (Continuation) continuation);
        final Unit unit = Unit.INSTANCE;
        // invokeSuspend here never yields the suspended marker, so Unit can be returned directly
        // without inspecting its result.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result throws at this point, so addView is skipped when the coroutine resumes
        // with an error.
        ResultKt.throwOnFailure(result);
        this.$this_addAdView.addView(this.$adView);
        return Unit.INSTANCE;
    }
}
