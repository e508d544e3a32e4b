/*
 * Coroutine body that tells the callback whether the captured reward-spin state is at its
 * ANIMATING step, passing a Boolean once per run. create copies callback and state into a fresh
 * instance for each start. invoke runs that copy's body at once, without suspending, and returns
 * Unit.
 */
package app.ui.invoke;

import app.navigation.RewardSpinUiState;
import app.navigation.SpinStep;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AnimationStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RewardSpinUiState state;
    public final Function1 callback;

    public AnimationStateCollector(Function1 callback, RewardSpinUiState state, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AnimationStateCollector(this.callback, this.state, continuation);
    }

    @Override // Function2
    public final Object invoke(Object scope, Object continuation) {
        AnimationStateCollector collector = (AnimationStateCollector) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The body's result is dropped; invokeSuspend has no suspension point, so it either
        // returns Unit or throws.
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure, before the callback is touched.
        ResultKt.throwOnFailure(result);
        // Reference comparison: true only for exactly ANIMATING, false for any other step or null.
        Boolean animating = this.state.step == SpinStep.ANIMATING;
        this.callback.invoke(animating);
        return Unit.INSTANCE;
    }
}
