/*
 * Packs several deferred actions into one Function0: each constructor stores a kind code, two
 * untyped values and a boolean, and invoke() casts the values by kind and runs the matching body.
 * Kinds 0 and 1 return what the called static method returns, and kind 2 applies status-bar colors
 * to a view. Every other kind may reset the theme settings, then starts an IO coroutine that saves
 * the theme and navigates back.
 */
package app.theme;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.themes.ThemeModelSaver;
import app.themes.CreateThemeViewModel;

import com.jallania.applockpro.features.themes.presentation.fragment.ThemePreviewDialogFragment;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.controllers.PublisherCallbacks;
import com.inmobi.media.em_2;

import tr.com.sytavex.common.extension.ExtensionsKtKt;

import org.xmlpull.v1.XmlPullParser;

import tr.com.sytavex.common.compose.theme.CustomColors;
import tr.com.sytavex.common.compose.theme.ThemeKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/// Shared capture class for lambdas that bind two values and a flag.
/// `kind` selects which body runs.
public final class DeferredAction implements Function0 {
    ///   0 -> InMobiBanner.a(banner, publisherCallbacks, flag)
    ///   1 -> em_2.a(parser, flag, em)
    ///   2 -> ThemeKt.applyStatusBarTheme(view, colors, flag)
    ///   3 -> optional reset to the default theme, then save and close the preview
    public final int kind;

    // Interpretation depends on `kind`:
    //   kind=0 -> InMobiBanner
    //   kind=1 -> XmlPullParser
    //   kind=2 -> View
    //   kind=3 -> ThemePreviewDialogFragment
    public final Object target;

    // kind=0 -> PublisherCallbacks
    // kind=1 -> em_2
    // kind=2 -> CustomColors
    // kind=3 -> CreateThemeViewModel
    public final Object payload;

    public final boolean flag;

    /**
     * The caller picks kind here, so this one constructor builds both kind 0 and kind 2 actions;
     * the value types must match the lists above.
     */
    public DeferredAction(View view, Object colors, boolean appliedBool, int kind) {
        this.kind = kind;
        this.target = view;
        this.payload = colors;
        this.flag = appliedBool;
    }

    /**
     * Fixes kind at 1; flag holds isInTextSection.
     */
    public DeferredAction(XmlPullParser parser, boolean isInTextSection, em_2 em) {
        kind = 1;
        target = parser;
        flag = isInTextSection;
        payload = em;
    }

    /**
     * Fixes kind at 3; flag decides whether the theme is reset to the default before saving.
     */
    public DeferredAction(boolean resetToDefault, ThemePreviewDialogFragment fragment, CreateThemeViewModel themeViewModel) {
        kind = 3;
        this.flag = resetToDefault;
        this.target = fragment;
        this.payload = themeViewModel;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return InMobiBanner.a((InMobiBanner) target, (PublisherCallbacks) payload, flag);
            case 1:
                return em_2.a((XmlPullParser) target, flag, (em_2) payload);
            case 2:
                ThemeKt.applyStatusBarTheme((View) target, (CustomColors) payload, flag);
                return Unit.INSTANCE;
            default:{
                ThemePreviewDialogFragment fragment = (ThemePreviewDialogFragment) target;
                // The reset happens before the save is launched: THEME_TYPE is set to the default
                // type and the stored theme JSON is cleared.
                if(flag){
                    fragment.getThemeDataManager().putString("THEME_TYPE", "THEME_TYPE_DEFAULT");
                    fragment.getThemeDataManager().setThemeJson(null);
                }
                CreateThemeViewModel viewModel = (CreateThemeViewModel)payload;
                CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                // The save runs on the IO dispatcher inside the view model's scope, not the
                // fragment's. goBack runs right after the launch and does not wait for the save to
                // finish.
                BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (launchScope, continuation) -> new ThemeModelSaver(viewModel).save(continuation));
                ExtensionsKtKt.goBack(fragment, 1);
                return Unit.INSTANCE;
            }
        }
    }
}
