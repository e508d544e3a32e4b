package app.injection;

import Ck.g0_2;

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

import xa.f0_2;
import Wh.c_2;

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
    public c_2 getViewModelMap() {

        // Both 51s equal the number of r calls below, one per map entry; adding or removing a key
        // means changing both numbers together.
        xa.r_2.e(51, "expectedSize");
        g0_2 builder = new g0_2(51);
        // Literal string keys are paired with true; keys read from a lazyClassKeyName field are
        // paired with that view model's KeyModule.provide() result instead.
        builder.r("a7.c", true);
        builder.r("q7.n", true);
        builder.r("y7.p", true);
        builder.r("Qe.b", true);
        builder.r(ApkScannerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ApkScannerViewModel_HiltModules.KeyModule.provide());
        builder.r("Hc.n", true);
        builder.r(BigFilesViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BigFilesViewModel_HiltModules.KeyModule.provide());
        builder.r("Qe.e", true);
        builder.r("We.b", true);
        builder.r(BlurryViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BlurryViewModel_HiltModules.KeyModule.provide());
        builder.r(BookmarkViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BookmarkViewModel_HiltModules.KeyModule.provide());
        builder.r(BrowserSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BrowserSearchViewModel_HiltModules.KeyModule.provide());
        builder.r(BrowserViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BrowserViewModel_HiltModules.KeyModule.provide());
        builder.r("af.a", true);
        builder.r(CleanerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CleanerViewModel_HiltModules.KeyModule.provide());
        builder.r(CompressViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CompressViewModel_HiltModules.KeyModule.provide());
        builder.r("nf.j", true);
        builder.r("tf.g", true);
        builder.r(DuplicateViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, DuplicateViewModel_HiltModules.KeyModule.provide());
        builder.r("I7.d", true);
        builder.r(HistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, HistoryViewModel_HiltModules.KeyModule.provide());
        builder.r("Qc.b", true);
        builder.r("nf.n", true);
        builder.r("Vc.h", true);
        builder.r("oc.u", true);
        builder.r("ld.d", true);
        builder.r("rd.a", true);
        builder.r("ld.h", true);
        builder.r("ad.a", true);
        builder.r("Ad.f", true);
        builder.r("Ad.h", true);
        builder.r("Ad.k", true);
        builder.r("Pd.b", true);
        builder.r("Vc.C", true);
        builder.r("Zd.d", true);
        builder.r("me.a", true);
        builder.r("re.g", true);
        builder.r("ve.c", true);
        builder.r("Ae.c", true);
        builder.r("Ee.b", true);
        builder.r(ScreenshotViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ScreenshotViewModel_HiltModules.KeyModule.provide());
        builder.r("Qe.h", true);
        builder.r("Qe.k", true);
        builder.r("ff.d", true);
        builder.r(SimilarPhotoViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SimilarPhotoViewModel_HiltModules.KeyModule.provide());
        builder.r("Qc.m", true);
        builder.r(TempFileViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TempFileViewModel_HiltModules.KeyModule.provide());
        builder.r("nf.C", true);
        builder.r("yf.b", true);
        builder.r("wc.c", true);
        builder.r("qc.g", true);

        // Nothing is cached: every call creates a new builder and repeats all 51 insertions, so
        // each caller gets a separate map.
        f0_2 viewModelKeys = builder.f();
        return new c_2(viewModelKeys);
    }
}
