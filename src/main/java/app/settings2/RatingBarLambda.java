package app.settings2;

import app.dispatch8.BranchingLambda;
import app.settings3.SettingsViewModel;
import composeruntime.Composer;
import composeruntime.ComposerEmpty;
import composeruntime.ComposerImpl;
import composeruntime.ComposerSentinel;
import composeruntime.IntStateImpl;
import composeruntime.Message2;
import functions.Function0;
import functions.Function1;
import functions.Function2;
import io.bidmachine.z0_2;
import models.Unit;
import tr.com.sytavex.common.compose.components.buttons.RatingBarKt;
import tr.com.sytavex.common.utils.SetClassPackage;
import ui.ModifierCompanion;

/**
 * Variant 0 draws the ad slot, any other value draws the rating bar; both reuse remembered
 * callbacks.
 */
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
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // Skipped when the low two bits of flags equal 2.
                if (composerImpl.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // The ad slot is only shown in the Pro build.
                    if (SetClassPackage.INSTANCE.isApplockPro()) {
                        // Both branches open a replace group with distinct keys so the single end
                        // call below closes whichever was opened.
                        composerImpl.startReplaceGroup(258722112);
                        SettingsViewModel settingsViewModel = this.viewModel;
                        boolean changed = composerImpl.changed(settingsViewModel);
                        Object rememberedValue = composerImpl.rememberedValue();
                        // The click callback is rebuilt only when the view model changes or
                        // nothing has been remembered yet.
                        if (changed || rememberedValue == ComposerEmpty.empty) {
                            rememberedValue = new AlertInIncorrectAdapter(settingsViewModel, 0);
                            composerImpl.updateRememberedValue(rememberedValue);
                        }
                        z0_2.K((Function0) rememberedValue, null, 0L, 0L, 0, composerImpl, 0);
                    } else {
                        composerImpl.startReplaceGroup(241478641);
                    }
                    composerImpl.end(false);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                break;
            }
            default: {
                Composer composer2 = (Composer) obj;
                int flags2 = (Integer) obj2;
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                if (composerImpl2.shouldExecute(flags2 & 1, (flags2 & 3) != 2)) {
                    // Rating state is created once with 0 and then kept across recompositions.
                    Object rememberedValue2 = composerImpl2.rememberedValue();
                    ComposerSentinel composerSentinel = ComposerEmpty.empty;
                    if (rememberedValue2 == composerSentinel) {
                        rememberedValue2 = androidx.compose.runtime.d_2.g(0);
                        composerImpl2.updateRememberedValue(rememberedValue2);
                    }
                    Message2 mutableState = (Message2) rememberedValue2;
                    int rating = ((IntStateImpl) mutableState).getIntValue();
                    SettingsViewModel settingsViewModel2 = this.viewModel;
                    boolean changed2 = composerImpl2.changed(settingsViewModel2);
                    Object rememberedValue3 = composerImpl2.rememberedValue();
                    // The rating callback holds both the view model and the rating state, so it is
                    // rebuilt when the view model changes.
                    if (changed2 || rememberedValue3 == composerSentinel) {
                        rememberedValue3 = new BranchingLambda(20, settingsViewModel2, mutableState);
                        composerImpl2.updateRememberedValue(rememberedValue3);
                    }
                    RatingBarKt.RatingBar_9nDbdT8(rating, (Function1) rememberedValue3,
                            androidx.compose.foundation.layout.c_2.c(ModifierCompanion.INSTANCE, 1.0f), 0, 0.0f, 0L, composerImpl2, 384, 56);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                break;
            }
        }
        return Unit.instance;
    }
}
