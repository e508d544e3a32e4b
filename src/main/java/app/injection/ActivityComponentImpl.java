/*
 * Acts as a Hilt activity-level component. It fills the fields of six activity types and hands out
 * builders for view-model and fragment components. It keeps two parents: the app-wide
 * singletonComponent, whose providers supply every injected object, and the viewModelComponent
 * passed in at construction. Each public inject method forwards to a private helper, which fetches
 * objects from the singleton providers and passes each one to the matching MembersInjector setter.
 * getViewModelKeys gives the view-model factory the set of view model names this component can
 * serve.
 */
package app.injection;

import java.util.Map;
import java.util.Optional;

import tr.com.sytavex.common.ads.common.AdsHolder;
import tr.com.sytavex.common.ads.common.InterstitialAdActivity;
import tr.com.sytavex.common.ads.common.InterstitialAdActivity_MembersInjector;
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade;
import tr.com.sytavex.common.premium.PaywallLauncher;
import tr.com.sytavex.common.premium.PostInterstitialPaywallManager;
import tr.com.sytavex.common.premium.PremiumManager;
import tr.com.sytavex.grooz.browser.core.data.source.local.database.BrowserSharedManager;
import tr.com.sytavex.grooz.browser.core.presentation.activity.ClearCacheActivity;
import tr.com.sytavex.grooz.browser.core.presentation.activity.ClearCacheActivity_MembersInjector;
import tr.com.sytavex.grooz.browser.features.home.presentation.activity.BrowserMainActivity;
import tr.com.sytavex.grooz.browser.features.home.presentation.activity.BrowserMainActivity_MembersInjector;
import tr.com.sytavex.grooz.cleaner.core.utils.CommonDataManager;
import tr.com.sytavex.grooz.cleaner.features.compress.data.helper.ImageCompressorHelper;
import tr.com.sytavex.grooz.cleaner.features.compress.data.helper.VideoCompressorHelper;
import tr.com.sytavex.grooz.cleaner.features.compress.presentation.activity.CompressGenericActivity;
import tr.com.sytavex.grooz.cleaner.features.compress.presentation.activity.CompressGenericActivity_MembersInjector;
import tr.com.sytavex.grooz.cleaner.features.main.presentation.activity.CleanerActivity;
import tr.com.sytavex.grooz.cleaner.features.result.presentation.activity.CleanerResultActivity;
import tr.com.sytavex.grooz.cleaner.features.result.presentation.activity.CleanerResultActivity_MembersInjector;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import dagger.internal.LazyClassKeyMap;

public final class ActivityComponentImpl
extends ActivityInjectors implements ActivityComponent {

    /**
     * App-wide parent component; every provider read by the inject helpers below belongs to it.
     */
    public final AppComponent singletonComponent;

    public final ActivityComponentImpl self;

    /**
     * Parent passed in at construction; it is handed as-is to each view-model component builder
     * this class creates and is never rebuilt.
     */
    public final ViewModelComponentImpl viewModelComponent;


    /**
     * Neither parent is checked here, so a null singletonComponent only fails when an inject
     * helper or builder first reads from it.
     */
    public ActivityComponentImpl(AppComponent singletonComponent, ViewModelComponentImpl viewModelComponent) {

        this.self = this;

        this.singletonComponent = singletonComponent;
        this.viewModelComponent = viewModelComponent;
    }


    /**
     * The default view-model factory of this component's activities and their fragments.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {

        // Each call rebuilds the 51-entry key map and creates a new builder over the same two
        // parents, so the returned factory is new every time rather than cached.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilderImpl(singletonComponent, viewModelComponent));
    }


    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {

        // Returns a new builder on each call; every builder shares this component's two parents,
        // so the view-model components they build see the same singleton graph.
        return new ViewModelComponentBuilderImpl(singletonComponent, viewModelComponent);
    }


    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {

        // Passes this activity component, not the view-model component, as the parent, so fragment
        // components sit below this activity.
        return new FragmentComponentBuilderImpl(singletonComponent, this);
    }


    @Override
    public void injectBrowserMainActivity(BrowserMainActivity browserMainActivity) {

        // Each public inject method only forwards to its private helper; the helper's return value
        // is dropped because the instance is changed in place.
        injectBrowserMainActivity2(browserMainActivity);
    }


    @Override
    public void injectCleanerActivity(CleanerActivity cleanerActivity) {

        injectCleanerActivity2(cleanerActivity);
    }


    @Override
    public void injectCleanerResultActivity(CleanerResultActivity cleanerResultActivity) {

        injectCleanerResultActivity2(cleanerResultActivity);
    }


    @Override
    public void injectClearCacheActivity(ClearCacheActivity clearCacheActivity) {

        injectClearCacheActivity2(clearCacheActivity);
    }


    @Override
    public void injectCompressGenericActivity(CompressGenericActivity compressGenericActivity) {

        injectCompressGenericActivity2(compressGenericActivity);
    }


    @Override
    public void injectInterstitialAdActivity(InterstitialAdActivity interstitialAdActivity) {

        injectInterstitialAdActivity2(interstitialAdActivity);
    }


    /**
     * Fills three fields from singleton providers in order: shared browser manager, premium
     * manager, analytics facade.
     */
    private BrowserMainActivity injectBrowserMainActivity2(BrowserMainActivity instance) {

        // Each provider get() runs at injection time, so the activity receives whatever that
        // provider yields at that moment; the cast narrows the untyped Provider result.
        BrowserMainActivity_MembersInjector.injectBrowserSharedManager(
                instance, (BrowserSharedManager) singletonComponent.browserSharedManagerProvider.get());
        BrowserMainActivity_MembersInjector.injectPremiumManager(
                instance, (PremiumManager) singletonComponent.premiumManagerProvider.get());
        BrowserMainActivity_MembersInjector.injectAnalyticsFacade(
                instance, (AnalyticsFacade) singletonComponent.analyticsFacadeProvider.get());
        return instance;
    }


    private CleanerActivity injectCleanerActivity2(CleanerActivity instance) {

        // No field of CleanerActivity is filled here, and the instance comes back unchanged.
        return instance;
    }


    private CompressGenericActivity injectCompressGenericActivity2(CompressGenericActivity instance) {

        // The analytics facade is the only field set for this activity.
        CompressGenericActivity_MembersInjector.injectAnalyticsFacade(
                instance, (AnalyticsFacade) singletonComponent.analyticsFacadeProvider.get());
        return instance;
    }


    private CleanerResultActivity injectCleanerResultActivity2(CleanerResultActivity instance) {

        // Sets five fields in a fixed order: common data manager, video and image compressor
        // helpers, ads holder, then analytics facade.
        CleanerResultActivity_MembersInjector.injectCommonDataManager(
                instance, (CommonDataManager) singletonComponent.commonDataManagerProvider.get());
        CleanerResultActivity_MembersInjector.injectVideoCompressorHelper(
                instance, (VideoCompressorHelper) singletonComponent.videoCompressorHelperProvider.get());
        CleanerResultActivity_MembersInjector.injectImageCompressorHelper(
                instance, (ImageCompressorHelper) singletonComponent.imageCompressorHelperProvider.get());
        CleanerResultActivity_MembersInjector.injectAdsHolder(
                instance, (AdsHolder) singletonComponent.adsHolderProvider.get());
        CleanerResultActivity_MembersInjector.injectAnalyticsFacade(
                instance, (AnalyticsFacade) singletonComponent.analyticsFacadeProvider.get());
        return instance;
    }


    private InterstitialAdActivity injectInterstitialAdActivity2(InterstitialAdActivity instance) {

        // Fills the ads holder, then the post-interstitial paywall manager, then the paywall
        // launcher, each from its own singleton provider.
        InterstitialAdActivity_MembersInjector.injectAdsHolder(
                instance, (AdsHolder) singletonComponent.adsHolderProvider.get());
        InterstitialAdActivity_MembersInjector.injectPostInterstitialPaywallManager(
                instance, (PostInterstitialPaywallManager) singletonComponent.postInterstitialPaywallManagerProvider.get());
        // Wrapping in Optional.of means the field always holds a present Optional; Optional.of
        // throws NullPointerException if the provider returns null.
        InterstitialAdActivity_MembersInjector.injectPaywallLauncher(
                instance, Optional.of((PaywallLauncher) singletonComponent.paywallLauncherProvider.get()));
        return instance;
    }


    private ClearCacheActivity injectClearCacheActivity2(ClearCacheActivity instance) {

        // Uses the same BrowserSharedManager and PremiumManager providers as BrowserMainActivity,
        // and adds the ads holder and analytics facade.
        ClearCacheActivity_MembersInjector.injectBrowserSharedManager(
                instance, (BrowserSharedManager) singletonComponent.browserSharedManagerProvider.get());
        ClearCacheActivity_MembersInjector.injectPremiumManager(
                instance, (PremiumManager) singletonComponent.premiumManagerProvider.get());
        ClearCacheActivity_MembersInjector.injectAdsHolder(
                instance, (AdsHolder) singletonComponent.adsHolderProvider.get());
        ClearCacheActivity_MembersInjector.injectAnalyticsFacade(
                instance, (AnalyticsFacade) singletonComponent.analyticsFacadeProvider.get());
        return instance;
    }


    // Map of view model class keys available to this activity's view model factory.
    public Map<Class<?>, Boolean> getViewModelKeys() {

        // The 51 equals the number of put calls below, one per map entry; adding or removing a key
        // means changing it too.
        ImmutableMap.Builder<String, Boolean> builder = ImmutableMap.builderWithExpectedSize(51);
        // Keys are the view models' class names, each paired with true.
        builder.put("blockedapps.BlockedAppsViewModel", true);
        builder.put("app.media2.VaultViewModel", true);
        builder.put("app.vault.VaultViewModel", true);
        builder.put("app.viewmodel.AlertInIncorrectViewModel", true);
        builder.put("tr.com.sytavex.grooz.cleaner.features.apk_scanner.presentation.viewmodel.ApkScannerViewModel", true);
        builder.put("app.applock.apps.AppsViewModel", true);
        builder.put("tr.com.sytavex.grooz.cleaner.features.big_files.presentation.viewmodel.BigFilesViewModel", true);
        builder.put("app.viewmodel.BiometricViewModel", true);
        builder.put("app.biometric3.BiometricSettingsViewModel", true);
        builder.put("tr.com.sytavex.grooz.cleaner.features.blurry.presentation.viewmodel.BlurryViewModel", true);
        builder.put("tr.com.sytavex.grooz.browser.features.bookmark.presentation.viewmodel.BookmarkViewModel", true);
        builder.put("tr.com.sytavex.grooz.browser.core.presentation.viewmodel.BrowserSearchViewModel", true);
        builder.put("tr.com.sytavex.grooz.browser.core.presentation.viewmodel.BrowserViewModel", true);
        builder.put("app.adssettings.AdsSettingsViewModel", true);
        builder.put("tr.com.sytavex.grooz.cleaner.features.main.presentation.viewmodel.CleanerViewModel", true);
        builder.put("tr.com.sytavex.grooz.cleaner.features.compress.presentation.viewmodel.CompressViewModel", true);
        builder.put("app.themes.ThemeAssetViewModel", true);
        builder.put("theme.download.ThemeViewModel", true);
        builder.put("tr.com.sytavex.grooz.cleaner.features.duplicate.presentation.viewmodel.DuplicateViewModel", true);
        builder.put("gallery.GalleryViewModel", true);
        builder.put("tr.com.sytavex.grooz.browser.features.history.presentation.viewmodel.HistoryViewModel", true);
        builder.put("app.intruder.IntruderListViewModel", true);
        builder.put("app.themes.CreateThemeViewModel", true);
        builder.put("app.permission.NpsViewModel", true);
        builder.put("app.sync.WeeklyUsageViewModel", true);
        builder.put("app.notification2.BaseNotificationViewModel", true);
        builder.put("app.notify.HideNotificationViewModel", true);
        builder.put("app.notification2.NotificationListViewModel", true);
        builder.put("nps2.NpsSurveyViewModel", true);
        builder.put("app.mapping.AppLockViewModel", true);
        builder.put("app.mapping.OnboardingViewModel", true);
        builder.put("app.mapping.OnboardingRevampViewModel", true);
        builder.put("app.settings.SettingsViewModel", true);
        builder.put("app.permission.PermissionBridgeViewModel", true);
        builder.put("paywall2.PaywallViewModel", true);
        builder.put("chest.ChestViewModel", true);
        builder.put("rewarddetail.RewardDetailViewModel", true);
        builder.put("app.reward.RewardViewModel", true);
        builder.put("reward.RewardJoinViewModel", true);
        builder.put("app.midavex.MidaVexViewModel", true);
        builder.put("tr.com.sytavex.grooz.cleaner.features.screenshot.presentation.viewmodel.ScreenshotViewModel", true);
        builder.put("app.viewmodel.SettingsViewModel", true);
        builder.put("app.viewmodel.PasswordViewModel", true);
        builder.put("app.settings3.SettingsViewModel", true);
        builder.put("tr.com.sytavex.grooz.cleaner.features.similar.presentation.viewmodel.SimilarPhotoViewModel", true);
        builder.put("app.intruder.IntruderDetailViewModel", true);
        builder.put("tr.com.sytavex.grooz.cleaner.features.tempfile.presentation.viewmodel.TempFileViewModel", true);
        builder.put("app.themes.ThemeViewModel", true);
        builder.put("applock.tools.ToolsViewModel", true);
        builder.put("datepicker.DatePickerViewModel", true);
        builder.put("usagestats.UsageStatsViewModel", true);

        // buildOrThrow throws IllegalArgumentException if any key was put twice, so every class
        // name above must be distinct; for example, app.settings.SettingsViewModel and
        // app.viewmodel.SettingsViewModel differ by package, so both are kept.
        ImmutableMap<String, Boolean> viewModelKeys = builder.buildOrThrow();
        // The entries are stored under class-name strings, while the method's return type is keyed
        // by Class; LazyClassKeyMap bridges the two so callers can look up by Class.
        return LazyClassKeyMap.of(viewModelKeys);
    }
}
