/*
 * Restart callback for one of several composable screens. The caller stores up to five arguments
 * and the changed flags. When Compose invokes it with a composer and an int, switchId picks which
 * composable is called again with those same arguments. The fields are untyped and each case casts
 * them to its target's parameter types, so pairing a switchId with the wrong arguments shows up as
 * a ClassCastException during recomposition.
 */
package app.compose;

import androidx.compose.foundation.layout.PaddingValues;

import kotlin.Unit;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import app.datepicker.DatePickerScreens;
import app.onboarding.ChooseAppsUiState;
import app.onboarding2.PanelComponents;
import app.premium.dialog.PremiumDialogs;
import app.reward.source.EntrySource;
import app.ui.screen.RewardJoinScreens;
import app.usage4.UsageStatsUiState;
import applock.tools.ToolsViewModel;
import reward.RewardJoinViewModel;

import com.jallania.applockpro.features.reward.ui.join.model.RewardJoinData;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import tr.com.sytavex.common.analytics.provider.AnalyticsFacade;
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager;
import tr.com.sytavex.common.compose.components.dialog.AppDialogKt;
import tr.com.sytavex.common.compose.components.dialog.DialogButton;
import tr.com.sytavex.common.compose.components.dialog.DialogButtonOrientation;
import tr.com.sytavex.common.premium.PremiumManager;

public final class ScreenContentLambda implements Function2 {
    /**
     * What each slot holds depends on the case. dialogArg is the target's first argument in every
     * case except 0, where it is the lambda being called.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final Object dialogArg;
    /**
     * Changed bits captured from the original call. Cases 0, 2, 3, 4 and the default turn them
     * into restart flags with updateChangedFlags, while case 1 passes them on as they are.
     */
    public final int flags;
    public final int switchId;

    /**
     * dialogArg comes first in the parameter list even though it is declared last, so callers must
     * pass it before the other four.
     */
    public ScreenContentLambda(Object dialogArg, Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, int flags, int switchId) {
        this.switchId = switchId;
        this.dialogArg = dialogArg;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.flags = flags;
    }

    // switchId selects which composable this lambda restarts
    @Override
    public final Object invoke(Object composer, Object int0) {
        // Any switchId outside 0 to 4 falls to the default branch; for example, 5 and 9 both call
        // the reward join screen again.
        switch (this.switchId) {
            case 0: {
                Composer composer0 = (Composer) composer;
                ((Integer) int0).intValue();
                // here the force bit is set after the flags are updated
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags) | 1;
                // The stored lambda receives the four other slots, then the composer and the
                // computed flags.
                ComposableLambdaImpl lambda = (ComposableLambdaImpl) this.dialogArg;
                lambda.invoke(this.firstArg, this.secondArg, this.thirdArg, this.fourthArg, composer0, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer0 = (Composer) composer;
                // Unlike the other cases, this one keeps the incoming int and forwards it with the
                // raw flags, and it returns the call's own result instead of Unit.
                int int1 = ((Integer) int0).intValue();
                DialogButtonOrientation orientation = (DialogButtonOrientation) this.dialogArg;
                DialogButton neutralAction = (DialogButton) this.firstArg;
                DialogButton negativeAction = (DialogButton) this.secondArg;
                DialogButton positiveAction = (DialogButton) this.thirdArg;
                return AppDialogKt.DialogButtons(orientation, neutralAction, negativeAction, positiveAction, (Function0) this.fourthArg, this.flags, composer0, int1);
            }
            case 2: {
                Composer composer0 = (Composer) composer;
                ((Integer) int0).getClass();
                // Here the incoming int is only checked for null through getClass(); the restart
                // is driven by the captured flags with bit 1 set.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                PaddingValues dateRowModifier = (PaddingValues) this.firstArg;
                Function0 onDateSelectClick = (Function0) this.secondArg;
                Function1 onGoalDaysChanged = (Function1) this.thirdArg;
                Modifier modifier = (Modifier) this.fourthArg;
                UsageStatsUiState uiState = (UsageStatsUiState) this.dialogArg;
                DatePickerScreens.DatePickerContent(uiState, dateRowModifier, onDateSelectClick, onGoalDaysChanged, modifier, composer0, changed);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer0 = (Composer) composer;
                ((Integer) int0).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ToolsViewModel toolsViewModel = (ToolsViewModel) this.dialogArg;
                // The Fragment, analytics, premium and settings objects follow the view model in
                // slot order, from the first slot to the fourth.
                PremiumDialogs.ShowPremiumDialogs(toolsViewModel, (Fragment) this.firstArg, (AnalyticsFacade) this.secondArg, (PremiumManager) this.thirdArg, (SettingsDataManager) this.fourthArg, composer0, changed);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer0 = (Composer) composer;
                ((Integer) int0).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ChooseAppsUiState chooseAppsUiState = (ChooseAppsUiState) this.dialogArg;
                Function1 searchApp = (Function1) this.firstArg;
                Function2 clickItem = (Function2) this.secondArg;
                Function0 onDownClick = (Function0) this.thirdArg;
                Function0 clickContinue = (Function0) this.fourthArg;
                // The callbacks go in slot order: search, item click, down click, then continue.
                PanelComponents.ContentPanel(chooseAppsUiState, searchApp, clickItem, onDownClick, clickContinue, composer0, changed);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer0 = (Composer) composer;
                ((Integer) int0).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Activity activity = (Activity) this.dialogArg;
                EntrySource entrySource = (EntrySource) this.firstArg;
                RewardJoinData initData = (RewardJoinData) this.secondArg;
                Function0 onExit = (Function0) this.thirdArg;
                Object rewardJoinViewModel = (Object) this.fourthArg;
                // The fourth slot is cast in two steps, first to Object and then to
                // RewardJoinViewModel; only the second cast can fail.
                RewardJoinViewModel viewModel = (RewardJoinViewModel) rewardJoinViewModel;
                RewardJoinScreens.RewardJoinScreen(activity, entrySource, initData, onExit, viewModel, composer0, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
