/*
 * Coroutine body that runs once when the settings screen opens. It contains no suspension points,
 * so it runs straight through. If the context is a MainActivity, it shows that activity's bottom
 * sheet at its peek height. It then reports ON_SCREEN_OPENED to the view model, updates analytics
 * user properties, and decides whether to show the enable-notifications prompt. The prompt is
 * shown by setting the shared MutableState to true, which depends on eligibility, a missing push
 * permission, no pending dark-mode change and a wait period that grows with the stored decline
 * count.
 */
package app.settings2;

import kotlin.coroutines.Continuation;

import android.content.Context;

import app.settings3.SettingsViewModel;
import kotlin.ResultKt;
import appsettings.NotificationFlowChecker;
import com.jallania.applockpro.features.main.presentation.activity.MainActivity;
import events.SettingsUiEvent;
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade;
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager;
import tr.com.sytavex.common.bottom_sheet.view.BottomSheetView;
import tr.com.sytavex.common.extension.ExtensionsKtKt;
import tr.com.sytavex.common.extension.Permission;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;

public final class NotificationPromptCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SettingsViewModel viewModel;
    public final Context context;
    public final AnalyticsFacade analytics;
    public final NotificationFlowChecker notificationPolicy;
    public final MutableState state;

    public NotificationPromptCoroutine(SettingsViewModel settingsViewModel, Context context, AnalyticsFacade analyticsFacade, NotificationFlowChecker notificationFlowChecker, MutableState mutableState, Continuation continuation2) {
        super(2, continuation2);
        this.viewModel = settingsViewModel;
        this.context = context;
        this.analytics = analyticsFacade;
        this.notificationPolicy = notificationFlowChecker;
        this.state = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new NotificationPromptCoroutine(this.viewModel, this.context, this.analytics, this.notificationPolicy, this.state, continuation2);
    }

    /**
     * Builds a fresh instance through create() and runs its body to completion; because the body
     * never suspends, returning Unit directly matches its result.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        NotificationPromptCoroutine notificationPromptCoroutine = (NotificationPromptCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        notificationPromptCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if this coroutine was resumed with one.
        ResultKt.throwOnFailure(obj);
        Context context2 = this.context;
        // Bottom-sheet handling is skipped when the context is not a MainActivity; the
        // notification check below still uses the same context.
        MainActivity mainActivity = context2 instanceof MainActivity ? (MainActivity) context2 : null;
        if (mainActivity != null) {
            mainActivity.showBottomSheet();
            BottomSheetView bottomSheetView = mainActivity.bottomSheetView;
            if (bottomSheetView != null) {
                bottomSheetView.setBottomSheetPeek();
            }
        }
        SettingsViewModel settingsViewModel = this.viewModel;
        settingsViewModel.onEvent(SettingsUiEvent.ON_SCREEN_OPENED);
        this.analytics.updateUserProperties(null);
        NotificationFlowChecker notificationFlowChecker = this.notificationPolicy;
        // All three checks must pass; for example, with push permission already granted the prompt
        // is skipped and the stored timing is left unchanged.
        if (notificationFlowChecker.isEligible(context2) && !Permission.INSTANCE.isPushNotificationPermission(context2) && !settingsViewModel.getSettingsDataManager().isDarkModeChange()) {
            // The timing values come from the checker's data manager, not from the view model's
            // data manager used in the condition above.
            SettingsDataManager settingsDataManager = notificationFlowChecker.getSettingsDataManager();
            long notificationRemindTime = settingsDataManager.getNotificationRemindTime();
            int notificationDeclineCount = settingsDataManager.getNotificationDeclineCount();
            long currentTimeMillis = System.currentTimeMillis() - notificationRemindTime;
            // Wait longer before asking again after each decline.
            long day = notificationDeclineCount != 0 ? notificationDeclineCount != 1 ? notificationDeclineCount != 2 ? ExtensionsKtKt.getDay(30) : ExtensionsKtKt.getDay(14) : ExtensionsKtKt.getDay(7) : 0L;
            // A zero reminder time means the prompt has never been shown and skips the wait. For
            // example, with a decline count of 1, the elapsed milliseconds must reach getDay(7)
            // before the prompt reappears. Counts of 3 or more use getDay(30).
            if (notificationRemindTime == 0L || currentTimeMillis >= day) {
                // Writing the current time before the prompt appears makes the next run measure
                // its wait from this showing.
                settingsDataManager.setNotificationRemindTime(System.currentTimeMillis());
                this.analytics.visitScreen("Enable Notifications");
                this.state.setValue(Boolean.TRUE);
            }
        }
        return Unit.INSTANCE;
    }
}
