/*
 * Composable bodies for two settings widgets, chosen by variant. Variant 0 optionally shows a
 * z0_2.K element with a remembered AlertInIncorrectAdapter click handler. Every other variant
 * shows a full-width RatingBar whose selected value lives in a remembered MutableIntState. Both
 * variants first check the changed flags and skip the whole group when no parameter changed.
 * Remembered callbacks are rebuilt only when the view model instance changes, so recomposition
 * reuses the same lambda object.
 */
package app.settings2;

import app.dispatch8.BranchingLambda;
import app.settings3.SettingsViewModel;

import androidx.compose.runtime.MutableIntState;
import io.bidmachine.z0_2;
import tr.com.sytavex.common.compose.components.buttons.RatingBarKt;
import tr.com.sytavex.common.utils.SetClassPackage;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.foundation.layout.SizeKt;

public final class RatingBarLambda implements Function2 {

    public final int variant;
    public final SettingsViewModel viewModel;

    public RatingBarLambda(SettingsViewModel settingsViewModel, int i) {
        this.variant = i;
        this.viewModel = settingsViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // The ad slot is only shown in the Pro build.
                    if (SetClassPackage.INSTANCE.isApplockPro()) {
                        // Each branch opens a replace group with its own key, so Compose keeps the
                        // slots of the two branches apart when isApplockPro flips.
                        composerImpl.startReplaceGroup(258722112);
                        SettingsViewModel settingsViewModel = this.viewModel;
                        boolean changed = composerImpl.changed(settingsViewModel);
                        Object rememberedValue = composerImpl.rememberedValue();
                        // The handler is rebuilt when the view model changes or the slot is still
                        // empty on first composition; otherwise the cached instance is reused.
                        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                            rememberedValue = new AlertInIncorrectAdapter(settingsViewModel, 0);
                            composerImpl.updateRememberedValue(rememberedValue);
                        }
                        z0_2.K((Function0) rememberedValue, null, 0L, 0L, 0, composerImpl, 0);
                    } else {
                        composerImpl.startReplaceGroup(241478641);
                    }
                    // Closes whichever replace group was opened above; both branches open exactly
                    // one, so the nesting stays balanced.
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                break;
            }
            default: {
                Composer composer2 = (Composer) obj;
                int flags2 = (Integer) obj2;
                Composer composerImpl2 = (Composer) composer2;
                if (composerImpl2.shouldExecute((flags2 & 3) != 2, flags2 & 1)) {
                    Object rememberedValue2 = composerImpl2.rememberedValue();
                    Object composerSentinel = Composer.Companion.getEmpty();
                    // The rating state is created only on first composition with a value of 0 and
                    // is not keyed on the view model, so it survives view-model changes.
                    if (rememberedValue2 == composerSentinel) {
                        rememberedValue2 = SnapshotIntStateKt.mutableIntStateOf(0);
                        composerImpl2.updateRememberedValue(rememberedValue2);
                    }
                    MutableIntState mutableState = (MutableIntState) rememberedValue2;
                    // Reading the value during composition subscribes this scope, so a change to
                    // the state triggers recomposition with the new rating.
                    int rating = ((MutableIntState) mutableState).getIntValue();
                    SettingsViewModel settingsViewModel2 = this.viewModel;
                    boolean changed2 = composerImpl2.changed(settingsViewModel2);
                    Object rememberedValue3 = composerImpl2.rememberedValue();
                    // The BranchingLambda receives both the view model and the rating state; it is
                    // recreated only when the view model changes, and the state instance stays the
                    // same.
                    if (changed2 || rememberedValue3 == composerSentinel) {
                        rememberedValue3 = new BranchingLambda(20, settingsViewModel2, mutableState);
                        composerImpl2.updateRememberedValue(rememberedValue3);
                    }
                    RatingBarKt.RatingBar_9nDbdT8(rating, (Function1) rememberedValue3,
                            SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 0, 0.0f, 0L, composerImpl2, 384, 56);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
