/*
 * Supplies the view-model map for one view-model scope. Each of 51 view-model classes is keyed by
 * its full class name to its own ViewModelSwitchingProvider. The constructor keeps the app-wide
 * AppComponent and the SavedStateHandle, then creates one provider per index, handing each the
 * AppComponent and this component. getHiltViewModelMap() gathers those providers into a map that
 * callers query by Class.
 */
package app.injection;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

import javax.inject.Provider;

import dagger.internal.LazyClassKeyMap;

public final class ViewModelComponent extends AppScopedBase implements dagger.hilt.android.components.ViewModelComponent {
    /**
     * The app-wide component, passed to every provider created in the constructor.
     */
    public final AppComponent appComponent;

    /**
     * The handle this component was created with. Providers are not given it as an argument; they
     * receive this component, which holds it.
     */
    public final SavedStateHandle savedStateHandle;

    /**
     * Each field's number is both the index given to its provider and its place in the map. For
     * example, provider0 serves blockedapps.BlockedAppsViewModel and provider50 serves
     * usagestats.UsageStatsViewModel.
     */
    public final ViewModelSwitchingProvider provider0;

    public final ViewModelSwitchingProvider provider1;

    public final ViewModelSwitchingProvider provider2;

    public final ViewModelSwitchingProvider provider3;

    public final ViewModelSwitchingProvider provider4;

    public final ViewModelSwitchingProvider provider5;

    public final ViewModelSwitchingProvider provider6;

    public final ViewModelSwitchingProvider provider7;

    public final ViewModelSwitchingProvider provider8;

    public final ViewModelSwitchingProvider provider9;

    public final ViewModelSwitchingProvider provider10;

    public final ViewModelSwitchingProvider provider11;

    public final ViewModelSwitchingProvider provider12;

    public final ViewModelSwitchingProvider provider13;

    public final ViewModelSwitchingProvider provider14;

    public final ViewModelSwitchingProvider provider15;

    public final ViewModelSwitchingProvider provider16;

    public final ViewModelSwitchingProvider provider17;

    public final ViewModelSwitchingProvider provider18;

    public final ViewModelSwitchingProvider provider19;

    public final ViewModelSwitchingProvider provider20;

    public final ViewModelSwitchingProvider provider21;

    public final ViewModelSwitchingProvider provider22;

    public final ViewModelSwitchingProvider provider23;

    public final ViewModelSwitchingProvider provider24;

    public final ViewModelSwitchingProvider provider25;

    public final ViewModelSwitchingProvider provider26;

    public final ViewModelSwitchingProvider provider27;

    public final ViewModelSwitchingProvider provider28;

    public final ViewModelSwitchingProvider provider29;

    public final ViewModelSwitchingProvider provider30;

    public final ViewModelSwitchingProvider provider31;

    public final ViewModelSwitchingProvider provider32;

    public final ViewModelSwitchingProvider provider33;

    public final ViewModelSwitchingProvider provider34;

    public final ViewModelSwitchingProvider provider35;

    public final ViewModelSwitchingProvider provider36;

    public final ViewModelSwitchingProvider provider37;

    public final ViewModelSwitchingProvider provider38;

    public final ViewModelSwitchingProvider provider39;

    public final ViewModelSwitchingProvider provider40;

    public final ViewModelSwitchingProvider provider41;

    public final ViewModelSwitchingProvider provider42;

    public final ViewModelSwitchingProvider provider43;

    public final ViewModelSwitchingProvider provider44;

    public final ViewModelSwitchingProvider provider45;

    public final ViewModelSwitchingProvider provider46;

    public final ViewModelSwitchingProvider provider47;

    public final ViewModelSwitchingProvider provider48;

    public final ViewModelSwitchingProvider provider49;

    public final ViewModelSwitchingProvider provider50;

    public ViewModelComponent(AppComponent appComponent, ViewModelComponentImpl viewModelComponentImpl, SavedStateHandle savedStateHandle) {
        // Both fields are set before any provider is created, because each provider receives this
        // component while the constructor is still running.
        this.appComponent = appComponent;
        this.savedStateHandle = savedStateHandle;
        // Each provider is bound to the switching id it is named after.
        provider0 = new ViewModelSwitchingProvider(appComponent, this, 0);
        // These providers are not wrapped in DoubleCheck or SingleCheck, unlike those of
        // AppComponent. Any caching is left to ViewModelSwitchingProvider itself.
        provider1 = new ViewModelSwitchingProvider(appComponent, this, 1);
        provider2 = new ViewModelSwitchingProvider(appComponent, this, 2);
        provider3 = new ViewModelSwitchingProvider(appComponent, this, 3);
        provider4 = new ViewModelSwitchingProvider(appComponent, this, 4);
        provider5 = new ViewModelSwitchingProvider(appComponent, this, 5);
        provider6 = new ViewModelSwitchingProvider(appComponent, this, 6);
        provider7 = new ViewModelSwitchingProvider(appComponent, this, 7);
        provider8 = new ViewModelSwitchingProvider(appComponent, this, 8);
        provider9 = new ViewModelSwitchingProvider(appComponent, this, 9);
        provider10 = new ViewModelSwitchingProvider(appComponent, this, 10);
        provider11 = new ViewModelSwitchingProvider(appComponent, this, 11);
        provider12 = new ViewModelSwitchingProvider(appComponent, this, 12);
        provider13 = new ViewModelSwitchingProvider(appComponent, this, 13);
        provider14 = new ViewModelSwitchingProvider(appComponent, this, 14);
        provider15 = new ViewModelSwitchingProvider(appComponent, this, 15);
        provider16 = new ViewModelSwitchingProvider(appComponent, this, 16);
        provider17 = new ViewModelSwitchingProvider(appComponent, this, 17);
        provider18 = new ViewModelSwitchingProvider(appComponent, this, 18);
        provider19 = new ViewModelSwitchingProvider(appComponent, this, 19);
        provider20 = new ViewModelSwitchingProvider(appComponent, this, 20);
        provider21 = new ViewModelSwitchingProvider(appComponent, this, 21);
        provider22 = new ViewModelSwitchingProvider(appComponent, this, 22);
        provider23 = new ViewModelSwitchingProvider(appComponent, this, 23);
        provider24 = new ViewModelSwitchingProvider(appComponent, this, 24);
        provider25 = new ViewModelSwitchingProvider(appComponent, this, 25);
        provider26 = new ViewModelSwitchingProvider(appComponent, this, 26);
        provider27 = new ViewModelSwitchingProvider(appComponent, this, 27);
        provider28 = new ViewModelSwitchingProvider(appComponent, this, 28);
        provider29 = new ViewModelSwitchingProvider(appComponent, this, 29);
        provider30 = new ViewModelSwitchingProvider(appComponent, this, 30);
        provider31 = new ViewModelSwitchingProvider(appComponent, this, 31);
        provider32 = new ViewModelSwitchingProvider(appComponent, this, 32);
        provider33 = new ViewModelSwitchingProvider(appComponent, this, 33);
        provider34 = new ViewModelSwitchingProvider(appComponent, this, 34);
        provider35 = new ViewModelSwitchingProvider(appComponent, this, 35);
        provider36 = new ViewModelSwitchingProvider(appComponent, this, 36);
        provider37 = new ViewModelSwitchingProvider(appComponent, this, 37);
        provider38 = new ViewModelSwitchingProvider(appComponent, this, 38);
        provider39 = new ViewModelSwitchingProvider(appComponent, this, 39);
        provider40 = new ViewModelSwitchingProvider(appComponent, this, 40);
        provider41 = new ViewModelSwitchingProvider(appComponent, this, 41);
        provider42 = new ViewModelSwitchingProvider(appComponent, this, 42);
        provider43 = new ViewModelSwitchingProvider(appComponent, this, 43);
        provider44 = new ViewModelSwitchingProvider(appComponent, this, 44);
        provider45 = new ViewModelSwitchingProvider(appComponent, this, 45);
        provider46 = new ViewModelSwitchingProvider(appComponent, this, 46);
        provider47 = new ViewModelSwitchingProvider(appComponent, this, 47);
        provider48 = new ViewModelSwitchingProvider(appComponent, this, 48);
        provider49 = new ViewModelSwitchingProvider(appComponent, this, 49);
        provider50 = new ViewModelSwitchingProvider(appComponent, this, 50);
    }

    /**
     * Keys are the view models' class names; the map is looked up by the requested class's name.
     */
    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        // Raw types: the switching providers are typed Provider<Any>, the map holds them as Provider<ViewModel>.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(51);
        // buildOrThrow() rejects a repeated key with IllegalArgumentException. The three
        // SettingsViewModel entries (app.settings, app.viewmodel, app.settings3), the two
        // VaultViewModel entries and the two ThemeViewModel entries can coexist only because their
        // full names differ. Each string must match the class's name exactly; renaming or moving a
        // view model without updating its string leaves it unfound.
        builder.put("blockedapps.BlockedAppsViewModel", provider0);
        builder.put("app.media2.VaultViewModel", provider1);
        builder.put("app.vault.VaultViewModel", provider2);
        builder.put("app.viewmodel.AlertInIncorrectViewModel", provider3);
        builder.put("tr.com.sytavex.grooz.cleaner.features.apk_scanner.presentation.viewmodel.ApkScannerViewModel", provider4);
        builder.put("app.applock.apps.AppsViewModel", provider5);
        builder.put("tr.com.sytavex.grooz.cleaner.features.big_files.presentation.viewmodel.BigFilesViewModel", provider6);
        builder.put("app.viewmodel.BiometricViewModel", provider7);
        builder.put("app.biometric3.BiometricSettingsViewModel", provider8);
        builder.put("tr.com.sytavex.grooz.cleaner.features.blurry.presentation.viewmodel.BlurryViewModel", provider9);
        builder.put("tr.com.sytavex.grooz.browser.features.bookmark.presentation.viewmodel.BookmarkViewModel", provider10);
        builder.put("tr.com.sytavex.grooz.browser.core.presentation.viewmodel.BrowserSearchViewModel", provider11);
        builder.put("tr.com.sytavex.grooz.browser.core.presentation.viewmodel.BrowserViewModel", provider12);
        builder.put("app.adssettings.AdsSettingsViewModel", provider13);
        builder.put("tr.com.sytavex.grooz.cleaner.features.main.presentation.viewmodel.CleanerViewModel", provider14);
        builder.put("tr.com.sytavex.grooz.cleaner.features.compress.presentation.viewmodel.CompressViewModel", provider15);
        builder.put("app.themes.ThemeAssetViewModel", provider16);
        builder.put("theme.download.ThemeViewModel", provider17);
        builder.put("tr.com.sytavex.grooz.cleaner.features.duplicate.presentation.viewmodel.DuplicateViewModel", provider18);
        builder.put("gallery.GalleryViewModel", provider19);
        builder.put("tr.com.sytavex.grooz.browser.features.history.presentation.viewmodel.HistoryViewModel", provider20);
        builder.put("app.intruder.IntruderListViewModel", provider21);
        builder.put("app.themes.CreateThemeViewModel", provider22);
        builder.put("app.permission.NpsViewModel", provider23);
        builder.put("app.sync.WeeklyUsageViewModel", provider24);
        builder.put("app.notification2.BaseNotificationViewModel", provider25);
        builder.put("app.notify.HideNotificationViewModel", provider26);
        builder.put("app.notification2.NotificationListViewModel", provider27);
        builder.put("nps2.NpsSurveyViewModel", provider28);
        builder.put("app.mapping.AppLockViewModel", provider29);
        builder.put("app.mapping.OnboardingViewModel", provider30);
        builder.put("app.mapping.OnboardingRevampViewModel", provider31);
        builder.put("app.settings.SettingsViewModel", provider32);
        builder.put("app.permission.PermissionBridgeViewModel", provider33);
        builder.put("paywall2.PaywallViewModel", provider34);
        builder.put("chest.ChestViewModel", provider35);
        builder.put("rewarddetail.RewardDetailViewModel", provider36);
        builder.put("app.reward.RewardViewModel", provider37);
        builder.put("reward.RewardJoinViewModel", provider38);
        builder.put("app.midavex.MidaVexViewModel", provider39);
        builder.put("tr.com.sytavex.grooz.cleaner.features.screenshot.presentation.viewmodel.ScreenshotViewModel", provider40);
        builder.put("app.viewmodel.SettingsViewModel", provider41);
        builder.put("app.viewmodel.PasswordViewModel", provider42);
        builder.put("app.settings3.SettingsViewModel", provider43);
        builder.put("tr.com.sytavex.grooz.cleaner.features.similar.presentation.viewmodel.SimilarPhotoViewModel", provider44);
        builder.put("app.intruder.IntruderDetailViewModel", provider45);
        builder.put("tr.com.sytavex.grooz.cleaner.features.tempfile.presentation.viewmodel.TempFileViewModel", provider46);
        builder.put("app.themes.ThemeViewModel", provider47);
        builder.put("applock.tools.ToolsViewModel", provider48);
        builder.put("datepicker.DatePickerViewModel", provider49);
        builder.put("usagestats.UsageStatsViewModel", provider50);
        // The map is rebuilt on every call, and the raw Map cast is unchecked. The expected size
        // of 51 matches the entries above; adding a view model means adding an entry and raising
        // that size.
        return (Map) LazyClassKeyMap.of(builder.buildOrThrow());
    }

    /**
     * No view model here uses an assisted factory.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // ImmutableMap.of() returns Guava's shared empty map, so every call returns the same empty
        // instance.
        return ImmutableMap.of();
    }
}
