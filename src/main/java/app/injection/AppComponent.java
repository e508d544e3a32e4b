/*
 * Builds and holds the app-wide object graph. Each binding has a numeric id, and the nested
 * SwitchingProvider builds the object for any id in one switch. The constructor stores the modules
 * it is given, wraps one SwitchingProvider per id in DoubleCheck, SingleCheck or nothing, and
 * publishes the results as numbered and named provider fields. When an object is built it asks the
 * component's other providers for its dependencies. The first request therefore walks down the
 * graph, and each scoped object is built once and then shared. Child builders for retained
 * activities and services get this component as their parent.
 */
package app.injection;

import tr.com.sytavex.common.di.ApplovinAdModule;
import tr.com.sytavex.grooz.browser.core.di.DatabaseModule;
import tr.com.sytavex.grooz.cleaner.core.di.CommonAppModule;
import tr.com.sytavex.grooz.cleaner.features.blurry.di.BlurryDatabaseModule;
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.provider.DuplicateListProvider;
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.repository.DuplicateRepository;
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.use_case.DeleteDuplicateUseCase;
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.use_case.GetDuplicateUseCase;
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.use_case.InsertDuplicateUseCase;
import tr.com.sytavex.grooz.cleaner.features.similar.di.SimilarPhotoDatabaseModule;
import com.google.common.collect.ImmutableSet;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import java.util.Set;

import android.app.Application;
import android.content.Context;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.WorkerParameters;
import app.ads.config.ProductionAdIdConfig;
import app.applock.overlay.LockDependencies;
import app.applock.overlay.LockOverlayController;
import app.applock.overlay.OverlayBypassGuard;
import app.applock.overlay.PromoTracker;
import app.blocker.ZalveTroManager;
import app.blocker.usecase.ZalveTroUseCases;
import app.client.ClientHolder;
import app.raffles.api.RaffleApi;
import app.dao.DaoRepository;
import app.data2.DaoHolder;
import app.events2.EventRepository;
import app.applock.foreground.AppForegroundObservable;
import app.garreTia.GarreTiaInitializer;
import app.lock.service.ServiceStateHolder;
import lockscreen.LockScreenManager;
import notification.ServiceNotificationBuilder;
import usecase.NotificationRepository;
import usecase.NotificationUseCases;
import app.remote.api.ApiServiceHolder;
import app.remote.api.AppContentApi;
import app.reward.source.RewardSystemRepository;
import app.room.RoomQueryHolderFive;
import app.secure.ThemeDataManager;
import app.support.ZendeskSupportRepository;
import app.theme3.EventDao;
import app.time.UsageStatsSource;
import app.vault.VaultPreferences;
import repository.AppRepository;
import dao.AlbumDao_Impl;
import appinfo.PackageInfoProvider;
import appsettings.ItemSettingsDetailListProvider;
import appsettings.ItemSettingsDetailListProviderImpl;
import appsettings.NotificationFlowChecker;
import appsettings.RateUsPrompter;
import query.GetAllBlockedAppsUseCase;
import usecase.DeleteBlockedAppsUseCase;
import usecase.InsertBlockedAppsUseCase;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.google.gson.Gson;
import purchase.PurchaseManager;
import androidx.room.Room;
import com.sytavex.zalvetro.core.data.local.database.AppblockRMDB;
import tr.com.sytavex.grooz.browser.core.data.source.local.database.BrowserDatabase;
import app.config.AppConfig;
import app.garreTia.SettingsHolder;
import app.paywall.AppOpenPaywallTracker;
import app.paywall2.OnboardingPaywallManager;
import app.secure.SecurePreferences;
import tr.com.sytavex.common.applock_common.harness.HarnessTargetProvider;
import tr.com.sytavex.common.applock_common.harness.api.HarnessApiKeyInterceptor;
import tr.com.sytavex.common.applock_common.harness.api.HarnessApiService;
import tr.com.sytavex.common.applock_common.harness.data.HarnessFlagsSyncManager;
import tr.com.sytavex.common.applock_common.harness.data.HarnessUserSyncManager;
import tr.com.sytavex.common.applock_common.harness.di.HarnessModule;
import com.jallania.applockpro.core.common.singular.SingularRepository;
import com.jallania.applockpro.core.common.singular.UserAcquisitionManager;
import com.jallania.applockpro.core.data.remote.service.SingularApiService;
import com.jallania.applockpro.features.app_usage.data.repository.UsageStatsRepoImpl;
import com.jallania.applockpro.features.app_usage.domain.repository.UsageStatsRepository;
import com.jallania.applockpro.features.apps.data.di.AppDatabaseModule;
import com.jallania.applockpro.features.apps.data.source.local.dao.LockedAppDao;
import com.jallania.applockpro.features.apps.data.source.local.database.AppDatabase;
import com.jallania.applockpro.features.feature_discovery_push.worker.FeatureDiscoveryPushWorker;
import com.jallania.applockpro.features.intruder.data.source.local.dao.IntruderDao;
import com.jallania.applockpro.features.intruder.domain.repository.IntruderRepository;
import com.jallania.applockpro.features.overlay.new_overlay.provider.ScreenConfigManager;
import com.jallania.applockpro.features.service.worker.ServiceCheckerWorker;
import com.jallania.applockpro.features.service.worker.StoreUsageStatsWorker;
import com.solvelix.eventtrackersdk.EventTrackerSDK;
import com.solvelix.eventtrackersdk.worker.EventSyncWorker;
import com.sytavex.evraria.core.data.source.local.database.EvraRiaDatabase;
import coroutine.state.LockedAppsSyncCallback;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import tr.com.sytavex.common.ads.AdIdConfig;
import tr.com.sytavex.common.ads.AdIdSelector;
import tr.com.sytavex.common.ads.LockScreenInterstitialEligibilityManager;
import tr.com.sytavex.common.ads.app_open_ads.AppOpenAdsManager;
import tr.com.sytavex.common.ads.banner_ads.BannerAdsManager;
import tr.com.sytavex.common.ads.banner_ads.BannerTopAdsManager;
import tr.com.sytavex.common.ads.common.AdActivityTracker;
import tr.com.sytavex.common.ads.common.AdDismissTracker;
import tr.com.sytavex.common.ads.common.AdEventManager;
import tr.com.sytavex.common.ads.common.AdsHolder;
import tr.com.sytavex.common.ads.common.AppLovinAdManager;
import tr.com.sytavex.common.ads.common.LockScreenAdClickGuard;
import tr.com.sytavex.common.ads.interstitial_ads.InterstitialAdManager;
import tr.com.sytavex.common.ads.interstitial_ads.InterstitialLockScreenAdManager;
import tr.com.sytavex.common.ads.interstitial_ads.LockScreenInterstitialRetryManager;
import tr.com.sytavex.common.ads.appharbr.AppHarbrManager;
import tr.com.sytavex.common.ads.mrec_ads.MrecAdsManager;
import tr.com.sytavex.common.ads.native_ads.NativeAdsManager;
import tr.com.sytavex.common.ads.rewarded_ads.RewardedAdManager;
import tr.com.sytavex.common.analytics.mixpanel.Mixpanel;
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade;
import tr.com.sytavex.common.analytics.provider.AnalyticsProvider;
import tr.com.sytavex.common.analytics.provider.EventTrackerAnalyticsProvider;
import tr.com.sytavex.common.analytics.provider.FirebaseAnalyticsProvider;
import tr.com.sytavex.common.analytics.singular.SingularManager;
import tr.com.sytavex.common.applock_common.datamanager.AdsDataManager;
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager;
import tr.com.sytavex.common.applock_common.experiment.BatteryCopyVariantExperiment;
import tr.com.sytavex.common.applock_common.harness.data.HarnessFeatureFlags;
import tr.com.sytavex.common.applock_common.harness.data.HarnessFlagsStore;
import tr.com.sytavex.common.data.repository.UserRepository;
import tr.com.sytavex.common.di.AnalyticsModule_ProvideAnalyticsProvidersFactory;
import tr.com.sytavex.common.di.ApplovinAdModule_ProvideAppLovinSdkFactory;
import tr.com.sytavex.common.di.ApplovinAdModule_ProvidesAppLovinSettingsFactory;
import tr.com.sytavex.common.di.DispatcherModule_ProvideCoroutineScopeFactory;
import tr.com.sytavex.common.di.DispatcherModule_ProvidesIoDispatcherFactory;
import tr.com.sytavex.common.premium.PaywallLauncher;
import tr.com.sytavex.common.premium.PostInterstitialPaywallManager;
import tr.com.sytavex.common.premium.PremiumManager;
import tr.com.sytavex.common.premium.RevenueCatManager;
import tr.com.sytavex.common.survey.mrec.MrecSurveyManager;
import tr.com.sytavex.common.utils.AnimationSettingUpdater;
import tr.com.sytavex.common.utils.BiometricUtil;
import tr.com.sytavex.common.utils.NetworkManager;
import tr.com.sytavex.grooz.browser.core.data.source.local.dao.BookmarkDao;
import tr.com.sytavex.grooz.browser.core.data.source.local.dao.HistoryDao;
import tr.com.sytavex.grooz.browser.core.data.source.local.database.BrowserSharedManager;
import tr.com.sytavex.grooz.browser.features.bookmark.data.repository.BookmarkRepositoryImpl;
import tr.com.sytavex.grooz.browser.features.bookmark.domain.repository.BookmarkRepository;
import tr.com.sytavex.grooz.browser.features.history.data.repository.HistoryRepositoryImpl;
import tr.com.sytavex.grooz.browser.features.history.domain.respoitory.HistoryRepository;
import tr.com.sytavex.grooz.cleaner.core.utils.CommonDataManager;
import tr.com.sytavex.grooz.cleaner.features.apk_scanner.data.source.local.ApkFileScanner;
import tr.com.sytavex.grooz.cleaner.features.big_files.data.source.local.BigFileScanner;
import tr.com.sytavex.grooz.cleaner.features.blurry.data.source.local.BlurryFinder;
import tr.com.sytavex.grooz.cleaner.features.blurry.data.source.local.RMDatabase;
import tr.com.sytavex.grooz.cleaner.features.blurry.di.BlurryDatabaseModule_ProvideAppDatabaseFactory;
import tr.com.sytavex.grooz.cleaner.features.blurry.di.BlurryDatabaseModule_ProvideBlurryDBFactory;
import tr.com.sytavex.grooz.cleaner.features.blurry.di.BlurryModule_ProvideScannerFactory;
import tr.com.sytavex.grooz.cleaner.features.blurry.domain.repository.BlurryRepository;
import tr.com.sytavex.grooz.cleaner.features.blurry.domain.use_case.DeleteBlurryModels;
import tr.com.sytavex.grooz.cleaner.features.blurry.domain.use_case.GetBlurry;
import tr.com.sytavex.grooz.cleaner.features.blurry.domain.use_case.InsertBlurryModels;
import tr.com.sytavex.grooz.cleaner.features.compress.data.helper.ImageCompressorHelper;
import tr.com.sytavex.grooz.cleaner.features.compress.data.helper.VideoCompressorHelper;
import tr.com.sytavex.grooz.cleaner.features.compress.data.source.local.MediaFinder;
import tr.com.sytavex.grooz.cleaner.features.compress.di.CompressModule_ProvideImageCompressorFactory;
import tr.com.sytavex.grooz.cleaner.features.compress.di.CompressModule_ProvideMediaFinderFactory;
import tr.com.sytavex.grooz.cleaner.features.compress.di.CompressModule_ProvideVideoCompressorFactory;
import tr.com.sytavex.grooz.cleaner.features.duplicate.data.source.local.DuplicateDatabase;
import tr.com.sytavex.grooz.cleaner.features.duplicate.di.AppModule_ProvideDuplicateFileManagerFactory;
import tr.com.sytavex.grooz.cleaner.features.duplicate.di.AppModule_ProvideDuplicatePhotoManagerFactory;
import tr.com.sytavex.grooz.cleaner.features.duplicate.di.AppModule_ProvideDuplicateVideoManagerFactory;
import tr.com.sytavex.grooz.cleaner.features.duplicate.di.DatabaseModule_ProvideAppDatabaseFactory;
import tr.com.sytavex.grooz.cleaner.features.duplicate.di.DatabaseModule_ProvideDuplicateRepositoryFactory;
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.manager.DuplicateFileManager;
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.manager.DuplicatePhotoManager;
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.manager.DuplicateVideoManager;
import tr.com.sytavex.grooz.cleaner.features.main.data.util.DiskStatsCalculator;
import tr.com.sytavex.grooz.cleaner.features.main.di.CleanerModule_ProvideDiskStatsCalculatorFactory;
import tr.com.sytavex.grooz.cleaner.features.screenshot.data.source.local.ScreenshotFinder;
import tr.com.sytavex.grooz.cleaner.features.similar.data.source.local.SimilarPhotoDatabase;
import tr.com.sytavex.grooz.cleaner.features.similar.domain.manager.SimilarPhotoManager;
import tr.com.sytavex.grooz.cleaner.features.similar.domain.provider.SimilarPhotoProvider;
import tr.com.sytavex.grooz.cleaner.features.similar.domain.repository.SimilarPhotoRepository;
import tr.com.sytavex.grooz.cleaner.features.similar.domain.use_case.DeleteSimilarPhotoUseCase;
import tr.com.sytavex.grooz.cleaner.features.similar.domain.use_case.GetSimilarPhotoUseCase;
import tr.com.sytavex.grooz.cleaner.features.similar.domain.use_case.InsertSimilarPhotoUseCase;
import tr.com.sytavex.grooz.cleaner.features.tempfile.data.source.local.TempFileScanner;

/**
 * The builder and entry-point methods near the end answer the interfaces listed here. Every other
 * binding is reached through the provider fields.
 */
public final class AppComponent extends di.SingletonComponentImpl implements AppGeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent {
  public final AppComponent self = this;

  /**
   * Only SwitchingProvider's context() and application() read this module, once per call. No
   * context is cached on the component, so each build gets whatever the module returns at that
   * moment.
   */
  public final ApplicationContextModule application;

  /**
   * Read only by ids 19 and 20, the AppLovin SDK and its initialization configuration. Both are
   * scoped, so after one successful build the module is not consulted again for that id.
   */
  public final ApplovinAdModule applovinAdModule;

  /**
   * Read only by id 87, which asks it for the CommonDataManager. A null module here surfaces only
   * when id 87 is first built, not at construction.
   */
  public final CommonAppModule commonAppModule;

  /**
   * Read by ids 98, 121 and 122. Each of them calls provideRetrofit() on it directly rather than
   * through a provider, so every one of those builds makes its own call.
   */
  public final NetworkModule networkModule;

  /**
   * Read only by ids 78 and 79. Id 79 builds the RMDatabase from the Application, and id 78 builds
   * the BlurryRepository over that database.
   */
  public final BlurryDatabaseModule blurryDatabaseModule;

  /**
   * The browser feature's DatabaseModule, read by ids 124 to 126. The bookmark and history DAO ids
   * both take the single BrowserDatabase cached by provider126.
   */
  public final DatabaseModule browserDatabaseModule;

  /**
   * Has the same simple name as the browser module but is a different class, hence the full
   * package name. It is read by id 72 (DuplicateDatabase) and id 118 (DuplicateRepository over
   * that database).
   */
  public final tr.com.sytavex.grooz.cleaner.features.duplicate.di.DatabaseModule duplicateDatabaseModule;

  /**
   * Read only by ids 75 and 76. Id 76 builds the similar-photo database from the Application, and
   * id 75 builds the repository over it.
   */
  public final SimilarPhotoDatabaseModule similarPhotoDatabaseModule;

  /**
   * Not among the constructor's parameters; like any module with a no-argument constructor that
   * the builder is not handed, it is created here.
   */
  public final AppDatabaseModule appDatabaseModule = new AppDatabaseModule();

  /**
   * These fields are declared in the constructor's assignment order, not numeric order. Each
   * field's number equals its switching id, except duplicateRepositoryProvider, which holds id
   * 118. No field holds id 109.
   */
  public final Provider provider1;
  public final Provider provider0;
  public final Provider provider2;
  public final Provider provider3;
  public final Provider provider7;
  public final Provider provider6;
  public final Provider provider10;
  public final Provider provider11;
  public final Provider provider9;
  public final Provider provider8;
  public final Provider provider5;
  public final Provider provider4;
  public final Provider provider15;
  public final Provider provider17;
  public final Provider provider16;
  public final Provider provider20;
  public final Provider provider21;
  public final Provider provider22;
  public final Provider provider23;
  public final Provider provider19;
  public final Provider provider18;
  public final Provider provider26;
  public final Provider provider27;
  public final Provider provider25;
  public final Provider provider24;
  public final Provider provider14;
  public final Provider provider13;
  public final Provider provider12;
  public final Provider provider28;
  public final Provider provider31;
  public final Provider provider30;
  public final Provider provider32;
  public final Provider provider29;
  public final Provider provider33;
  public final Provider provider34;
  public final Provider provider36;
  public final Provider provider35;
  public final Provider provider37;
  public final Provider provider39;
  public final Provider provider38;
  public final Provider provider42;
  public final Provider provider43;
  /**
   * This field is typed SwitchingProvider rather than Provider because the constructor assigns the
   * bare instance with no wrapping call. provider138 and provider139 follow the same rule.
   */
  public final SwitchingProvider provider41;
  public final Provider provider45;
  public final Provider provider46;
  public final Provider provider44;
  public final Provider provider48;
  public final Provider provider49;
  public final Provider provider47;
  public final Provider provider51;
  public final Provider provider50;
  public final Provider provider52;
  public final Provider provider53;
  public final Provider provider54;
  public final Provider provider55;
  public final Provider provider56;
  public final Provider provider58;
  public final Provider provider57;
  public final Provider provider40;
  public final Provider provider59;
  public final Provider provider63;
  public final Provider provider62;
  public final Provider provider61;
  public final Provider provider60;
  public final Provider provider64;
  public final Provider provider65;
  public final Provider provider66;
  public final Provider provider67;
  public final Provider provider68;
  public final Provider provider69;
  public final Provider provider70;
  public final Provider provider71;
  public final Provider provider72;
  public final Provider provider73;
  public final Provider provider74;
  public final Provider provider75;
  public final Provider provider76;
  public final Provider provider77;
  public final Provider provider79;
  public final Provider provider83;
  public final Provider provider82;
  public final Provider provider81;
  public final Provider provider80;
  public final Provider provider78;
  public final Provider provider84;
  public final Provider provider85;
  public final Provider provider86;
  public final Provider provider87;
  public final Provider provider88;
  public final Provider provider89;
  public final Provider provider90;
  public final Provider provider91;
  public final Provider provider92;
  public final Provider provider93;
  public final Provider provider96;
  public final Provider provider95;
  public final Provider provider94;
  public final Provider provider99;
  public final Provider provider98;
  public final Provider provider97;
  public final Provider provider100;
  public final Provider provider101;
  public final Provider provider103;
  public final Provider provider102;
  public final Provider provider105;
  public final Provider provider104;
  public final Provider provider106;
  public final Provider provider107;
  public final Provider provider108;
  public final Provider provider111;
  public final Provider provider110;
  public final Provider provider113;
  public final Provider provider112;
  public final Provider provider114;
  public final Provider provider115;
  public final Provider provider116;
  public final Provider provider119;
  public final Provider duplicateRepositoryProvider;
  public final Provider provider117;
  public final Provider provider120;
  public final Provider provider121;
  public final Provider provider122;
  public final Provider provider124;
  public final Provider provider123;
  public final Provider provider128;
  public final Provider provider127;
  public final Provider provider126;
  public final Provider provider125;
  public final Provider provider129;
  public final Provider provider131;
  public final Provider provider130;
  public final Provider provider135;
  public final Provider provider134;
  public final Provider provider133;
  public final Provider provider132;
  public final Provider provider136;
  public final SwitchingProvider provider138;
  public final SwitchingProvider provider139;
  public final Provider provider140;
  public final Provider provider141;
  public final Provider provider137;
  public final Provider provider142;

  /**
   * Parameter order differs from field order; for example, applovinAdModule is the second
   * parameter but the third field stored. Arguments are stored as given, with no null checks.
   */
  public AppComponent(ApplicationContextModule application, ApplovinAdModule applovinAdModule,
      BlurryDatabaseModule blurryDatabaseModule, CommonAppModule commonAppModule,
      NetworkModule networkModule, DatabaseModule browserDatabaseModule,
      tr.com.sytavex.grooz.cleaner.features.duplicate.di.DatabaseModule duplicateDatabaseModule,
      SimilarPhotoDatabaseModule similarPhotoDatabaseModule) {
    // Every SwitchingProvider created below keeps a reference to this half-built component, and
    // its get() reads both these module fields and the provider fields. Because get() reads them
    // only when called, the order in which providers are assigned does not change any result. No
    // get() may run before the constructor returns, though, or it would read provider fields that
    // are still null.
    this.application = application;
    this.applovinAdModule = applovinAdModule;
    this.commonAppModule = commonAppModule;
    this.networkModule = networkModule;
    this.blurryDatabaseModule = blurryDatabaseModule;
    this.browserDatabaseModule = browserDatabaseModule;
    this.duplicateDatabaseModule = duplicateDatabaseModule;
    this.similarPhotoDatabaseModule = similarPhotoDatabaseModule;
    // Each provider is bound to the switching id it is named after.
    provider1 = DoubleCheck.provider(new SwitchingProvider(this, 1, 1));
    // DoubleCheck.provider builds nothing yet. On the first get() it calls the wrapped
    // SwitchingProvider, caches the result and returns that same object from then on. If the build
    // throws, nothing is cached, and the next get() tries again.
    provider0 = DoubleCheck.provider(new SwitchingProvider(this, 0, 1));
    provider2 = DoubleCheck.provider(new SwitchingProvider(this, 2, 1));
    provider3 = DoubleCheck.provider(new SwitchingProvider(this, 3, 1));
    provider7 = DoubleCheck.provider(new SwitchingProvider(this, 7, 1));
    provider6 = DoubleCheck.provider(new SwitchingProvider(this, 6, 1));
    provider10 = DoubleCheck.provider(new SwitchingProvider(this, 10, 1));
    provider11 = DoubleCheck.provider(new SwitchingProvider(this, 11, 1));
    provider9 = DoubleCheck.provider(new SwitchingProvider(this, 9, 1));
    provider8 = DoubleCheck.provider(new SwitchingProvider(this, 8, 1));
    provider5 = DoubleCheck.provider(new SwitchingProvider(this, 5, 1));
    // Ids are bound in three forms: a SwitchingProvider passed through DoubleCheck.provider
    // (scoped bindings), through SingleCheck.provider (the four worker factories), or a bare
    // SwitchingProvider (the three blocked-apps use cases). Moving an id to another form changes
    // the object stored in its field, not just how it is built. The third SwitchingProvider
    // argument is 1 everywhere in this class.
    provider4 = SingleCheck.provider(new SwitchingProvider(this, 4, 1));
    provider15 = DoubleCheck.provider(new SwitchingProvider(this, 15, 1));
    provider17 = DoubleCheck.provider(new SwitchingProvider(this, 17, 1));
    provider16 = DoubleCheck.provider(new SwitchingProvider(this, 16, 1));
    provider20 = DoubleCheck.provider(new SwitchingProvider(this, 20, 1));
    provider21 = DoubleCheck.provider(new SwitchingProvider(this, 21, 1));
    provider22 = DoubleCheck.provider(new SwitchingProvider(this, 22, 1));
    provider23 = DoubleCheck.provider(new SwitchingProvider(this, 23, 1));
    provider19 = DoubleCheck.provider(new SwitchingProvider(this, 19, 1));
    provider18 = DoubleCheck.provider(new SwitchingProvider(this, 18, 1));
    provider26 = DoubleCheck.provider(new SwitchingProvider(this, 26, 1));
    provider27 = DoubleCheck.provider(new SwitchingProvider(this, 27, 1));
    provider25 = DoubleCheck.provider(new SwitchingProvider(this, 25, 1));
    provider24 = DoubleCheck.provider(new SwitchingProvider(this, 24, 1));
    provider14 = DoubleCheck.provider(new SwitchingProvider(this, 14, 1));
    provider13 = DoubleCheck.provider(new SwitchingProvider(this, 13, 1));
    // SingleCheck keeps the first result without locking. If two threads race on the first get(),
    // each may build and receive its own factory. A factory holds nothing but the captured
    // component, so any of them behaves alike.
    provider12 = SingleCheck.provider(new SwitchingProvider(this, 12, 1));
    provider28 = SingleCheck.provider(new SwitchingProvider(this, 28, 1));
    provider31 = DoubleCheck.provider(new SwitchingProvider(this, 31, 1));
    provider30 = DoubleCheck.provider(new SwitchingProvider(this, 30, 1));
    provider32 = DoubleCheck.provider(new SwitchingProvider(this, 32, 1));
    provider29 = SingleCheck.provider(new SwitchingProvider(this, 29, 1));
    provider33 = DoubleCheck.provider(new SwitchingProvider(this, 33, 1));
    provider34 = DoubleCheck.provider(new SwitchingProvider(this, 34, 1));
    provider36 = DoubleCheck.provider(new SwitchingProvider(this, 36, 1));
    provider35 = DoubleCheck.provider(new SwitchingProvider(this, 35, 1));
    provider37 = DoubleCheck.provider(new SwitchingProvider(this, 37, 1));
    provider39 = DoubleCheck.provider(new SwitchingProvider(this, 39, 1));
    provider38 = DoubleCheck.provider(new SwitchingProvider(this, 38, 1));
    provider42 = DoubleCheck.provider(new SwitchingProvider(this, 42, 1));
    provider43 = DoubleCheck.provider(new SwitchingProvider(this, 43, 1));
    // Nothing is cached here. Every get() on provider41 runs case 41 and returns a new
    // GetAllBlockedAppsUseCase, although all of them take their DAO from the one AppblockRMDB
    // behind provider127.
    provider41 = new SwitchingProvider(this, 41, 1);
    provider45 = DoubleCheck.provider(new SwitchingProvider(this, 45, 1));
    provider46 = DoubleCheck.provider(new SwitchingProvider(this, 46, 1));
    provider44 = DoubleCheck.provider(new SwitchingProvider(this, 44, 1));
    provider48 = DoubleCheck.provider(new SwitchingProvider(this, 48, 1));
    provider49 = DoubleCheck.provider(new SwitchingProvider(this, 49, 1));
    provider47 = DoubleCheck.provider(new SwitchingProvider(this, 47, 1));
    provider51 = DoubleCheck.provider(new SwitchingProvider(this, 51, 1));
    provider50 = DoubleCheck.provider(new SwitchingProvider(this, 50, 1));
    provider52 = DoubleCheck.provider(new SwitchingProvider(this, 52, 1));
    provider53 = DoubleCheck.provider(new SwitchingProvider(this, 53, 1));
    provider54 = DoubleCheck.provider(new SwitchingProvider(this, 54, 1));
    provider55 = DoubleCheck.provider(new SwitchingProvider(this, 55, 1));
    provider56 = DoubleCheck.provider(new SwitchingProvider(this, 56, 1));
    provider58 = DoubleCheck.provider(new SwitchingProvider(this, 58, 1));
    provider57 = DoubleCheck.provider(new SwitchingProvider(this, 57, 1));
    provider40 = DoubleCheck.provider(new SwitchingProvider(this, 40, 1));
    provider59 = DoubleCheck.provider(new SwitchingProvider(this, 59, 1));
    provider63 = DoubleCheck.provider(new SwitchingProvider(this, 63, 1));
    provider62 = DoubleCheck.provider(new SwitchingProvider(this, 62, 1));
    provider61 = DoubleCheck.provider(new SwitchingProvider(this, 61, 1));
    provider60 = DoubleCheck.provider(new SwitchingProvider(this, 60, 1));
    provider64 = DoubleCheck.provider(new SwitchingProvider(this, 64, 1));
    provider65 = DoubleCheck.provider(new SwitchingProvider(this, 65, 1));
    provider66 = DoubleCheck.provider(new SwitchingProvider(this, 66, 1));
    provider67 = DoubleCheck.provider(new SwitchingProvider(this, 67, 1));
    provider68 = DoubleCheck.provider(new SwitchingProvider(this, 68, 1));
    provider69 = DoubleCheck.provider(new SwitchingProvider(this, 69, 1));
    provider70 = DoubleCheck.provider(new SwitchingProvider(this, 70, 1));
    provider71 = DoubleCheck.provider(new SwitchingProvider(this, 71, 1));
    provider72 = DoubleCheck.provider(new SwitchingProvider(this, 72, 1));
    provider73 = DoubleCheck.provider(new SwitchingProvider(this, 73, 1));
    provider74 = DoubleCheck.provider(new SwitchingProvider(this, 74, 1));
    provider75 = DoubleCheck.provider(new SwitchingProvider(this, 75, 1));
    provider76 = DoubleCheck.provider(new SwitchingProvider(this, 76, 1));
    provider77 = DoubleCheck.provider(new SwitchingProvider(this, 77, 1));
    provider79 = DoubleCheck.provider(new SwitchingProvider(this, 79, 1));
    provider83 = DoubleCheck.provider(new SwitchingProvider(this, 83, 1));
    provider82 = DoubleCheck.provider(new SwitchingProvider(this, 82, 1));
    provider81 = DoubleCheck.provider(new SwitchingProvider(this, 81, 1));
    provider80 = DoubleCheck.provider(new SwitchingProvider(this, 80, 1));
    provider78 = DoubleCheck.provider(new SwitchingProvider(this, 78, 1));
    provider84 = DoubleCheck.provider(new SwitchingProvider(this, 84, 1));
    provider85 = DoubleCheck.provider(new SwitchingProvider(this, 85, 1));
    provider86 = DoubleCheck.provider(new SwitchingProvider(this, 86, 1));
    provider87 = DoubleCheck.provider(new SwitchingProvider(this, 87, 1));
    provider88 = DoubleCheck.provider(new SwitchingProvider(this, 88, 1));
    provider89 = DoubleCheck.provider(new SwitchingProvider(this, 89, 1));
    provider90 = DoubleCheck.provider(new SwitchingProvider(this, 90, 1));
    provider91 = DoubleCheck.provider(new SwitchingProvider(this, 91, 1));
    provider92 = DoubleCheck.provider(new SwitchingProvider(this, 92, 1));
    provider93 = DoubleCheck.provider(new SwitchingProvider(this, 93, 1));
    provider96 = DoubleCheck.provider(new SwitchingProvider(this, 96, 1));
    provider95 = DoubleCheck.provider(new SwitchingProvider(this, 95, 1));
    provider94 = DoubleCheck.provider(new SwitchingProvider(this, 94, 1));
    provider99 = DoubleCheck.provider(new SwitchingProvider(this, 99, 1));
    provider98 = DoubleCheck.provider(new SwitchingProvider(this, 98, 1));
    provider97 = DoubleCheck.provider(new SwitchingProvider(this, 97, 1));
    provider100 = DoubleCheck.provider(new SwitchingProvider(this, 100, 1));
    provider101 = DoubleCheck.provider(new SwitchingProvider(this, 101, 1));
    provider103 = DoubleCheck.provider(new SwitchingProvider(this, 103, 1));
    provider102 = DoubleCheck.provider(new SwitchingProvider(this, 102, 1));
    provider105 = DoubleCheck.provider(new SwitchingProvider(this, 105, 1));
    provider104 = DoubleCheck.provider(new SwitchingProvider(this, 104, 1));
    provider106 = DoubleCheck.provider(new SwitchingProvider(this, 106, 1));
    provider107 = DoubleCheck.provider(new SwitchingProvider(this, 107, 1));
    provider108 = DoubleCheck.provider(new SwitchingProvider(this, 108, 1));
    // Id 111 has no case in get(). Wrapping it does not fail, because DoubleCheck does not call
    // through until a first get(). The same holds for the other unbound ids below.
    provider111 = DoubleCheck.provider(new SwitchingProvider(this, 111, 1));
    provider110 = DoubleCheck.provider(new SwitchingProvider(this, 110, 1));
    provider113 = DoubleCheck.provider(new SwitchingProvider(this, 113, 1));
    provider112 = DoubleCheck.provider(new SwitchingProvider(this, 112, 1));
    provider114 = DoubleCheck.provider(new SwitchingProvider(this, 114, 1));
    provider115 = DoubleCheck.provider(new SwitchingProvider(this, 115, 1));
    provider116 = DoubleCheck.provider(new SwitchingProvider(this, 116, 1));
    provider119 = DoubleCheck.provider(new SwitchingProvider(this, 119, 1));
    // The only provider whose field name is not a number. The three duplicate methods below read
    // it directly, so every duplicate use case they create shares one DuplicateRepository.
    duplicateRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this, 118, 1));
    provider117 = DoubleCheck.provider(new SwitchingProvider(this, 117, 1));
    provider120 = DoubleCheck.provider(new SwitchingProvider(this, 120, 1));
    provider121 = DoubleCheck.provider(new SwitchingProvider(this, 121, 1));
    provider122 = DoubleCheck.provider(new SwitchingProvider(this, 122, 1));
    provider124 = DoubleCheck.provider(new SwitchingProvider(this, 124, 1));
    provider123 = DoubleCheck.provider(new SwitchingProvider(this, 123, 1));
    provider128 = DoubleCheck.provider(new SwitchingProvider(this, 128, 1));
    provider127 = DoubleCheck.provider(new SwitchingProvider(this, 127, 1));
    provider126 = DoubleCheck.provider(new SwitchingProvider(this, 126, 1));
    provider125 = DoubleCheck.provider(new SwitchingProvider(this, 125, 1));
    provider129 = DoubleCheck.provider(new SwitchingProvider(this, 129, 1));
    provider131 = DoubleCheck.provider(new SwitchingProvider(this, 131, 1));
    provider130 = DoubleCheck.provider(new SwitchingProvider(this, 130, 1));
    provider135 = DoubleCheck.provider(new SwitchingProvider(this, 135, 1));
    provider134 = DoubleCheck.provider(new SwitchingProvider(this, 134, 1));
    provider133 = DoubleCheck.provider(new SwitchingProvider(this, 133, 1));
    provider132 = DoubleCheck.provider(new SwitchingProvider(this, 132, 1));
    provider136 = DoubleCheck.provider(new SwitchingProvider(this, 136, 1));
    // Ids 138 and 139, like id 41, are rebuilt on each get(). Assigning them through DoubleCheck
    // would instead make every caller share a single use-case object.
    provider138 = new SwitchingProvider(this, 138, 1);
    provider139 = new SwitchingProvider(this, 139, 1);
    provider140 = DoubleCheck.provider(new SwitchingProvider(this, 140, 1));
    provider141 = DoubleCheck.provider(new SwitchingProvider(this, 141, 1));
    provider137 = DoubleCheck.provider(new SwitchingProvider(this, 137, 1));
    provider142 = DoubleCheck.provider(new SwitchingProvider(this, 142, 1));
    // The named fields callers read are the same provider objects as the numbered fields of
    // their ids (see the table on SwitchingProvider). Fields whose type no caller reveals and no
    // class in the tree matches are left unassigned.
    adIdConfigProvider = provider21;
    adIdSelectorProvider = provider24;
    adsHolderProvider = provider14;
    securePreferencesProvider = provider101;
    analyticsFacadeProvider = provider5;
    animationSettingUpdaterProvider = provider1;
    apiServiceHolderProvider = provider65;
    // Two names, one object: apiServiceHolderProvider and apiServiceProvider are the same scoped
    // provider, so both return the same ApiServiceHolder.
    apiServiceProvider = provider65;
    apkFileScannerProvider = provider80;
    onboardingPaywallManagerProvider = provider102;
    appRepositoryProvider = provider96;
    appOpenPaywallTrackerProvider = provider103;
    batteryCopyVariantExperimentProvider = provider47;
    bigFileScannerProvider = provider81;
    biometricUtilProvider = provider38;
    blurryFinderProvider = provider77;
    blurryRepositoryProvider = provider78;
    bookmarkRepositoryProvider = provider93;
    browserSharedManagerProvider = provider95;
    clientHolderProvider = provider98;
    commonDataManagerProvider = provider87;
    daoHolderProvider = provider62;
    daoRepositoryProvider = provider64;
    // The three blocked-apps use-case fields receive bare providers. Reading through these names
    // therefore still yields a new use case on each get().
    deleteBlockedAppsUseCaseProvider = provider139;
    diskStatsCalculatorProvider = provider68;
    duplicateFileManagerProvider = provider69;
    duplicatePhotoManagerProvider = provider70;
    duplicateVideoManagerProvider = provider71;
    // The four worker fields hand out the cached factory, not workers. A worker is built only when
    // something calls that factory's create().
    eventSyncWorkerProvider = provider4;
    featureDiscoveryPushWorkerProvider = provider12;
    settingsHolderProvider = provider104;
    garreTiaInitializerProvider = provider49;
    getAllBlockedAppsUseCaseProvider = provider41;
    harnessFeatureFlagsProvider = provider44;
    historyRepositoryProvider = provider94;
    imageCompressorHelperProvider = provider84;
    insertBlockedAppsUseCaseProvider = provider138;
    intruderRepositoryProvider = provider57;
    itemSettingsDetailListProviderProvider = provider99;
    lockOverlayControllerProvider = provider50;
    lockScreenInterstitialEligibilityManagerProvider = provider40;
    lockedAppsSyncCallbackProvider = provider61;
    harnessUserSyncManagerProvider = provider108;
    mediaFinderProvider = provider86;
    nativeAdsManagerProvider = provider36;
    networkManagerProvider = provider16;
    // notificationDialogShowHandlerProvider and notificationFlowCheckerProvider are the same
    // provider, so both names return the one NotificationFlowChecker from id 67.
    notificationDialogShowHandlerProvider = provider67;
    notificationFlowCheckerProvider = provider67;
    notificationUseCasesProvider = provider100;
    harnessFlagsSyncManagerProvider = provider110;
    paywallLauncherProvider = provider112;
    postInterstitialPaywallManagerProvider = provider48;
    premiumManagerProvider = provider2;
    purchaseManagerProvider = provider128;
    revenueCatManagerProvider = provider39;
    rewardSystemRepositoryProvider = provider66;
    screenConfigManagerProvider = provider51;
    screenshotFinderProvider = provider82;
    serviceCheckerWorkerProvider = provider28;
    settingsDataManagerProvider = provider0;
    similarPhotoManagerProvider = provider73;
    similarPhotoRepositoryProvider = provider75;
    storeUsageStatsWorkerProvider = provider29;
    tempFileScannerProvider = provider83;
    themeDataManagerProvider = provider13;
    usageStatsRepositoryProvider = provider58;
    usageStatsSourceProvider = provider60;
    userAcquisitionManagerProvider = provider42;
    userRepositoryProvider = provider3;
    vaultPreferencesProvider = provider97;
    videoCompressorHelperProvider = provider85;
    zalveTroManagerProvider = provider52;
    zendeskSupportRepositoryProvider = provider53;
    serviceStateHolderProvider = provider92;
    lockScreenManagerProvider = provider113;
    serviceNotificationBuilderProvider = provider115;
    appOpenAdsManagerProvider = provider37;
  }

  /**
   * Builds a new use case on every call. Only the DuplicateRepository inside it is shared, because
   * duplicateRepositoryProvider is scoped. Ids 69 to 71 and duplicateListProvider() call this
   * method directly, so its result is never cached.
   */
  public final DeleteDuplicateUseCase deleteDuplicateUseCase() {
    return new DeleteDuplicateUseCase((DuplicateRepository) duplicateRepositoryProvider.get());
  }

  /**
   * Each call builds a new DuplicateListProvider with its own insert, get and delete use cases.
   * Worked count: id 69 calls deleteDuplicateUseCase(), getDuplicateUseCase() and this method, so
   * one DuplicateFileManager build makes two delete, two get and one insert use case. Building all
   * three managers (ids 69, 70, 71) makes 15 use cases and 3 list providers, all over one
   * repository.
   */
  public final DuplicateListProvider duplicateListProvider() {
    return new DuplicateListProvider(
        new InsertDuplicateUseCase((DuplicateRepository) duplicateRepositoryProvider.get()),
        getDuplicateUseCase(), deleteDuplicateUseCase());
  }

  /**
   * Follows the same pattern as deleteDuplicateUseCase(): a new object per call over the shared
   * repository. On a fresh component, the first such call also resolves ids 118 and 72, which
   * creates the duplicate database.
   */
  public final GetDuplicateUseCase getDuplicateUseCase() {
    return new GetDuplicateUseCase((DuplicateRepository) duplicateRepositoryProvider.get());
  }

  /**
   * No module contributes to the set, so the fragment getContext() fix stays enabled.
   */
  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return ImmutableSet.of();
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Each call returns a new builder holding this component. Builders are neither cached nor
    // reused here.
    return new RetainedComponentBuilderImpl(this);
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    // As with retainedComponentBuilder(), each call gives a new builder bound to this component.
    return new ServiceComponentBuilderImpl(this);
  }

  /**
   * The singleton component's switching provider: get() builds the object bound to id, taking
   * every dependency from the component's other providers, so scoped dependencies are shared.
   * kind is 1 for every provider of this component. An id with no case ends in an
   * AssertionError carrying the id.
   *
   * Which object each id stood for was not kept. Ids 0 (SettingsDataManager) and 2
   * (PremiumManager) follow the fragment injectors that read provider0 and provider2 directly,
   * 118 (DuplicateRepository) follows duplicateRepositoryProvider, the four SingleCheck ids
   * (4, 12, 28, 29) are the four worker factories and the three bare ids (41, 138, 139) the three
   * blocked-apps use cases the view-model provider asks for; the rest were assigned in
   * dependency order.
   *
   * Id table (D = DoubleCheck, S = SingleCheck, B = bare; then the named fields bound to it).
   *   0 D SettingsDataManager settingsDataManagerProvider
   *   1 D AnimationSettingUpdater animationSettingUpdaterProvider
   *   2 D PremiumManager premiumManagerProvider
   *   3 D UserRepository userRepositoryProvider
   *   4 S EventSyncWorker eventSyncWorkerProvider
   *   5 D AnalyticsFacade analyticsFacadeProvider
   *   6 D Set<AnalyticsProvider>
   *   7 D Mixpanel
   *   8 D FirebaseAnalyticsProvider
   *   9 D SingularManager
   *  10 D EventTrackerAnalyticsProvider
   *  11 D EventTrackerSDK [the SDK's shared instance]
   *  12 S FeatureDiscoveryPushWorker featureDiscoveryPushWorkerProvider
   *  13 D ThemeDataManager themeDataManagerProvider
   *  14 D AdsHolder adsHolderProvider
   *  15 D AdsDataManager
   *  16 D NetworkManager networkManagerProvider
   *  17 D AdActivityTracker
   *  18 D AppLovinAdManager
   *  19 D AppLovinSdk
   *  20 D AppLovinSdkInitializationConfiguration
   *  21 D AdIdConfig adIdConfigProvider
   *  22 D MrecAdsManager
   *  23 D AdEventManager
   *  24 D AdIdSelector adIdSelectorProvider
   *  25 D LockScreenAdClickGuard
   *  26 D InterstitialAdManager
   *  27 D AdDismissTracker
   *  28 S ServiceCheckerWorker serviceCheckerWorkerProvider
   *  29 S StoreUsageStatsWorker storeUsageStatsWorkerProvider
   *  30 D AppHarbrManager
   *  31 D InterstitialLockScreenAdManager
   *  32 D LockScreenInterstitialRetryManager
   *  33 D RewardedAdManager
   *  34 D BannerAdsManager
   *  35 D BannerTopAdsManager
   *  36 D NativeAdsManager nativeAdsManagerProvider
   *  37 D AppOpenAdsManager
   *  38 D BiometricUtil biometricUtilProvider
   *  39 D RevenueCatManager revenueCatManagerProvider
   *  40 D LockScreenInterstitialEligibilityManager lockScreenInterstitialEligibilityManagerProvider
   *  41 B GetAllBlockedAppsUseCase getAllBlockedAppsUseCaseProvider
   *  42 D UserAcquisitionManager userAcquisitionManagerProvider
   *  43 D SingularRepository
   *  44 D HarnessFeatureFlags harnessFeatureFlagsProvider
   *  45 D HarnessFlagsStore
   *  46 D Gson [no Gson provider in the tree; a default Gson]
   *  47 D BatteryCopyVariantExperiment batteryCopyVariantExperimentProvider
   *  48 D PostInterstitialPaywallManager postInterstitialPaywallManagerProvider
   *  49 D GarreTiaInitializer garreTiaInitializerProvider
   *  50 D LockOverlayController lockOverlayControllerProvider
   *  51 D ScreenConfigManager screenConfigManagerProvider
   *  52 D ZalveTroManager zalveTroManagerProvider
   *  53 D ZendeskSupportRepository zendeskSupportRepositoryProvider [dispatcher: the IO dispatcher]
   *  54 D AppDatabase [AppDatabaseModule]
   *  55 D LockedAppDao
   *  56 D IntruderDao
   *  57 D IntruderRepository intruderRepositoryProvider
   *  58 D UsageStatsRepository usageStatsRepositoryProvider [UsageStatsRepoImpl over AppDatabase.getStatsDao()]
   *  59 D EventDao [AppDatabase.getThemeDao()]
   *  60 D UsageStatsSource usageStatsSourceProvider
   *  61 D LockedAppsSyncCallback lockedAppsSyncCallbackProvider
   *  62 D DaoHolder daoHolderProvider
   *  63 D RoomQueryHolderFive [over the vault database]
   *  64 D DaoRepository daoRepositoryProvider
   *  65 D ApiServiceHolder apiServiceHolderProvider, apiServiceProvider
   *  66 D RewardSystemRepository rewardSystemRepositoryProvider
   *  67 D NotificationFlowChecker notificationFlowCheckerProvider notificationDialogShowHandlerProvider
   *  68 D DiskStatsCalculator diskStatsCalculatorProvider
   *  69 D DuplicateFileManager duplicateFileManagerProvider
   *  70 D DuplicatePhotoManager duplicatePhotoManagerProvider
   *  71 D DuplicateVideoManager duplicateVideoManagerProvider
   *  72 D DuplicateDatabase
   *  73 D SimilarPhotoManager similarPhotoManagerProvider
   *  74 D SimilarPhotoProvider
   *  75 D SimilarPhotoRepository similarPhotoRepositoryProvider
   *  76 D SimilarPhotoDatabase
   *  77 D BlurryFinder blurryFinderProvider
   *  78 D BlurryRepository blurryRepositoryProvider
   *  79 D RMDatabase
   *  80 D ApkFileScanner apkFileScannerProvider
   *  81 D BigFileScanner bigFileScannerProvider
   *  82 D ScreenshotFinder screenshotFinderProvider
   *  83 D TempFileScanner tempFileScannerProvider
   *  84 D ImageCompressorHelper imageCompressorHelperProvider
   *  85 D VideoCompressorHelper videoCompressorHelperProvider
   *  86 D MediaFinder mediaFinderProvider
   *  87 D CommonDataManager commonDataManagerProvider
   *  88 D PromoTracker
   *  89 D LockDependencies
   *  90 D OverlayBypassGuard
   *  91 D RateUsPrompter
   *  92 D ServiceStateHolder
   *  93 D BookmarkRepository bookmarkRepositoryProvider
   *  94 D HistoryRepository historyRepositoryProvider
   *  95 D BrowserSharedManager browserSharedManagerProvider
   *  96 D AppRepository appRepositoryProvider [over the vault database's album DAO]
   *  97 D VaultPreferences vaultPreferencesProvider
   *  98 D ClientHolder clientHolderProvider [RaffleApi on NetworkModule's Retrofit]
   *  99 D ItemSettingsDetailListProvider itemSettingsDetailListProviderProvider [ItemSettingsDetailListProviderImpl]
   * 100 D NotificationUseCases notificationUseCasesProvider [over AppDatabase.getNotificationDao()]
   * 101 D SecurePreferences securePreferencesProvider
   * 102 D OnboardingPaywallManager onboardingPaywallManagerProvider
   * 103 D AppOpenPaywallTracker appOpenPaywallTrackerProvider
   * 104 D SettingsHolder settingsHolderProvider
   * 105 D HarnessTargetProvider
   * 106 D HarnessApiKeyInterceptor [key: AppConfig.harnessApiKey]
   * 107 D HarnessApiService [HarnessModule]
   * 108 D HarnessUserSyncManager harnessUserSyncManagerProvider
   * 109 (none: the program's NotificationDialogShowHandler is NotificationFlowChecker, id 67)
   * 110 D HarnessFlagsSyncManager harnessFlagsSyncManagerProvider
   * 112 D PaywallLauncher paywallLauncherProvider [app.premium2.PaywallLauncherImpl]
   * 113 D LockScreenManager lockScreenManagerProvider
   * 114 D MrecSurveyManager
   * 115 D ServiceNotificationBuilder serviceNotificationBuilderProvider
   * 116 D PackageInfoProvider
   * 117 D AppForegroundObservable
   * 118 D DuplicateRepository duplicateRepositoryProvider
   * 119 D ZalveTroUseCases
   * 120 D EventRepository
   * 121 D SingularApiService [NetworkModule]
   * 122 D AppContentApi [NetworkModule]
   * 123 D EvraRiaDatabase [Room database file "evrariadatabase": no name in the tree]
   * 124 D BookmarkDao [browser DatabaseModule]
   * 125 D HistoryDao [browser DatabaseModule]
   * 126 D BrowserDatabase [browser DatabaseModule]
   * 127 D AppblockRMDB [Room database file "appblockrmdb": no name in the tree]
   * 128 D PurchaseManager purchaseManagerProvider
   * 138 B InsertBlockedAppsUseCase insertBlockedAppsUseCaseProvider
   * 139 B DeleteBlockedAppsUseCase deleteBlockedAppsUseCaseProvider
   * 111, 129..137 and 140..142: no binding; a get() on them ends in the AssertionError.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    /**
     * Fixed at construction. Every provider of a component points back to that same component, and
     * get() reads its dependencies through it.
     */
    public final AppComponent component;

    /**
     * Chooses the switch case in get(). The constructor does not check it, so an id with no case
     * fails only when get() is called.
     */
    public final int id;

    public final int kind;

    public SwitchingProvider(AppComponent component, int id, int kind) {
      this.component = component;
      this.id = id;
      this.kind = kind;
    }

    /**
     * Asks the factory for the context of the component's ApplicationContextModule on each call.
     * Nothing is stored, so every case that needs a context makes this call again.
     */
    private Context context() {
      return ApplicationContextModule_ProvideContextFactory.provideContext(component.application);
    }

    /**
     * Used by the cases that build Room databases through modules (54, 72, 76, 79, 126), which
     * take an Application. Ids 123 and 127 instead pass context() straight to
     * Room.databaseBuilder.
     */
    private Application application() {
      return ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.application);
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      AppComponent c = component;
      switch (id) {
        case 0:
          return (T) new SettingsDataManager(context(), (AnimationSettingUpdater) c.provider1.get());
        case 1:
          return (T) new AnimationSettingUpdater();
        case 2:
          return (T) new PremiumManager((SettingsDataManager) c.provider0.get());
        case 3:
          return (T) new UserRepository((SettingsDataManager) c.provider0.get());
        case 4:
          return (T) new WorkerAssistedFactory<EventSyncWorker>() {
            @Override
            public EventSyncWorker create(Context appContext, WorkerParameters workerParams) {
              // The factory captures c and reads provider120 inside create(). EventRepository is
              // therefore not built together with the factory. Each create() builds a new worker,
              // and all of them share the one scoped EventRepository.
              return new EventSyncWorker(appContext, workerParams, (EventRepository) c.provider120.get());
            }
          };
        case 5:
          // Requesting id 5 also builds 6, 7 and 2, and through Mixpanel also 114, 3, 0 and 1.
          // Mixpanel is asked for twice, here and inside case 6, and both requests get the same
          // scoped instance.
          return (T) new AnalyticsFacade((Set<AnalyticsProvider>) c.provider6.get(), (Mixpanel) c.provider7.get(), (PremiumManager) c.provider2.get());
        case 6:
          return (T) AnalyticsModule_ProvideAnalyticsProvidersFactory.provideAnalyticsProviders((FirebaseAnalyticsProvider) c.provider8.get(), (SingularManager) c.provider9.get(), (Mixpanel) c.provider7.get(), (EventTrackerAnalyticsProvider) c.provider10.get());
        case 7:
          return (T) new Mixpanel(context(), (UserRepository) c.provider3.get(), (SettingsDataManager) c.provider0.get(), (PremiumManager) c.provider2.get(), (MrecSurveyManager) c.provider114.get());
        case 8:
          return (T) new FirebaseAnalyticsProvider();
        case 9:
          return (T) new SingularManager(context(), (UserRepository) c.provider3.get());
        case 10:
          return (T) new EventTrackerAnalyticsProvider((EventTrackerSDK) c.provider11.get());
        case 11:
          return (T) EventTrackerSDK.getInstance(context());
        case 12:
          return (T) new WorkerAssistedFactory<FeatureDiscoveryPushWorker>() {
            @Override
            public FeatureDiscoveryPushWorker create(Context appContext, WorkerParameters workerParams) {
              // create() reads provider5 for each worker. If nothing has built the analytics
              // facade before, the first worker built here builds it, along with its whole chain.
              return new FeatureDiscoveryPushWorker(appContext, workerParams, (AnalyticsFacade) c.provider5.get());
            }
          };
        case 13:
          return (T) new ThemeDataManager();
        case 14:
          // The nine ad managers (18, 22, 26, 31, 33 to 37) and AdsDataManager (15) are passed as
          // Lazy, so building AdsHolder does not build them. Each one is built on its Lazy's first
          // get(). Because DoubleCheck.lazy wraps the scoped provider, that is the same instance
          // other callers get. NetworkManager, the analytics facade and the activity tracker, by
          // contrast, are fetched eagerly.
          return (T) new AdsHolder(context(), DoubleCheck.lazy(c.provider18), DoubleCheck.lazy(c.provider22), DoubleCheck.lazy(c.provider26), DoubleCheck.lazy(c.provider31), DoubleCheck.lazy(c.provider33), DoubleCheck.lazy(c.provider34), DoubleCheck.lazy(c.provider35), DoubleCheck.lazy(c.provider36), DoubleCheck.lazy(c.provider37), (PremiumManager) c.provider2.get(), (SettingsDataManager) c.provider0.get(), DoubleCheck.lazy(c.provider15), (NetworkManager) c.provider16.get(), (AnalyticsFacade) c.provider5.get(), (AdActivityTracker) c.provider17.get());
        case 15:
          return (T) new AdsDataManager(context());
        case 16:
          // The coroutine scope is obtained by calling the factory directly rather than through a
          // provider. Since id 16 is scoped, that call happens once per successful build of the
          // NetworkManager.
          return (T) new NetworkManager(context(), DispatcherModule_ProvideCoroutineScopeFactory.provideCoroutineScope());
        case 17:
          return (T) new AdActivityTracker(context());
        case 18:
          // Pulls the SDK (19), ad id config (21), SDK settings (20), user repository (3) and
          // activity tracker (17). AdsHolder holds this manager only through a Lazy, so none of
          // these are built before that Lazy's first get().
          return (T) new AppLovinAdManager(context(), (AppLovinSdk) c.provider19.get(), (AdIdConfig) c.provider21.get(), (AppLovinSdkInitializationConfiguration) c.provider20.get(), (UserRepository) c.provider3.get(), (AdActivityTracker) c.provider17.get());
        case 19:
          return (T) ApplovinAdModule_ProvideAppLovinSdkFactory.provideAppLovinSdk(c.applovinAdModule, context());
        case 20:
          return (T) ApplovinAdModule_ProvidesAppLovinSettingsFactory.providesAppLovinSettings(c.applovinAdModule);
        case 21:
          // The ad id config is always a ProductionAdIdConfig. Because id 21 is scoped, every
          // manager that takes an AdIdConfig (ids 18, 22, 26, 31 and 33 to 37) receives this one
          // instance.
          return (T) new ProductionAdIdConfig();
        case 22:
          return (T) new MrecAdsManager(context(), (AdEventManager) c.provider23.get(), (AdIdSelector) c.provider24.get(), (AdIdConfig) c.provider21.get(), (SettingsDataManager) c.provider0.get(), (LockScreenAdClickGuard) c.provider25.get());
        case 23:
          return (T) new AdEventManager(context(), (AnalyticsFacade) c.provider5.get());
        case 24:
          return (T) new AdIdSelector(context(), (AdsDataManager) c.provider15.get(), (SettingsDataManager) c.provider0.get());
        case 25:
          return (T) new LockScreenAdClickGuard((SettingsDataManager) c.provider0.get(), (AnalyticsFacade) c.provider5.get());
        case 26:
          // Interstitial ads depend on AppHarbrManager (30), which needs the analytics facade. The
          // first interstitial build therefore also builds the analytics chain from id 5 if it is
          // not cached yet.
          return (T) new InterstitialAdManager(context(), (SettingsDataManager) c.provider0.get(), (AdEventManager) c.provider23.get(), (AdDismissTracker) c.provider27.get(), (AdIdConfig) c.provider21.get(), (AppHarbrManager) c.provider30.get());
        case 27:
          // Every ad manager except AppLovinAdManager (18) takes AdEventManager from id 23, as
          // does this tracker, so they all share one event manager.
          return (T) new AdDismissTracker((AdEventManager) c.provider23.get());
        case 28:
          return (T) new WorkerAssistedFactory<ServiceCheckerWorker>() {
            @Override
            public ServiceCheckerWorker create(Context appContext, WorkerParameters workerParams) {
              return new ServiceCheckerWorker(appContext, workerParams, (SettingsDataManager) c.provider0.get());
            }
          };
        case 29:
          return (T) new WorkerAssistedFactory<StoreUsageStatsWorker>() {
            @Override
            public StoreUsageStatsWorker create(Context appContext, WorkerParameters workerParams) {
              // Like the other worker factories, it looks up ids 58 and 60 on each create(). Both
              // are scoped, so every worker shares one UsageStatsRepoImpl and one
              // UsageStatsSource.
              return new StoreUsageStatsWorker(appContext, workerParams, (UsageStatsRepository) c.provider58.get(), (UsageStatsSource) c.provider60.get());
            }
          };
        case 30:
          return (T) new AppHarbrManager(context(), (AnalyticsFacade) c.provider5.get());
        case 31:
          return (T) new InterstitialLockScreenAdManager(context(), (SettingsDataManager) c.provider0.get(), (AdEventManager) c.provider23.get(), (AdDismissTracker) c.provider27.get(), (AdIdSelector) c.provider24.get(), (AdIdConfig) c.provider21.get(), (AppHarbrManager) c.provider30.get(), (LockScreenInterstitialRetryManager) c.provider32.get());
        case 32:
          return (T) new LockScreenInterstitialRetryManager();
        case 33:
          return (T) new RewardedAdManager(context(), (AdEventManager) c.provider23.get(), (AdDismissTracker) c.provider27.get(), (AdIdConfig) c.provider21.get(), (SettingsDataManager) c.provider0.get());
        case 34:
          return (T) new BannerAdsManager(context(), (AdEventManager) c.provider23.get(), (AdIdSelector) c.provider24.get(), (AdIdConfig) c.provider21.get(), (LockScreenAdClickGuard) c.provider25.get());
        case 35:
          return (T) new BannerTopAdsManager(context(), (AdEventManager) c.provider23.get(), (AdIdConfig) c.provider21.get(), (LockScreenAdClickGuard) c.provider25.get());
        case 36:
          return (T) new NativeAdsManager(context(), (AdEventManager) c.provider23.get(), (AdIdConfig) c.provider21.get());
        case 37:
          return (T) new AppOpenAdsManager(context(), (AdEventManager) c.provider23.get(), (AdDismissTracker) c.provider27.get(), (AdIdConfig) c.provider21.get());
        case 38:
          return (T) new BiometricUtil();
        case 39:
          return (T) new RevenueCatManager(context(), (UserRepository) c.provider3.get(), (SettingsDataManager) c.provider0.get(), (PremiumManager) c.provider2.get(), (AnalyticsFacade) c.provider5.get());
        case 40:
          return (T) new LockScreenInterstitialEligibilityManager((SettingsDataManager) c.provider0.get(), (AdsDataManager) c.provider15.get());
        case 41:
          // Reads the DAO from the shared AppblockRMDB of id 127 on each build. Whichever
          // blocked-apps use case (41, 138 or 139) is built first causes that database to be
          // created.
          return (T) new GetAllBlockedAppsUseCase(((AppblockRMDB) c.provider127.get()).getBlockedAppDao());
        case 42:
          return (T) new UserAcquisitionManager(context(), (SingularRepository) c.provider43.get(), (SettingsDataManager) c.provider0.get(), (AnalyticsFacade) c.provider5.get());
        case 43:
          // The SingularApiService comes from id 121, which is itself built from a direct
          // provideRetrofit() call on the network module.
          return (T) new SingularRepository((SingularApiService) c.provider121.get(), (UserRepository) c.provider3.get());
        case 44:
          return (T) new HarnessFeatureFlags((HarnessFlagsStore) c.provider45.get());
        case 45:
          // The IO dispatcher comes from a direct factory call, as in id 53. HarnessFeatureFlags
          // (44) and HarnessFlagsSyncManager (110) both receive this same store instance, because
          // id 45 is scoped.
          return (T) new HarnessFlagsStore(context(), (Gson) c.provider46.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
        case 46:
          return (T) new Gson();
        case 47:
          return (T) new BatteryCopyVariantExperiment((SettingsDataManager) c.provider0.get());
        case 48:
          return (T) new PostInterstitialPaywallManager((PremiumManager) c.provider2.get(), (SettingsDataManager) c.provider0.get());
        case 49:
          return (T) new GarreTiaInitializer(context(), (UserRepository) c.provider3.get(), (SettingsDataManager) c.provider0.get(), (AnalyticsFacade) c.provider5.get());
        case 50:
          // The widest build here: eighteen arguments, seventeen of them from providers, all
          // fetched eagerly. The first request for id 50, also made by ids 52 and 113, builds
          // every one of them and their chains. That includes AdsHolder (14) but not the ad
          // managers AdsHolder holds lazily.
          return (T) new LockOverlayController(context(), (SettingsDataManager) c.provider0.get(), (PremiumManager) c.provider2.get(), (ThemeDataManager) c.provider13.get(), (AnalyticsFacade) c.provider5.get(), (AdsHolder) c.provider14.get(), (ScreenConfigManager) c.provider51.get(), (MrecSurveyManager) c.provider114.get(), (IntruderRepository) c.provider57.get(), (ServiceNotificationBuilder) c.provider115.get(), (ServiceStateHolder) c.provider92.get(), (PackageInfoProvider) c.provider116.get(), (RateUsPrompter) c.provider91.get(), (AppForegroundObservable) c.provider117.get(), (PromoTracker) c.provider88.get(), (LockDependencies) c.provider89.get(), (OverlayBypassGuard) c.provider90.get(), (RewardSystemRepository) c.provider66.get());
        case 51:
          return (T) new ScreenConfigManager((PremiumManager) c.provider2.get(), (AdsHolder) c.provider14.get(), (SettingsDataManager) c.provider0.get());
        case 52:
          // Gets the same scoped LockOverlayController (50) that LockScreenManager (113) receives.
          return (T) new ZalveTroManager(context(), (ZalveTroUseCases) c.provider119.get(), (AdsHolder) c.provider14.get(), (AnalyticsFacade) c.provider5.get(), (LockOverlayController) c.provider50.get(), (SettingsDataManager) c.provider0.get());
        case 53:
          return (T) new ZendeskSupportRepository(DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), (PremiumManager) c.provider2.get(), (UserRepository) c.provider3.get());
        case 54:
          // The AppDatabaseModule is created in this class's field initializer. Ids 55, 56, 58, 59
          // and 100 take the database only through provider54, so all of them work on one
          // AppDatabase.
          return (T) c.appDatabaseModule.provideAppDatabase(application());
        case 55:
          return (T) c.appDatabaseModule.provideLockedAppDao((AppDatabase) c.provider54.get());
        case 56:
          return (T) c.appDatabaseModule.provideIntruderDao((AppDatabase) c.provider54.get());
        case 57:
          return (T) c.appDatabaseModule.provideIntruderRepository((IntruderDao) c.provider56.get());
        case 58:
          return (T) new UsageStatsRepoImpl(((AppDatabase) c.provider54.get()).getStatsDao());
        case 59:
          return (T) ((AppDatabase) c.provider54.get()).getThemeDao();
        case 60:
          return (T) new UsageStatsSource(context());
        case 61:
          // The locked-app DAO (55) and the usage-stats repository (58) both rest on the one
          // AppDatabase of id 54.
          return (T) new LockedAppsSyncCallback((LockedAppDao) c.provider55.get(), (UsageStatsRepository) c.provider58.get(), (UsageStatsSource) c.provider60.get());
        case 62:
          return (T) new DaoHolder((RoomQueryHolderFive) c.provider63.get());
        case 63:
          // RoomQueryHolderFive and AppRepository (96) both take the EvraRiaDatabase of id 123.
          // That database object is created once per component, however many of these are built.
          return (T) new RoomQueryHolderFive((EvraRiaDatabase) c.provider123.get());
        case 64:
          return (T) new DaoRepository((EventDao) c.provider59.get());
        case 65:
          // AppContentApi comes from id 122, which is built from a direct provideRetrofit() call.
          // Only the holder wrapped around it is cached by provider65.
          return (T) new ApiServiceHolder((AppContentApi) c.provider122.get());
        case 66:
          return (T) new RewardSystemRepository((SettingsDataManager) c.provider0.get());
        case 67:
          return (T) new NotificationFlowChecker((SettingsDataManager) c.provider0.get());
        case 68:
          return (T) CleanerModule_ProvideDiskStatsCalculatorFactory.provideDiskStatsCalculator(context());
        case 69:
          // Calls the component's duplicate methods, not providers, so each of the managers at 69
          // to 71 gets its own use-case objects; see duplicateListProvider() for the count.
          return (T) AppModule_ProvideDuplicateFileManagerFactory.provideDuplicateFileManager(context(), c.deleteDuplicateUseCase(), c.getDuplicateUseCase(), c.duplicateListProvider());
        case 70:
          return (T) AppModule_ProvideDuplicatePhotoManagerFactory.provideDuplicatePhotoManager(context(), c.deleteDuplicateUseCase(), c.getDuplicateUseCase(), c.duplicateListProvider());
        case 71:
          return (T) AppModule_ProvideDuplicateVideoManagerFactory.provideDuplicateVideoManager(context(), c.deleteDuplicateUseCase(), c.getDuplicateUseCase(), c.duplicateListProvider());
        case 72:
          return (T) DatabaseModule_ProvideAppDatabaseFactory.provideAppDatabase(c.duplicateDatabaseModule, application());
        case 73:
          // Builds new delete and get use cases inline, while the similar-photo provider (74)
          // builds its own insert and get ones. That makes four use cases in total, all asking
          // provider75 and sharing one SimilarPhotoRepository.
          return (T) tr.com.sytavex.grooz.cleaner.features.similar.di.AppModule.INSTANCE.provideSimilarPhotoManager(context(), (SimilarPhotoProvider) c.provider74.get(), new DeleteSimilarPhotoUseCase((SimilarPhotoRepository) c.provider75.get()), new GetSimilarPhotoUseCase((SimilarPhotoRepository) c.provider75.get()));
        case 74:
          return (T) tr.com.sytavex.grooz.cleaner.features.similar.di.AppModule.INSTANCE.provideSimilarPhotoProvider(context(), new InsertSimilarPhotoUseCase((SimilarPhotoRepository) c.provider75.get()), new GetSimilarPhotoUseCase((SimilarPhotoRepository) c.provider75.get()));
        case 75:
          return (T) c.similarPhotoDatabaseModule.provideSimilarPhotoRepository((SimilarPhotoDatabase) c.provider76.get());
        case 76:
          return (T) c.similarPhotoDatabaseModule.provideSimilarPhotoDatabase(application());
        case 77:
          // Asks provider78 three times in one build, and DoubleCheck returns the same
          // BlurryRepository each time. The first of these requests also builds the RMDatabase
          // from id 79.
          return (T) BlurryModule_ProvideScannerFactory.provideScanner(context(), new GetBlurry((BlurryRepository) c.provider78.get()), new InsertBlurryModels((BlurryRepository) c.provider78.get()), new DeleteBlurryModels((BlurryRepository) c.provider78.get()));
        case 78:
          return (T) BlurryDatabaseModule_ProvideBlurryDBFactory.provideBlurryDB(c.blurryDatabaseModule, (RMDatabase) c.provider79.get());
        case 79:
          return (T) BlurryDatabaseModule_ProvideAppDatabaseFactory.provideAppDatabase(c.blurryDatabaseModule, application());
        case 80:
          // Modules reached through a static INSTANCE (here and in 73, 74, 81 to 83 and 107) are
          // not stored on the component and are not constructor parameters.
          return (T) tr.com.sytavex.grooz.cleaner.features.apk_scanner.di.AppModule.INSTANCE.provideApkFileScanner(context());
        case 81:
          return (T) tr.com.sytavex.grooz.cleaner.features.big_files.di.AppModule.INSTANCE.provideScanner(context());
        case 82:
          return (T) tr.com.sytavex.grooz.cleaner.features.screenshot.di.AppModule.INSTANCE.provideScanner(context());
        case 83:
          return (T) tr.com.sytavex.grooz.cleaner.features.tempfile.di.AppModule.INSTANCE.provideScanner(context());
        case 84:
          return (T) CompressModule_ProvideImageCompressorFactory.provideImageCompressor(context());
        case 85:
          return (T) CompressModule_ProvideVideoCompressorFactory.provideVideoCompressor(context());
        case 86:
          return (T) CompressModule_ProvideMediaFinderFactory.provideMediaFinder(context());
        case 87:
          return (T) c.commonAppModule.provideCommonDataManager(context());
        case 88:
          return (T) new PromoTracker(context(), (SettingsDataManager) c.provider0.get(), (AnalyticsFacade) c.provider5.get(), (PremiumManager) c.provider2.get());
        case 89:
          // Fetches LockScreenInterstitialEligibilityManager (40) and AdsDataManager (15) eagerly.
          // AdsHolder receives id 15 only lazily, so building id 89 is enough to build it.
          return (T) new LockDependencies((SettingsDataManager) c.provider0.get(), (PremiumManager) c.provider2.get(), (AdsHolder) c.provider14.get(), (AdsDataManager) c.provider15.get(), (LockScreenInterstitialEligibilityManager) c.provider40.get());
        case 90:
          return (T) new OverlayBypassGuard(context(), (AppForegroundObservable) c.provider117.get(), (AnalyticsFacade) c.provider5.get());
        case 91:
          return (T) new RateUsPrompter((SettingsDataManager) c.provider0.get());
        case 92:
          return (T) new ServiceStateHolder();
        case 93:
          return (T) new BookmarkRepositoryImpl((BookmarkDao) c.provider124.get());
        case 94:
          return (T) new HistoryRepositoryImpl((HistoryDao) c.provider125.get());
        case 95:
          return (T) new BrowserSharedManager(context());
        case 96:
          // The cast requires getAlbumDao() to return an AlbumDao_Impl. Any other DAO class would
          // throw ClassCastException here when id 96 is first built.
          return (T) new AppRepository((AlbumDao_Impl) ((EvraRiaDatabase) c.provider123.get()).getAlbumDao());
        case 97:
          return (T) new VaultPreferences(context());
        case 98:
          // The RaffleApi service is created here from a direct provideRetrofit() call, not from a
          // binding. Only the ClientHolder wrapped around it is cached by provider98.
          return (T) new ClientHolder(c.networkModule.provideRetrofit().create(RaffleApi.class));
        case 99:
          return (T) new ItemSettingsDetailListProviderImpl(context());
        case 100:
          // provider54 is read twice, once for the notification DAO and once for the locked-app
          // DAO. DoubleCheck returns the same AppDatabase both times, so both DAOs come from one
          // database. The repository is built inline, so only the NotificationUseCases object is
          // cached.
          return (T) new NotificationUseCases(new NotificationRepository(((AppDatabase) c.provider54.get()).getNotificationDao(), ((AppDatabase) c.provider54.get()).getLockedAppDao()));
        case 101:
          return (T) new SecurePreferences(context());
        case 102:
          return (T) new OnboardingPaywallManager((PremiumManager) c.provider2.get(), (SettingsDataManager) c.provider0.get(), (AnalyticsFacade) c.provider5.get());
        case 103:
          return (T) new AppOpenPaywallTracker(context(), (PremiumManager) c.provider2.get(), (SettingsDataManager) c.provider0.get());
        case 104:
          return (T) new SettingsHolder((SettingsDataManager) c.provider0.get());
        case 105:
          return (T) new HarnessTargetProvider(context(), (SettingsDataManager) c.provider0.get(), (AdsDataManager) c.provider15.get(), (UserRepository) c.provider3.get());
        case 106:
          // The key is read from AppConfig when id 106 is first built. The scoped interceptor
          // keeps whatever value was passed at that moment.
          return (T) new HarnessApiKeyInterceptor(AppConfig.harnessApiKey);
        case 107:
          // Builds a chain of interceptor (106), then OkHttp client, then Retrofit, then service,
          // through three module calls. Only the first and last steps are cached by providers; the
          // client and Retrofit exist only inside this build.
          return (T) HarnessModule.INSTANCE.provideHarnessApiService(HarnessModule.INSTANCE.provideHarnessRetrofit(HarnessModule.INSTANCE.provideHarnessOkHttpClient((HarnessApiKeyInterceptor) c.provider106.get())));
        case 108:
          return (T) new HarnessUserSyncManager((HarnessTargetProvider) c.provider105.get(), (HarnessApiService) c.provider107.get());
        case 110:
          // The user sync manager (108) and this flags sync manager share one
          // HarnessTargetProvider (105) and one HarnessApiService (107). This one also gets the
          // flags store of id 45.
          return (T) new HarnessFlagsSyncManager((HarnessTargetProvider) c.provider105.get(), (HarnessApiService) c.provider107.get(), (HarnessFlagsStore) c.provider45.get());
        case 112:
          return (T) new app.premium2.PaywallLauncherImpl();
        case 113:
          return (T) new LockScreenManager(context(), (LockOverlayController) c.provider50.get(), (SettingsDataManager) c.provider0.get(), (PremiumManager) c.provider2.get(), (AnalyticsFacade) c.provider5.get(), (AdsHolder) c.provider14.get());
        case 114:
          return (T) new MrecSurveyManager((SettingsDataManager) c.provider0.get());
        case 115:
          return (T) new ServiceNotificationBuilder(context());
        case 116:
          return (T) new PackageInfoProvider(context());
        case 117:
          // A single AppForegroundObservable is shared by ids 50, 90 and 119, since all three read
          // provider117.
          return (T) new AppForegroundObservable();
        case 118:
          // Resolving the repository first resolves id 72. The duplicate database is therefore
          // created by whichever duplicate method runs first.
          return (T) DatabaseModule_ProvideDuplicateRepositoryFactory.provideDuplicateRepository(c.duplicateDatabaseModule, (DuplicateDatabase) c.provider72.get());
        case 119:
          // provider41 is uncached, but id 119 is scoped. ZalveTroUseCases is built once, so the
          // GetAllBlockedAppsUseCase inside it is the one made at that time, while other readers
          // of provider41 each get a new one.
          return (T) new ZalveTroUseCases((GetAllBlockedAppsUseCase) c.provider41.get(), (AppForegroundObservable) c.provider117.get());
        case 120:
          return (T) new EventRepository(context());
        case 121:
          // Ids 121 and 122 each make their own provideRetrofit() call. Each id caches only the
          // API service it returns.
          return (T) c.networkModule.provideSingularApiService(c.networkModule.provideRetrofit());
        case 122:
          return (T) c.networkModule.provideAppContentApi(c.networkModule.provideRetrofit());
        case 123:
          // The database is built directly with Room under a fixed file name. Because id 123 is
          // scoped, one database object exists per component. Id 127 follows the same pattern for
          // AppblockRMDB.
          return (T) Room.databaseBuilder(context(), EvraRiaDatabase.class, "evrariadatabase").build();
        case 124:
          return (T) c.browserDatabaseModule.provideBookmarkDao((BrowserDatabase) c.provider126.get());
        case 125:
          return (T) c.browserDatabaseModule.provideHistoryDao((BrowserDatabase) c.provider126.get());
        case 126:
          return (T) c.browserDatabaseModule.provideBrowserDatabase(application());
        case 127:
          return (T) Room.databaseBuilder(context(), AppblockRMDB.class, "appblockrmdb").build();
        case 128:
          return (T) new PurchaseManager(context(), (UserRepository) c.provider3.get(), (PremiumManager) c.provider2.get());
        case 138:
          // Like case 41, ids 138 and 139 read the DAO on every build. Each get() returns a new
          // use case over the same AppblockRMDB.
          return (T) new InsertBlockedAppsUseCase(((AppblockRMDB) c.provider127.get()).getBlockedAppDao());
        case 139:
          return (T) new DeleteBlockedAppsUseCase(((AppblockRMDB) c.provider127.get()).getBlockedAppDao());
        default:
          throw new AssertionError(id);
      }
    }
  }
}
