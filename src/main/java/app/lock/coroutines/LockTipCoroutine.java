/*
 * Suspend lambda run in a coroutine scope that shows a one-time hint tooltip on the apps screen.
 * create copies the captured UI state, tooltip state, scope, int state and callback into a fresh
 * instance for each run, and invoke builds and starts that instance at once. When the checks pass,
 * it sets the tooltip text, marks the tooltip shown and launches a DelayedDismiss coroutine in the
 * captured scope with the callback. The body itself never suspends.
 */
package app.lock.coroutines;

import apps.AppsUiState;

import tooltip.TooltipState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LockTipCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 $addToLockedAppsList;
    public final MutableIntState $addToLockedAppsList$delegate;
    public final CoroutineScope $startMonitorService;
    public final AppsUiState $startMonitorService$delegate;
    public final TooltipState $updateShortcut$delegate;

    public LockTipCoroutine(AppsUiState appsUiState, TooltipState tooltipState, CoroutineScope coroutineScope, MutableIntState intState, Function0 function0, Continuation continuation2) {
        super(2, continuation2);
        this.$startMonitorService$delegate = appsUiState;
        this.$updateShortcut$delegate = tooltipState;
        this.$startMonitorService = coroutineScope;
        this.$addToLockedAppsList$delegate = intState;
        this.$addToLockedAppsList = function0;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new LockTipCoroutine(this.$startMonitorService$delegate, this.$updateShortcut$delegate, this.$startMonitorService, this.$addToLockedAppsList$delegate, this.$addToLockedAppsList, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unit is passed as the initial result, so throwOnFailure in invokeSuspend finds no
        // failure to rethrow.
        return ((LockTipCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Show the lock tip only once the list is loaded, empty and the tip was not shown before
        if (!this.$startMonitorService$delegate.isLoading && ((MutableIntState) this.$addToLockedAppsList$delegate).getIntValue() == 0 && !this.$startMonitorService$delegate.isBalloonTipShown) {
            TooltipState tooltipState = this.$updateShortcut$delegate;
            tooltipState.getClass();
            ((MutableState) tooltipState.message).setValue("To lock an app, tap the lock icon next to it.");
            tooltipState.setShown(true);
            // The dismiss runs in its own launched job, so this lambda returns at once instead of
            // waiting for it. That job belongs to the captured scope, not to this coroutine.
            BuildersKt.launch(this.$startMonitorService, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DelayedDismiss(this.$addToLockedAppsList, (Continuation) null));
        }
        return Unit.INSTANCE;
    }
}
