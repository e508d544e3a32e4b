/*
 * A single two-argument composable function class whose integer selector, fixed at construction,
 * picks which of thirty branches runs. Most selectors forward the composer and the unboxed Integer
 * to a function on one of four ComposableSingletons classes, for buttons, switch cards, text
 * fields and radio buttons. Selector 20 instead does only the composer's skip handling inline.
 * Each branch returns whatever its target returns, or Unit.INSTANCE for selector 20.
 */
package app.ui.buttons;

import tr.com.sytavex.common.compose.components.buttons.ComposableSingletons$AppButtonKt;
import tr.com.sytavex.common.compose.components.cards.ComposableSingletons$AppSettingsSwitchCardKt;
import tr.com.sytavex.common.compose.components.input.ComposableSingletons$AppTextFieldKt;
import tr.com.sytavex.common.compose.components.radio.ComposableSingletons$AppRadioButtonKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ComposableSingletonLambda implements Function2 {
    public final int $$classId;

    /**
     * Any int is accepted; every value outside 0 to 28 behaves like the default branch.
     */
    public ComposableSingletonLambda(int i) {
        this.$$classId = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int classId = this.$$classId;
        // This cast throws ClassCastException for any non-Composer obj before any branch runs,
        // selector 20 included.
        Composer composer = (Composer) obj;
        // Unboxing throws NullPointerException when obj2 is null, and the cast throws
        // ClassCastException when it is some other type.
        int intValue = (Integer) obj2;
        // Selectors 0 to 13 go to the button singletons, 14 to 17 to the switch card, 18 and 19 to
        // the text field, and 21 onward to the radio button.
        switch (classId) {
            case 0:
                return ComposableSingletons$AppButtonKt.watchVideoBackground(composer, intValue);
            case 1:
                return ComposableSingletons$AppButtonKt.goToSettingsBackground(composer, intValue);
            case 2:
                return ComposableSingletons$AppButtonKt.goToSettingsSmallButton(composer, intValue);
            case 3:
                return ComposableSingletons$AppButtonKt.themedBackgroundWrapperIcon3(composer, intValue);
            case 4:
                return ComposableSingletons$AppButtonKt.keyboardCommandIcon(composer, intValue);
            case 5:
                return ComposableSingletons$AppButtonKt.goToSettingsPaddedButton(composer, intValue);
            case 6:
                return ComposableSingletons$AppButtonKt.settingsButtonBackground(composer, intValue);
            case 7:
                return ComposableSingletons$AppButtonKt.submitButton(composer, intValue);
            case 8:
                return ComposableSingletons$AppButtonKt.submitButtonBackground(composer, intValue);
            case 9:
                return ComposableSingletons$AppButtonKt.saveButton(composer, intValue);
            case 10:
                return ComposableSingletons$AppButtonKt.goToSettingsButton(composer, intValue);
            case 11:
                return ComposableSingletons$AppButtonKt.saveButtonBackground(composer, intValue);
            case 12:
                return ComposableSingletons$AppButtonKt.dismissTextButton(composer, intValue);
            case 13:
                return ComposableSingletons$AppButtonKt.dismissTextBackground(composer, intValue);
            case 14:
                return ComposableSingletons$AppSettingsSwitchCardKt.switchCardBackground(composer, intValue);
            case 15:
                return ComposableSingletons$AppSettingsSwitchCardKt.switchCardDisabled(composer, intValue);
            case 16:
                return ComposableSingletons$AppSettingsSwitchCardKt.switchCardSubtitle(composer, intValue);
            case 17:
                return ComposableSingletons$AppSettingsSwitchCardKt.switchCardIcon(composer, intValue);
            case 18:
                return ComposableSingletons$AppTextFieldKt.textFieldBackground(composer, intValue);
            case 19:
                return ComposableSingletons$AppTextFieldKt.textFieldIcon(composer, intValue);
            case 20:
                {
                    // Lambda without content of its own; only the composer's group handling is done
                    boolean changed = (intValue & 3) != 2;
                    // Worked values: intValue 2 gives 2 & 3 = 2, so changed is false and flags is
                    // 0. intValue 3 gives changed true and flags 1. intValue 6 gives 6 & 3 = 2, so
                    // changed is false again, since only the low two bits count.
                    int flags = intValue & 1;
                    // The value is already typed as Composer, so this cast changes nothing and
                    // cannot fail.
                    Composer composerImpl = (Composer) composer;
                    // Q runs only when N returns false; both paths return Unit.INSTANCE without emitting
                    // anything else.
                    if (!composerImpl.shouldExecute(changed, flags)) {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 21:
                return ComposableSingletons$AppRadioButtonKt.standardRadioBackground(composer, intValue);
            case 22:
                return ComposableSingletons$AppRadioButtonKt.radioCheckedBackground(composer, intValue);
            case 23:
                return ComposableSingletons$AppRadioButtonKt.radioUncheckedBackground(composer, intValue);
            case 24:
                return ComposableSingletons$AppRadioButtonKt.radioDisabledBackground(composer, intValue);
            case 25:
                return ComposableSingletons$AppRadioButtonKt.radioLabelBackground(composer, intValue);
            case 26:
                return ComposableSingletons$AppRadioButtonKt.radioSelectedBackground(composer, intValue);
            case 27:
                return ComposableSingletons$AppRadioButtonKt.radioPreview(composer, intValue);
            case 28:
                return ComposableSingletons$AppRadioButtonKt.radioGroupBackground(composer, intValue);
            // Reached for 29 and also for any id below 0 or above 29, so an unexpected selector
            // still calls radioIconBackground rather than throwing.
            default:
                return ComposableSingletons$AppRadioButtonKt.radioIconBackground(composer, intValue);
        }
    }
}
