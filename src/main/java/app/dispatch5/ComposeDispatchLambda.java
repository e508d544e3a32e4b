package app.dispatch5;

import app.nav.ToolsNavigator;

import Ol.D_2;

import android.webkit.WebView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.jallania.applockpro.features.apps.data.model.AppLockItemViewState;
import com.jallania.applockpro.features.settings.data.model.ToolItem;
import com.jallania.applockpro.features.themes.data.model.Category;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.s_2;

import d0.m_2;
import d0.x_2;

import app.font.FontLoaderCallback;

import q0.t_2;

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

/**
 * Runs one composable selected by variant with up to three captured arguments; the meaning of
 * first, second and third depends on the variant, so each branch casts them to its own types.
 */
public final class ComposeDispatchLambda implements dm.g_2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int flags;

    /**
     * Builds variant 5; the ad source goes in second and the modifier in third, the slots case 5
     * reads them from.
     */
    public ComposeDispatchLambda(WebView webView, t_2 modifier, s_2 adSource, int flags) {
        this.variant = 5;
        this.first = webView;
        this.third = modifier;
        this.second = adSource;
        this.flags = flags;
    }

    /**
     * Builds variant 9, with fields in the order case 9 casts them.
     */
    public ComposeDispatchLambda(Comparable comparable, ImageView.ScaleType scaleType, t_2 modifier, int flags) {
        this.variant = 9;
        this.first = comparable;
        this.second = scaleType;
        this.third = modifier;
        this.flags = flags;
    }

    /**
     * Builds variant 2; the text is first and the modifier third, matching case 2.
     */
    public ComposeDispatchLambda(t_2 modifier, String text, dm.e_2 callback, int flags) {
        this.variant = 2;
        this.third = modifier;
        this.first = text;
        this.second = callback;
        this.flags = flags;
    }

    /**
     * General form: note that flags comes before variant. Any variant not matched by a case,
     * including 16 and negatives, runs the default branch.
     */
    public ComposeDispatchLambda(int flags, int variant, Object first, Object second, Object third) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    @Override // dm.g_2
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.variant) {
            case 0: {
                m_2 composer = (m_2) composerObj;
                ((Integer) changedObj).intValue();
                // The 1 bit is set in flags before x_2.y here; case 6 sets it after, so do not
                // merge the two forms.
                int changed = x_2.y(this.flags | 1);
                CollectionsKt.AppLockItem((AppLockItemViewState) this.first, (dm.g_2) this.second, (t_2) this.third, composer, changed);
                return D_2.a;
            }
            case 1: {
                m_2 composer = (m_2) composerObj;
                ((Integer) changedObj).intValue();
                int changed = x_2.y(this.flags | 1);
                dm.a_2 firstAction = (dm.a_2) this.second;
                dm.a_2 secondAction = (dm.a_2) this.third;
                AppHelpers.ShowAdDialog((NpsSurveyViewModel) this.first, firstAction, secondAction, composer, changed);
                return D_2.a;
            }
            case 2: {
                m_2 composer = (m_2) composerObj;
                ((Integer) changedObj).intValue();
                // Cases 2 to 5 pass flags | 1 unchanged, without x_2.y.
                int changed = this.flags | 1;
                String text = (String) this.first;
                dm.e_2 callback = (dm.e_2) this.second;
                FontLoaderCallback.TextInput((t_2) this.third, text, callback, composer, changed);
                return D_2.a;
            }
            case 3: {
                m_2 composer = (m_2) composerObj;
                ((Integer) changedObj).intValue();
                int changed = this.flags | 1;
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.t_2.b((String) this.first, (ButtonStyle) this.second, (t_2) this.third, composer, changed);
                return D_2.a;
            }
            case 4: {
                m_2 composer = (m_2) composerObj;
                ((Integer) changedObj).intValue();
                int changed = this.flags | 1;
                CornerTreatment.CompanionAd((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.i_2) this.first, (dm.a_2) this.second, (t_2) this.third, composer, changed);
                return D_2.a;
            }
            case 5: {
                m_2 composer = (m_2) composerObj;
                ((Integer) changedObj).intValue();
                int changed = this.flags | 1;
                t_2 modifier = (t_2) this.third;
                s_2 adSource = (s_2) this.second;
                // Argument order is WebView, modifier, ad source, which differs from the field
                // order.
                j6.a_2.I((WebView) this.first, modifier, adSource, composer, changed);
                return D_2.a;
            }
            case 6: {
                m_2 composer = (m_2) composerObj;
                ((Integer) changedObj).intValue();
                int changed = x_2.y(this.flags) | 1;
                ((l0.d_2) this.first).f(this.second, this.third, composer, changed);
                return D_2.a;
            }
            case 7: {
                m_2 composer = (m_2) composerObj;
                ((Integer) changedObj).intValue();
                int changed = x_2.y(this.flags | 1);
                l0.d_2 content = (l0.d_2) this.third;
                ((n0.c_2) this.first).e(this.second, content, composer, changed);
                return D_2.a;
            }
            case 8: {
                m_2 composer = (m_2) composerObj;
                ((Integer) changedObj).intValue();
                int changed = x_2.y(this.flags | 1);
                dm.a_2 action = (dm.a_2) this.second;
                t_2 modifier = (t_2) this.third;
                CategoryScreensKt.CategoryCard((Category) this.first, action, modifier, composer, changed);
                return D_2.a;
            }
            case 9: {
                m_2 composer = (m_2) composerObj;
                ((Integer) changedObj).intValue();
                int changed = x_2.y(this.flags | 1);
                ImageView.ScaleType scaleType = (ImageView.ScaleType) this.second;
                t_2 modifier = (t_2) this.third;
                ThemeBackgroundKt.loadImage((Comparable) this.first, scaleType, modifier, composer, changed);
                return D_2.a;
            }
            case 10: {
                m_2 composer = (m_2) composerObj;
                ((Integer) changedObj).intValue();
                int changed = x_2.y(this.flags | 1);
                ThemeBackgroundKt.themeTypeContent((String) this.first, (String) this.second, (ThemeDataManager) this.third, composer, changed);
                return D_2.a;
            }
            case 11: {
                m_2 composer = (m_2) composerObj;
                ((Integer) changedObj).intValue();
                int changed = x_2.y(this.flags | 1);
                dm.e_2 callback = (dm.e_2) this.second;
                t_2 modifier = (t_2) this.third;
                UsageComponents.DatePickerContent((UsageStatsUiState) this.first, callback, modifier, composer, changed);
                return D_2.a;
            }
            case 12: {
                m_2 composer = (m_2) composerObj;
                ((Integer) changedObj).intValue();
                int changed = x_2.y(this.flags | 1);
                DatePickerScreens.DatePickerScreen((DatePickerViewModel) this.first, (Fragment) this.second, (AnalyticsFacade) this.third, composer, changed);
                return D_2.a;
            }
            case 13: {
                m_2 composer = (m_2) composerObj;
                ((Integer) changedObj).intValue();
                int changed = x_2.y(this.flags | 1);
                dm.a_2 action = (dm.a_2) this.second;
                t_2 modifier = (t_2) this.third;
                ToolItemsKt.ToolItemCard((ToolItem) this.first, action, modifier, composer, changed);
                return D_2.a;
            }
            case 14: {
                m_2 composer = (m_2) composerObj;
                ((Integer) changedObj).intValue();
                int changed = x_2.y(this.flags | 1);
                ToolsScreenKt.ToolsScreen((ToolsState) this.first, (dm.e_2) this.second, (ToolsNavigator) this.third, composer, changed);
                return D_2.a;
            }
            case 15: {
                m_2 composer = (m_2) composerObj;
                ((Integer) changedObj).intValue();
                int changed = x_2.y(this.flags | 1);
                PasswordViewModel passwordViewModel = (PasswordViewModel) this.second;
                AppLockViewModel appLockViewModel = (AppLockViewModel) this.third;
                SetupScreens.passcodeSetScreen((dm.a_2) this.first, passwordViewModel, appLockViewModel, composer, changed);
                return D_2.a;
            }
            // Reached for variant 16 and any value outside 0 to 15; it casts first to dm.e_2, so
            // the fields must fit premiumPrompt.
            default: {
                m_2 composer = (m_2) composerObj;
                ((Integer) changedObj).intValue();
                int changed = x_2.y(this.flags | 1);
                dm.a_2 action = (dm.a_2) this.second;
                t_2 modifier = (t_2) this.third;
                SetupScreens.premiumPrompt((dm.e_2) this.first, action, modifier, composer, changed);
                return D_2.a;
            }
        }
    }
}
