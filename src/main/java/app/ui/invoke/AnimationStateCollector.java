package app.ui.invoke;

import Ol.D_2;

import app.navigation.RewardSpinUiState;
import app.navigation.SpinStep;

import Vl.i_2;

import dm.g_2;

import rm.C_2;

/**
 * Reports whether the spin is animating to the callback, using the state captured at construction.
 */
public final class AnimationStateCollector extends i_2 implements g_2 {
    public final RewardSpinUiState state;
    public final dm.e_2 callback;

    public AnimationStateCollector(dm.e_2 callback, RewardSpinUiState state, Tl.c_2 continuation) {
        super(2, continuation);
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Tl.c_2 create(Object value, Tl.c_2 continuation) {
        // Each start gets a fresh copy that shares the same callback and state; the incoming value
        // is ignored.
        return new AnimationStateCollector(this.callback, this.state, continuation);
    }

    @Override // dm.g_2
    public final Object invoke(Object scope, Object continuation) {
        // invokeSuspend runs right away and never suspends, so the callback has already run when
        // this returns.
        AnimationStateCollector collector = (AnimationStateCollector) create((C_2) scope, (Tl.c_2) continuation);
        D_2 unit = D_2.a;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Ul.a_2 suspended = Ul.a_2.COROUTINE_SUSPENDED;
        j6.a_2.x0(result);
        // Only the ANIMATING step yields true; every other step sends false.
        Boolean animating = this.state.step == SpinStep.ANIMATING;
        this.callback.invoke(animating);
        return D_2.a;
    }
}
