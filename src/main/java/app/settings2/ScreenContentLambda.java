/*
 * Restart body for two composable functions, selected by variant. It stores seven untyped
 * arguments and the caller's changed flags, and Compose calls it again when the scope must
 * recompose. Variant 0 casts the slots to the settings dialogs' dependencies and calls
 * ShowSettingsDialogs. Every other variant casts them to the theme picker's parameters and calls
 * ThemePickerContent. The int passed by the composer is ignored, and the stored flags are used
 * instead.
 */
package app.settings2;

import androidx.fragment.app.Fragment;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.secure.ThemeDataManager;
import app.settings3.SettingsViewModel;
import app.support.ZendeskSupportRepository;
import app.theme.ui2.ThemePickerKt;
import appsettings.NotificationFlowChecker;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListState;
import themestate.ThemeUiState;
import tr.com.sytavex.common.ads.common.AdsHolder;
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade;
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager;
import tr.com.sytavex.common.premium.PremiumManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ScreenContentLambda implements Function2 {

    /**
     * Note the constructor order: the variant is the last int argument, and the changed flags are
     * the second-to-last.
     */
    public final int variant;
    /**
     * The seven slots are typed only inside invoke. Their order must match the parameter order of
     * the target function for the chosen variant; a mismatched type throws ClassCastException when
     * invoke runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    /**
     * The caller's changed bitmask, kept so a recomposition replays it instead of using the
     * composer-supplied int.
     */
    public final int changedFlags;

    public ScreenContentLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, int i, int i2) {
        this.variant = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
        this.sixth = obj6;
        this.seventh = obj7;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Setting bit 0 before normalizing marks the restarted call; for example, stored
                // flags 6 become 7 and are then passed through updateChangedFlags.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.first;
                Fragment fragment = (Fragment) this.second;
                AnalyticsFacade analyticsFacade = (AnalyticsFacade) this.third;
                AdsHolder adsHolder = (AdsHolder) this.fourth;
                NotificationFlowChecker notificationFlowChecker = (NotificationFlowChecker) this.fifth;
                PremiumManager premiumManager = (PremiumManager) this.sixth;
                ZendeskSupportRepository zendeskSupportRepository = (ZendeskSupportRepository) this.seventh;
                SettingsScreenKt.ShowSettingsDialogs(settingsViewModel, fragment, analyticsFacade, adsHolder, notificationFlowChecker, premiumManager, zendeskSupportRepository, composer, updateChangedFlags);
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The same flag handling as variant 0; the composer's int is only null-checked
                // through getClass and then discarded.
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ThemeUiState themeUiState = (ThemeUiState) this.first;
                Function1 function1 = (Function1) this.second;
                ThemeDataManager themeDataManager = (ThemeDataManager) this.third;
                SettingsDataManager settingsDataManager = (SettingsDataManager) this.fourth;
                PaddingValues layoutState = (PaddingValues) this.fifth;
                LazyListState navigationState = (LazyListState) this.sixth;
                Modifier modifier2 = (Modifier) this.seventh;
                ThemePickerKt.ThemePickerContent(themeUiState, function1, themeDataManager, settingsDataManager, layoutState, navigationState, modifier2, composer2, updateChangedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
