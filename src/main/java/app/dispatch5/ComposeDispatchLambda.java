/*
 * Replays one of seventeen composable calls, chosen by variant, with up to three arguments
 * captured at construction and a stored flags value. Each constructor fills first, second and
 * third, and invoke later casts those slots to the parameter types of the branch's target. A slot
 * of the wrong type therefore fails with ClassCastException only when the lambda is invoked, not
 * when it is built. The Composer argument is forwarded, while the Int argument is unboxed and
 * discarded. The changed value passed down comes from flags alone, either through
 * updateChangedFlags or directly with its lowest bit set.
 */
package app.dispatch5;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.nav.ToolsNavigator;

import kotlin.Unit;

import android.webkit.WebView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.jallania.applockpro.features.apps.data.model.AppLockItemViewState;
import com.jallania.applockpro.features.settings.data.model.ToolItem;
import com.jallania.applockpro.features.themes.data.model.Category;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.s_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.saveable.SaveableStateHolder;

import app.font.FontLoaderCallback;

import androidx.compose.ui.Modifier;

import tr.com.sytavex.common.analytics.provider.AnalyticsFacade;

import app.ui.base.CornerTreatment;

import app.collections.CollectionsKt;

import app.util.AppHelpers;

import app.secure.ThemeDataManager;

import nps2.NpsSurveyViewModel;

import app.viewmodel.PasswordViewModel;

import app.mapping.AppLockViewModel;

import app.onboarding2.SetupScreens;

import app.theme.ui.CategoryScreensKt;
import app.theme.ui.ThemeBackgroundKt;

import app.usage3.UsageComponents;

import app.usage4.UsageStatsUiState;

import app.datepicker.DatePickerScreens;
import app.datepicker.model.DatePickerViewModel;

import app.ui.style.ButtonStyle;

import app.tools.ToolItemsKt;
import app.tools.state.ToolsState;

import app.premium.dialog.ToolsScreenKt;

public final class ComposeDispatchLambda implements Function2 {
    /**
     * Selects the branch in invoke and stays fixed for the object's lifetime, since every field is
     * final.
     */
    public final int variant;
    /**
     * first, second and third are untyped slots whose meaning depends on variant: each branch
     * casts them to its own target's parameter types, and the same slot holds a state object, a
     * callback or a Modifier in different variants.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Changed bitmask replayed on every invoke; it is never updated, so each replay starts from
     * the same bits.
     */
    public final int flags;

    /**
     * Builds variant 5. Fields are set in a different order from the parameters: the ad source
     * goes to second and the Modifier to third, matching the casts in case 5.
     */
    public ComposeDispatchLambda(WebView webView, Modifier modifier, s_2 adSource, int flags) {
        this.variant = 5;
        this.first = webView;
        this.third = modifier;
        this.second = adSource;
        this.flags = flags;
    }

    /**
     * Builds variant 9, with the Comparable image source in first, the scale type in second and
     * the Modifier in third.
     */
    public ComposeDispatchLambda(Comparable comparable, ImageView.ScaleType scaleType, Modifier modifier, int flags) {
        this.variant = 9;
        this.first = comparable;
        this.second = scaleType;
        this.third = modifier;
        this.flags = flags;
    }

    /**
     * Builds variant 2: text in first, callback in second, Modifier in third, although case 2
     * passes the Modifier as TextInput's first argument.
     */
    public ComposeDispatchLambda(Modifier modifier, String text, Function1 callback, int flags) {
        this.variant = 2;
        this.third = modifier;
        this.first = text;
        this.second = callback;
        this.flags = flags;
    }

    /**
     * General constructor for every other variant; flags comes first and variant second, so
     * swapping the two ints would pick a different branch and pass the wrong bits down.
     */
    public ComposeDispatchLambda(int flags, int variant, Object first, Object second, Object third) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    @Override // Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                // The 1 bit is set in flags before updateChangedFlags here; case 6 sets it after, so do not
                // merge the two forms.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                CollectionsKt.AppLockItem((AppLockItemViewState) this.first, (Function2) this.second, (Modifier) this.third, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                // Both actions are Function0 and second is passed before third, so the two
                // callbacks must be stored in the order ShowAdDialog expects them; swapping them
                // would not fail any cast.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Function0 firstAction = (Function0) this.second;
                Function0 secondAction = (Function0) this.third;
                AppHelpers.ShowAdDialog((NpsSurveyViewModel) this.first, firstAction, secondAction, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                // Cases 2 to 5 pass flags | 1 unchanged, without updateChangedFlags.
                int changed = this.flags | 1;
                // With flags 6 the value passed down is 6 | 1 = 7; a flags value that already has
                // the lowest bit set, such as 7, is passed unchanged.
                String text = (String) this.first;
                Function1 callback = (Function1) this.second;
                FontLoaderCallback.TextInput((Modifier) this.third, text, callback, composer, changed);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                int changed = this.flags | 1;
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.t_2.b((String) this.first, (ButtonStyle) this.second, (Modifier) this.third, composer, changed);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                int changed = this.flags | 1;
                CornerTreatment.CompanionAd((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.i_2) this.first, (Function0) this.second, (Modifier) this.third, composer, changed);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                int changed = this.flags | 1;
                Modifier modifier = (Modifier) this.third;
                s_2 adSource = (s_2) this.second;
                // Argument order differs from field order: third (the Modifier) is passed before
                // second (the ad source).
                j6.a_2.I((WebView) this.first, modifier, adSource, composer, changed);
                return Unit.INSTANCE;
            }
            case 6: {
                // first holds the ComposableLambda to re-run, and second and third are its two
                // arguments, forwarded unchanged ahead of the composer.
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                // With flags 6, changed is updateChangedFlags(6) | 1, so the lowest bit is set in
                // the result whatever updateChangedFlags returns.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags) | 1;
                ((ComposableLambda) this.first).invoke(this.second, this.third, composer, changed);
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // second is the key under which the holder saves and restores the content's state,
                // and third is that content lambda.
                ComposableLambda content = (ComposableLambda) this.third;
                ((SaveableStateHolder) this.first).SaveableStateProvider(this.second, content, composer, changed);
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Function0 action = (Function0) this.second;
                Modifier modifier = (Modifier) this.third;
                CategoryScreensKt.CategoryCard((Category) this.first, action, modifier, composer, changed);
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ImageView.ScaleType scaleType = (ImageView.ScaleType) this.second;
                Modifier modifier = (Modifier) this.third;
                ThemeBackgroundKt.loadImage((Comparable) this.first, scaleType, modifier, composer, changed);
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // No Modifier is involved here: first and second are both Strings, so swapping
                // them would not fail a cast but would pass each value in the other's role.
                ThemeBackgroundKt.themeTypeContent((String) this.first, (String) this.second, (ThemeDataManager) this.third, composer, changed);
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Function1 callback = (Function1) this.second;
                Modifier modifier = (Modifier) this.third;
                UsageComponents.DatePickerContent((UsageStatsUiState) this.first, callback, modifier, composer, changed);
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                DatePickerScreens.DatePickerScreen((DatePickerViewModel) this.first, (Fragment) this.second, (AnalyticsFacade) this.third, composer, changed);
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Function0 action = (Function0) this.second;
                Modifier modifier = (Modifier) this.third;
                ToolItemsKt.ToolItemCard((ToolItem) this.first, action, modifier, composer, changed);
                return Unit.INSTANCE;
            }
            case 14: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ToolsScreenKt.ToolsScreen((ToolsState) this.first, (Function1) this.second, (ToolsNavigator) this.third, composer, changed);
                return Unit.INSTANCE;
            }
            case 15: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                PasswordViewModel passwordViewModel = (PasswordViewModel) this.second;
                AppLockViewModel appLockViewModel = (AppLockViewModel) this.third;
                // Here first is the callback and the two view models sit in second and third,
                // unlike branches such as 0, 8 and 13 where first holds the state object.
                SetupScreens.passcodeSetScreen((Function0) this.first, passwordViewModel, appLockViewModel, composer, changed);
                return Unit.INSTANCE;
            }
            // Reached for variant 16 and any value outside 0 to 15; it casts first to Function1, so
            // the fields must fit premiumPrompt.
            default: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Function0 action = (Function0) this.second;
                Modifier modifier = (Modifier) this.third;
                // Example: an object built with variant 20 and a ToolItem in first lands here and
                // throws ClassCastException on the Function1 cast.
                SetupScreens.premiumPrompt((Function1) this.first, action, modifier, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
