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
import tr.com.sytavex.grooz.browser.core.presentation.viewmodel.BrowserSearchViewModel_HiltModules;
import tr.com.sytavex.grooz.browser.core.presentation.viewmodel.BrowserSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import tr.com.sytavex.grooz.browser.core.presentation.viewmodel.BrowserViewModel_HiltModules;
import tr.com.sytavex.grooz.browser.core.presentation.viewmodel.BrowserViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import tr.com.sytavex.grooz.browser.features.bookmark.presentation.viewmodel.BookmarkViewModel_HiltModules;
import tr.com.sytavex.grooz.browser.features.bookmark.presentation.viewmodel.BookmarkViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import tr.com.sytavex.grooz.browser.features.history.presentation.viewmodel.HistoryViewModel_HiltModules;
import tr.com.sytavex.grooz.browser.features.history.presentation.viewmodel.HistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import tr.com.sytavex.grooz.browser.features.home.presentation.activity.BrowserMainActivity;
import tr.com.sytavex.grooz.browser.features.home.presentation.activity.BrowserMainActivity_MembersInjector;
import tr.com.sytavex.grooz.cleaner.core.utils.CommonDataManager;
import tr.com.sytavex.grooz.cleaner.features.apk_scanner.presentation.viewmodel.ApkScannerViewModel_HiltModules;
import tr.com.sytavex.grooz.cleaner.features.apk_scanner.presentation.viewmodel.ApkScannerViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import tr.com.sytavex.grooz.cleaner.features.big_files.presentation.viewmodel.BigFilesViewModel_HiltModules;
import tr.com.sytavex.grooz.cleaner.features.big_files.presentation.viewmodel.BigFilesViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import tr.com.sytavex.grooz.cleaner.features.blurry.presentation.viewmodel.BlurryViewModel_HiltModules;
import tr.com.sytavex.grooz.cleaner.features.blurry.presentation.viewmodel.BlurryViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import tr.com.sytavex.grooz.cleaner.features.compress.data.helper.ImageCompressorHelper;
import tr.com.sytavex.grooz.cleaner.features.compress.data.helper.VideoCompressorHelper;
import tr.com.sytavex.grooz.cleaner.features.compress.presentation.activity.CompressGenericActivity;
import tr.com.sytavex.grooz.cleaner.features.compress.presentation.activity.CompressGenericActivity_MembersInjector;
import tr.com.sytavex.grooz.cleaner.features.compress.presentation.viewmodel.CompressViewModel_HiltModules;
import tr.com.sytavex.grooz.cleaner.features.compress.presentation.viewmodel.CompressViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import tr.com.sytavex.grooz.cleaner.features.duplicate.presentation.viewmodel.DuplicateViewModel_HiltModules;
import tr.com.sytavex.grooz.cleaner.features.duplicate.presentation.viewmodel.DuplicateViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import tr.com.sytavex.grooz.cleaner.features.main.presentation.activity.CleanerActivity;
import tr.com.sytavex.grooz.cleaner.features.main.presentation.viewmodel.CleanerViewModel_HiltModules;
import tr.com.sytavex.grooz.cleaner.features.main.presentation.viewmodel.CleanerViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import tr.com.sytavex.grooz.cleaner.features.result.presentation.activity.CleanerResultActivity;
import tr.com.sytavex.grooz.cleaner.features.result.presentation.activity.CleanerResultActivity_MembersInjector;
import tr.com.sytavex.grooz.cleaner.features.screenshot.presentation.viewmodel.ScreenshotViewModel_HiltModules;
import tr.com.sytavex.grooz.cleaner.features.screenshot.presentation.viewmodel.ScreenshotViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import tr.com.sytavex.grooz.cleaner.features.similar.presentation.viewmodel.SimilarPhotoViewModel_HiltModules;
import tr.com.sytavex.grooz.cleaner.features.similar.presentation.viewmodel.SimilarPhotoViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import tr.com.sytavex.grooz.cleaner.features.tempfile.presentation.viewmodel.TempFileViewModel_HiltModules;
import tr.com.sytavex.grooz.cleaner.features.tempfile.presentation.viewmodel.TempFileViewModel_HiltModules_KeyModule_Provide_LazyMapKey;

import com.google.common.collect.ImmutableMap;

import dagger.internal.LazyClassKeyMap;

/**
 * Activity-level injector: fills activity members from the singleton component's providers and
 * supplies the view model key map for activities of this component.
 */
public final class ActivityComponentImpl
extends ActivityInjectors {

    /**
     * Every dependency injected below is read from a provider field of this component.
     */
    public final AppComponent singletonComponent;

    /**
     * Refers to this same instance; assigned before the other fields in the constructor.
     */
    public final ActivityComponentImpl self;

    public final ViewModelComponentImpl viewModelComponent;


    /**
     * Both arguments are stored as given, with no null check, so a null singleton component fails
     * only when a provider is first read.
     */
    public ActivityComponentImpl(AppComponent singletonComponent, ViewModelComponentImpl viewModelComponent) {

        this.self = this;

        this.singletonComponent = singletonComponent;
        this.viewModelComponent = viewModelComponent;
    }


    /**
     * Each public inject method delegates to its private counterpart and drops the returned
     * instance, so injection takes effect only through the activity passed in.
     */
    @Override
    public void injectBrowserMainActivity(BrowserMainActivity browserMainActivity) {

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
     * Every get() runs at injection time, so an activity that is recreated is injected again with
     * whatever the singleton providers return at that moment.
     */
    private BrowserMainActivity injectBrowserMainActivity2(BrowserMainActivity instance) {

        BrowserMainActivity_MembersInjector.injectBrowserSharedManager(
                instance, singletonComponent.browserSharedManagerProvider.get());
        BrowserMainActivity_MembersInjector.injectPremiumManager(
                instance, singletonComponent.premiumManagerProvider.get());
        BrowserMainActivity_MembersInjector.injectAnalyticsFacade(
                instance, singletonComponent.analyticsFacadeProvider.get());
        return instance;
    }


    /**
     * No members are injected here and the activity is returned untouched; a new injected member
     * of CleanerActivity needs its call added in this method.
     */
    private CleanerActivity injectCleanerActivity2(CleanerActivity instance) {

        return instance;
    }


    /**
     * Only AnalyticsFacade is injected; the compressor helper providers are read only for
     * CleanerResultActivity.
     */
    private CompressGenericActivity injectCompressGenericActivity2(CompressGenericActivity instance) {

        CompressGenericActivity_MembersInjector.injectAnalyticsFacade(
                instance, singletonComponent.analyticsFacadeProvider.get());
        return instance;
    }


    /**
     * Five dependencies, all from singleton-level providers; the AdsHolder and AnalyticsFacade
     * providers are the same fields the other activities read.
     */
    private CleanerResultActivity injectCleanerResultActivity2(CleanerResultActivity instance) {

        CleanerResultActivity_MembersInjector.injectCommonDataManager(
                instance, singletonComponent.commonDataManagerProvider.get());
        CleanerResultActivity_MembersInjector.injectVideoCompressorHelper(
                instance, singletonComponent.videoCompressorHelperProvider.get());
        CleanerResultActivity_MembersInjector.injectImageCompressorHelper(
                instance, singletonComponent.imageCompressorHelperProvider.get());
        CleanerResultActivity_MembersInjector.injectAdsHolder(
                instance, singletonComponent.adsHolderProvider.get());
        CleanerResultActivity_MembersInjector.injectAnalyticsFacade(
                instance, singletonComponent.analyticsFacadeProvider.get());
        return instance;
    }


    private InterstitialAdActivity injectInterstitialAdActivity2(InterstitialAdActivity instance) {

        InterstitialAdActivity_MembersInjector.injectAdsHolder(
                instance, singletonComponent.adsHolderProvider.get());
        InterstitialAdActivity_MembersInjector.injectPostInterstitialPaywallManager(
                instance, singletonComponent.postInterstitialPaywallManagerProvider.get());
        // Optional.of throws NullPointerException if the provider returns null, so this activity
        // always receives a present Optional, never an empty one.
        InterstitialAdActivity_MembersInjector.injectPaywallLauncher(
                instance, Optional.of(singletonComponent.paywallLauncherProvider.get()));
        return instance;
    }


    /**
     * Reads the same BrowserSharedManager, PremiumManager and AnalyticsFacade providers as
     * BrowserMainActivity, plus the AdsHolder provider.
     */
    private ClearCacheActivity injectClearCacheActivity2(ClearCacheActivity instance) {

        ClearCacheActivity_MembersInjector.injectBrowserSharedManager(
                instance, singletonComponent.browserSharedManagerProvider.get());
        ClearCacheActivity_MembersInjector.injectPremiumManager(
                instance, singletonComponent.premiumManagerProvider.get());
        ClearCacheActivity_MembersInjector.injectAdsHolder(
                instance, singletonComponent.adsHolderProvider.get());
        ClearCacheActivity_MembersInjector.injectAnalyticsFacade(
                instance, singletonComponent.analyticsFacadeProvider.get());
        return instance;
    }


    // Map of view model class keys available to this activity's view model factory.
    public Map<Class<?>, Boolean> getViewModelKeys() {

        // The 51 equals the number of put calls below, one per map entry; adding or removing a key
        // means changing it too.
        ImmutableMap.Builder<String, Boolean> builder = ImmutableMap.builderWithExpectedSize(51);
        // Literal string keys are paired with true; keys read from a lazyClassKeyName field are
        // paired with that view model's KeyModule.provide() result instead.
        builder.put("a7.c", true);
        builder.put("q7.n", true);
        builder.put("y7.p", true);
        builder.put("Qe.b", true);
        builder.put(ApkScannerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ApkScannerViewModel_HiltModules.KeyModule.provide());
        builder.put("Hc.n", true);
        builder.put(BigFilesViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BigFilesViewModel_HiltModules.KeyModule.provide());
        builder.put("Qe.e", true);
        builder.put("We.b", true);
        builder.put(BlurryViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BlurryViewModel_HiltModules.KeyModule.provide());
        builder.put(BookmarkViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BookmarkViewModel_HiltModules.KeyModule.provide());
        builder.put(BrowserSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BrowserSearchViewModel_HiltModules.KeyModule.provide());
        builder.put(BrowserViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BrowserViewModel_HiltModules.KeyModule.provide());
        builder.put("af.a", true);
        builder.put(CleanerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CleanerViewModel_HiltModules.KeyModule.provide());
        builder.put(CompressViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CompressViewModel_HiltModules.KeyModule.provide());
        builder.put("nf.j", true);
        builder.put("tf.g", true);
        builder.put(DuplicateViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, DuplicateViewModel_HiltModules.KeyModule.provide());
        builder.put("I7.d", true);
        builder.put(HistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, HistoryViewModel_HiltModules.KeyModule.provide());
        builder.put("Qc.b", true);
        builder.put("nf.n", true);
        builder.put("Vc.h", true);
        builder.put("oc.u", true);
        builder.put("ld.d", true);
        builder.put("rd.a", true);
        builder.put("ld.h", true);
        builder.put("ad.a", true);
        builder.put("Ad.f", true);
        builder.put("Ad.h", true);
        builder.put("Ad.k", true);
        builder.put("Pd.b", true);
        builder.put("Vc.C", true);
        builder.put("Zd.d", true);
        builder.put("me.a", true);
        builder.put("re.g", true);
        builder.put("ve.c", true);
        builder.put("Ae.c", true);
        builder.put("Ee.b", true);
        builder.put(ScreenshotViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ScreenshotViewModel_HiltModules.KeyModule.provide());
        builder.put("Qe.h", true);
        builder.put("Qe.k", true);
        builder.put("ff.d", true);
        builder.put(SimilarPhotoViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SimilarPhotoViewModel_HiltModules.KeyModule.provide());
        builder.put("Qc.m", true);
        builder.put(TempFileViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TempFileViewModel_HiltModules.KeyModule.provide());
        builder.put("nf.C", true);
        builder.put("yf.b", true);
        builder.put("wc.c", true);
        builder.put("qc.g", true);

        // Nothing is cached: every call creates a new builder and repeats all 51 insertions, so
        // each caller gets a separate map.
        ImmutableMap<String, Boolean> viewModelKeys = builder.buildOrThrow();
        return LazyClassKeyMap.of(viewModelKeys);
    }
}
