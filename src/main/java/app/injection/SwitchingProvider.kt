/*
 * Maps each integer id from 0 to 50 to the construction of one view model, so one Provider class
 * can serve many view model types. get() switches on the id and, in each branch, pulls
 * dependencies either from providers on the application component (singletonImpl) or from
 * providers on the view model component's appComponent (activityRetainedImpl). Each result is cast
 * to the type the constructor expects and passed by position. Contexts go through
 * checkNotNullFromProvides before use, and a few branches narrow them to an Application. Any id
 * outside 0 to 50 ends in an AssertionError.
 */
package app.injection

import dagger.internal.Provider
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import app.applock.apps.AppsViewModel
import app.mapping.AppLockViewModel
import app.mapping.OnboardingViewModel
import app.mapping.OnboardingRevampViewModel
import app.viewmodel.AlertInIncorrectViewModel
import app.viewmodel.BiometricViewModel
import app.viewmodel.PasswordViewModel
import app.biometric3.BiometricSettingsViewModel
import app.media2.VaultViewModel
import app.data2.DaoHolder
import app.data.ObjectWrapper
import app.remote.api.ApiServiceHolder
import app.secure.ThemeDataManager
import app.repositoryholder.RepositoryHolderA
import app.repositoryholder.RepositoryHolderB
import app.repositoryholder.RepositoryHolderC
import app.repositoryholder.RepositoryHolderD
import app.media.SubtitleExtractorFactory
import app.dispatch7.DelegateHandler
import app.time.UsageStatsSource
import app.reward.source.RewardSystemRepository
import dagger.hilt.android.internal.Contexts
import dagger.internal.Preconditions
import app.permission.PermissionBridgeViewModel
import app.permission.NpsViewModel
import app.garreTia.GarreTiaInitializer
import app.themes.ThemeAssetViewModel
import app.themes.ThemeViewModel
import app.themes.CreateThemeViewModel
import app.notification2.BaseNotificationViewModel
import app.notification2.NotificationListViewModel
import app.notify.HideNotificationViewModel
import app.sync.WeeklyUsageViewModel
import app.midavex.MidaVexViewModel
import app.reward.RewardViewModel
import app.intruder.IntruderListViewModel
import app.intruder.IntruderDetailViewModel
import appsettings.ItemSettingsDetailListProvider
import appsettings.NotificationFlowChecker
import app.adssettings.AdsSettingsViewModel
import applock.tools.ToolsViewModel
import coroutine.state.LockedAppsSyncCallback
import tr.com.sytavex.common.di.DispatcherModule_ProvidesIoDispatcherFactory
import com.jallania.applockpro.features.apps.data.model.AppDataProvider
import com.jallania.applockpro.features.app_usage.domain.repository.UsageStatsRepository
import com.jallania.applockpro.features.intruder.domain.repository.IntruderRepository
import tr.com.sytavex.common.ads.common.AdsHolder
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.data.repository.UserRepository
import tr.com.sytavex.common.premium.PremiumManager
import tr.com.sytavex.common.premium.RevenueCatManager
import tr.com.sytavex.common.utils.BiometricUtil
import tr.com.sytavex.common.utils.NetworkManager
import tr.com.sytavex.grooz.browser.core.data.source.local.database.BrowserSharedManager
import tr.com.sytavex.grooz.browser.core.presentation.viewmodel.BrowserSearchViewModel
import tr.com.sytavex.grooz.browser.core.presentation.viewmodel.BrowserViewModel
import tr.com.sytavex.grooz.browser.features.bookmark.domain.repository.BookmarkRepository
import tr.com.sytavex.grooz.browser.features.bookmark.domain.use_case.DeleteBookmarkUseCase
import tr.com.sytavex.grooz.browser.features.bookmark.domain.use_case.GetAllBookmarkUseCase
import tr.com.sytavex.grooz.browser.features.bookmark.domain.use_case.InsertBookmarkUseCase
import tr.com.sytavex.grooz.browser.features.bookmark.domain.use_case.UpdateBookmarkUseCase
import tr.com.sytavex.grooz.browser.features.bookmark.presentation.viewmodel.BookmarkViewModel
import tr.com.sytavex.grooz.browser.features.history.domain.respoitory.HistoryRepository
import tr.com.sytavex.grooz.browser.features.history.domain.use_case.DeleteHistoryUseCase
import tr.com.sytavex.grooz.browser.features.history.domain.use_case.GetAllHistoryUseCase
import tr.com.sytavex.grooz.browser.features.history.domain.use_case.InsertHistoryUseCase
import tr.com.sytavex.grooz.browser.features.history.presentation.viewmodel.HistoryViewModel
import tr.com.sytavex.grooz.cleaner.features.apk_scanner.data.source.local.ApkFileScanner
import tr.com.sytavex.grooz.cleaner.features.apk_scanner.presentation.viewmodel.ApkScannerViewModel
import tr.com.sytavex.grooz.cleaner.features.big_files.data.source.local.BigFileScanner
import tr.com.sytavex.grooz.cleaner.features.big_files.presentation.viewmodel.BigFilesViewModel
import tr.com.sytavex.grooz.cleaner.features.blurry.data.source.local.BlurryFinder
import tr.com.sytavex.grooz.cleaner.features.blurry.domain.repository.BlurryRepository
import tr.com.sytavex.grooz.cleaner.features.blurry.domain.use_case.DeleteBlurryModels
import tr.com.sytavex.grooz.cleaner.features.blurry.presentation.viewmodel.BlurryViewModel
import tr.com.sytavex.grooz.cleaner.features.compress.data.helper.ImageCompressorHelper
import tr.com.sytavex.grooz.cleaner.features.compress.data.helper.VideoCompressorHelper
import tr.com.sytavex.grooz.cleaner.features.compress.data.source.local.MediaFinder
import tr.com.sytavex.grooz.cleaner.features.compress.presentation.viewmodel.CompressViewModel
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.manager.DuplicateFileManager
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.manager.DuplicatePhotoManager
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.manager.DuplicateVideoManager
import tr.com.sytavex.grooz.cleaner.features.duplicate.presentation.viewmodel.DuplicateViewModel
import tr.com.sytavex.grooz.cleaner.features.main.data.util.DiskStatsCalculator
import tr.com.sytavex.grooz.cleaner.features.main.presentation.viewmodel.CleanerViewModel
import tr.com.sytavex.grooz.cleaner.features.screenshot.data.source.local.ScreenshotFinder
import tr.com.sytavex.grooz.cleaner.features.screenshot.presentation.viewmodel.ScreenshotViewModel
import tr.com.sytavex.grooz.cleaner.features.similar.domain.manager.SimilarPhotoManager
import tr.com.sytavex.grooz.cleaner.features.similar.domain.repository.SimilarPhotoRepository
import tr.com.sytavex.grooz.cleaner.features.similar.domain.use_case.DeleteSimilarPhotoUseCase
import tr.com.sytavex.grooz.cleaner.features.similar.presentation.viewmodel.SimilarPhotoViewModel
import tr.com.sytavex.grooz.cleaner.features.tempfile.data.source.local.TempFileScanner
import tr.com.sytavex.grooz.cleaner.features.tempfile.presentation.viewmodel.TempFileViewModel
import repository.VaultRepository
import app.data.AlertSoundDataSource
import repository.DatabaseProvider
import holder.DbHolder
import app.vault.VaultPreferences
import repository.AppRepository
import query.GetAllBlockedAppsUseCase
import usecase.InsertBlockedAppsUseCase
import usecase.DeleteBlockedAppsUseCase
import blockedapps.BlockedAppsViewModel
import app.client.ClientHolder
import app.raffles.config.RaffleConfig
import ad.bridge.CallbackAdapter
import rewarddetail.RewardDetailViewModel
import reward.RewardJoinViewModel
import chest.ChestViewModel
import paywall2.PaywallViewModel
import gallery.GalleryViewModel
import app.dao.DaoRepository
import usecase.NotificationUseCases
import usagestats.UsageStatsViewModel
import datepicker.DatePickerViewModel
import nps2.NpsSurveyViewModel

/**
 * Builds the view model that belongs to [switchId] from the application and view model components.
 */
class ViewModelSwitchingProvider(
    private val singletonImpl: AppComponent,
    private val activityRetainedImpl: ViewModelComponent,
    private val switchId: Int
) : Provider<Any> {

    /**
     * Nothing is cached here: every call runs a constructor again, so two calls with the same
     * switchId return two distinct view model objects. Whether their dependencies are shared
     * depends only on how the component providers are scoped. The return type is Any, so nothing
     * in this method checks that the id matches the class a caller expects.
     */
    override fun get(): Any {
        // These three locals shadow the constructor properties of the same names, so every use
        // below reads the copies. Because all three properties are vals, the copies always equal
        // the fields.
        val activityRetainedImpl = activityRetainedImpl
        val singletonImpl = singletonImpl
        val switchId = switchId
        // The ids are dense from 0 to 50, and each names exactly one view model class. Renumbering
        // a branch changes which class every provider built with that id returns. An id with no
        // branch reaches else and throws AssertionError carrying the id; for example, switchId 51
        // throws AssertionError(51).
        when (switchId) {
            // Id 0 combines the raw application Context with three blocked-app use cases, all
            // taken from application-component providers.
            0 -> {
                // This is the Context from singletonImpl.application passed unchanged. It is not
                // narrowed to Application, which only ids 1, 2, 3 and 19 do.
                val context2 = ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.application)

                // The return value is discarded and context2 itself is passed on below. This call
                // matters only for the null check checkNotNullFromProvides performs.
                Preconditions.checkNotNullFromProvides(context2)

                // The `as` cast is checked at run time. If the provider returns an object of
                // another type, ClassCastException is thrown here, before the view model exists.
                val getAllBlockedAppsUseCase = singletonImpl.getAllBlockedAppsUseCaseProvider.get() as GetAllBlockedAppsUseCase

                val insertBlockedAppsUseCase = singletonImpl.insertBlockedAppsUseCaseProvider.get() as InsertBlockedAppsUseCase

                val deleteBlockedAppsUseCase = singletonImpl.deleteBlockedAppsUseCaseProvider.get() as DeleteBlockedAppsUseCase

                // The binding is positional: context first, then get-all, insert and delete.
                // Swapping two use cases of different types would not compile, but adding a
                // parameter to the constructor requires updating this call.
                val blockedAppsViewModel = BlockedAppsViewModel(
                    context2,
                    getAllBlockedAppsUseCase,
                    insertBlockedAppsUseCase,
                    deleteBlockedAppsUseCase
                )
                return blockedAppsViewModel
            }

            // Id 1 builds the app.media2 VaultViewModel. daoHolderProvider.get() is called five
            // times, once for VaultRepository, once discarded, and once each for DatabaseProvider,
            // DbHolder and DelegateHandler.
            1 -> {
                // Contexts.getApplication turns the application-component Context into its
                // Application, because this view model takes an Application rather than a plain
                // Context.
                val application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.application))

                // The null check runs after getApplication, so a null context would already have
                // been passed to getApplication before this line.
                Preconditions.checkNotNullFromProvides(application)

                // The vault repository is built over the DaoHolder.
                val localDataSource = VaultRepository(
                    activityRetainedImpl.appComponent.daoHolderProvider.get() as DaoHolder
                )

                // appComponent is the same object as activityRetainedImpl.appComponent used for
                // localDataSource above; the local only shortens the lookups that follow.
                val appComponent = activityRetainedImpl.appComponent

                // The repository is fetched and null-checked here but not passed on.
                appComponent.daoHolderProvider.get() as DaoHolder

                // A new SubtitleExtractorFactory is created on every get() instead of being taken
                // from a provider, so no other view model shares this instance.
                val subtitleExtractorFactory = SubtitleExtractorFactory(2)

                // Arguments in order: the Application, the VaultRepository, the factory, three
                // wrappers each over its own DaoHolder fetch, and analytics last. Whether the
                // DaoHolder fetches return one shared object depends on daoHolderProvider's scope.
                return VaultViewModel(
                    application,
                    localDataSource,
                    subtitleExtractorFactory,
                    DatabaseProvider(
                        appComponent.daoHolderProvider.get() as DaoHolder
                    ),
                    DbHolder(
                        appComponent.daoHolderProvider.get() as DaoHolder
                    ),
                    DelegateHandler(
                        appComponent.daoHolderProvider.get() as DaoHolder
                    ),
                    singletonImpl.analyticsFacadeProvider.get() as AnalyticsFacade
                )
            }

            // Id 2 builds app.vault.VaultViewModel. The name is fully qualified because the
            // unqualified VaultViewModel resolves to the app.media2 import used by id 1.
            2 -> {
                val application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.application))

                // As in id 1, the Application comes from the application component's Context and
                // is null-checked before being passed on.
                Preconditions.checkNotNullFromProvides(application)
                // Nine repository holders are built, each over its own appRepositoryProvider.get()
                // call, with the integer tagged 0, 1 or 2. The order is positional and is not the
                // same in each group: for 0 it runs A, B, D, C; for 1 it runs A, B, C, D; for 2
                // only A is built. Reordering them would hand holders to the wrong constructor
                // parameters without any compile error, because all holders share the same
                // argument shape.
                return app.vault.VaultViewModel(
                    application,
                    singletonImpl.vaultPreferencesProvider.get() as VaultPreferences,
                    RepositoryHolderA(
                        activityRetainedImpl.appComponent.appRepositoryProvider.get() as AppRepository, 0
                    ),
                    RepositoryHolderB(
                        activityRetainedImpl.appComponent.appRepositoryProvider.get() as AppRepository, 0
                    ),
                    RepositoryHolderD(
                        activityRetainedImpl.appComponent.appRepositoryProvider.get() as AppRepository, 0
                    ),
                    RepositoryHolderC(
                        activityRetainedImpl.appComponent.appRepositoryProvider.get() as AppRepository, 0
                    ),
                    RepositoryHolderA(
                        activityRetainedImpl.appComponent.appRepositoryProvider.get() as AppRepository, 1
                    ),
                    RepositoryHolderB(
                        activityRetainedImpl.appComponent.appRepositoryProvider.get() as AppRepository, 1
                    ),
                    RepositoryHolderC(
                        activityRetainedImpl.appComponent.appRepositoryProvider.get() as AppRepository, 1
                    ),
                    RepositoryHolderD(
                        activityRetainedImpl.appComponent.appRepositoryProvider.get() as AppRepository, 1
                    ),
                    RepositoryHolderA(
                        activityRetainedImpl.appComponent.appRepositoryProvider.get() as AppRepository, 2
                    ),
                    singletonImpl.analyticsFacadeProvider.get() as AnalyticsFacade
                )
            }

            // Id 3 builds AlertInIncorrectViewModel from the Application, an AlertSoundDataSource
            // over the view model component's ApiServiceHolder, and three application-component
            // managers.
            3 -> {
                // The suffix in application2 only separates this local from those in other
                // branches; each branch has its own scope, so the name carries no further meaning.
                val application2 = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.application))

                Preconditions.checkNotNullFromProvides(application2)
                // The second argument to AlertSoundDataSource is passed as written. Settings, analytics
                // and theme come from the application component.
                return AlertInIncorrectViewModel(
                    application2,
                    AlertSoundDataSource(
                        ObjectWrapper(activityRetainedImpl.appComponent.apiServiceHolderProvider.get() as ApiServiceHolder),
                        19
                    ),
                    singletonImpl.settingsDataManagerProvider.get() as SettingsDataManager,
                    singletonImpl.analyticsFacadeProvider.get() as AnalyticsFacade,
                    singletonImpl.themeDataManagerProvider.get() as ThemeDataManager
                )
            }

            // Id 4 pairs the application Context with the APK scanner from the application
            // component.
            4 -> {
                val context2 = ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.application)

                Preconditions.checkNotNullFromProvides(context2)

                val apkFileScanner = singletonImpl.apkFileScannerProvider.get() as ApkFileScanner

                // Context comes first and the scanner second, matching the constructor; no other
                // state is passed.
                return ApkScannerViewModel(context2, apkFileScanner)
            }

            // Id 5 builds AppsViewModel from ten dependencies, the largest set here apart from id
            // 2's holders. It uses two separately fetched contexts.
            5 -> {
                // The IO dispatcher comes from a direct static factory call, not from a component
                // provider, so it is obtained again on every get().
                val ioDispatcher = DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher()

                // AppDataProvider is built from the view model component's application context.
                // AppsViewModel below receives the application component's context (context3)
                // instead. Each context goes through checkNotNullFromProvides on its own.
                val context2 = ApplicationContextModule_ProvideContextFactory.provideContext(activityRetainedImpl.appComponent.application)

                Preconditions.checkNotNullFromProvides(context2)

                // A new AppDataProvider is constructed on each call around context2, the view
                // model component's Context. It is not taken from a provider.
                val appDataProvider = AppDataProvider(context2)

                // The next three fetches (sync callback, usage source, usage repository) are all
                // from the application component, in the order the constructor expects them.
                val lockedAppsSyncCallback = singletonImpl.lockedAppsSyncCallbackProvider.get() as LockedAppsSyncCallback

                val usageStatsSource = singletonImpl.usageStatsSourceProvider.get() as UsageStatsSource

                val usageStatsRepository = singletonImpl.usageStatsRepositoryProvider.get() as UsageStatsRepository

                // context3 is fetched from the application component separately from context2, and
                // only context3 reaches AppsViewModel directly.
                val context3 = ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.application)

                Preconditions.checkNotNullFromProvides(context3)

                val settingsDataManager = singletonImpl.settingsDataManagerProvider.get() as SettingsDataManager

                val analyticsFacade = singletonImpl.analyticsFacadeProvider.get() as AnalyticsFacade

                val themeDataManager = singletonImpl.themeDataManagerProvider.get() as ThemeDataManager

                // The reward repository is the last dependency fetched and becomes the tenth and
                // final constructor argument.
                val rewardSystemRepository = singletonImpl.rewardSystemRepositoryProvider.get() as RewardSystemRepository

                // The arguments are positional and follow the fetch order exactly: dispatcher,
                // data provider, callback, usage source, usage repository, context, settings,
                // analytics, theme, reward.
                val appsViewModel = AppsViewModel(
                    ioDispatcher,
                    appDataProvider,
                    lockedAppsSyncCallback,
                    usageStatsSource,
                    usageStatsRepository,
                    context3,
                    settingsDataManager,
                    analyticsFacade,
                    themeDataManager,
                    rewardSystemRepository
                )
                return appsViewModel
            }

            // Id 6 pairs the application Context with the big-file scanner, in the same shape as
            // ids 4, 14, 40 and 46.
            6 -> {
                val context2 = ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.application)

                Preconditions.checkNotNullFromProvides(context2)

                val bigFileScanner = singletonImpl.bigFileScannerProvider.get() as BigFileScanner

                return BigFilesViewModel(context2, bigFileScanner)
            }

            // Id 7 builds BiometricViewModel from the Context plus settings, theme, analytics and
            // biometric utility, in that order.
            7 -> {
                val context2 = ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.application)

                Preconditions.checkNotNullFromProvides(context2)

                val settingsDataManager = singletonImpl.settingsDataManagerProvider.get() as SettingsDataManager

                val themeDataManager = singletonImpl.themeDataManagerProvider.get() as ThemeDataManager

                val analyticsFacade = singletonImpl.analyticsFacadeProvider.get() as AnalyticsFacade

                val biometricUtil = singletonImpl.biometricUtilProvider.get() as BiometricUtil

                // Settings comes before theme here, while id 42 passes theme before settings. Each
                // constructor's own parameter order decides the order.
                return BiometricViewModel(
                    context2,
                    settingsDataManager,
                    themeDataManager,
                    analyticsFacade,
                    biometricUtil
                )
            }

            // Id 8 takes the same five dependencies as id 7, in the same order, plus the AdsHolder
            // as a sixth, last argument.
            8 -> {
                val context2 = ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.application)

                Preconditions.checkNotNullFromProvides(context2)

                val settingsDataManager = singletonImpl.settingsDataManagerProvider.get() as SettingsDataManager

                val themeDataManager = singletonImpl.themeDataManagerProvider.get() as ThemeDataManager

                val analyticsFacade = singletonImpl.analyticsFacadeProvider.get() as AnalyticsFacade

                val biometricUtil = singletonImpl.biometricUtilProvider.get() as BiometricUtil

                val adsHolder = singletonImpl.adsHolderProvider.get() as AdsHolder

                return BiometricSettingsViewModel(
                    context2,
                    settingsDataManager,
                    themeDataManager,
                    analyticsFacade,
                    biometricUtil,
                    adsHolder
                )
            }

            // Id 9 builds BlurryViewModel. blurryRepositoryProvider.get() is called twice: once
            // wrapped in DeleteBlurryModels and once passed directly.
            9 -> {
                val context2 = ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.application)

                Preconditions.checkNotNullFromProvides(context2)

                val blurryFinder = singletonImpl.blurryFinderProvider.get() as BlurryFinder

                // The delete use case receives its own repository fetch. It shares an object with
                // blurryRepository on the next line only if the provider is scoped to return one
                // instance.
                val deleteBlurryModels = DeleteBlurryModels(singletonImpl.blurryRepositoryProvider.get() as BlurryRepository)

                val blurryRepository = singletonImpl.blurryRepositoryProvider.get() as BlurryRepository

                val blurryViewModel = BlurryViewModel(
                    context2,
                    blurryFinder,
                    deleteBlurryModels,
                    blurryRepository
                )
                return blurryViewModel
            }

            // Id 10 builds the four bookmark use cases, each over a separate
            // bookmarkRepositoryProvider.get() call on the view model component.
            10 -> {
                val getAllBookmarkUseCase = GetAllBookmarkUseCase(
                    activityRetainedImpl.appComponent.bookmarkRepositoryProvider.get() as BookmarkRepository
                )

                val insertBookmarkUseCase = InsertBookmarkUseCase(
                    activityRetainedImpl.appComponent.bookmarkRepositoryProvider.get() as BookmarkRepository
                )

                val deleteBookmarkUseCase = DeleteBookmarkUseCase(
                    activityRetainedImpl.appComponent.bookmarkRepositoryProvider.get() as BookmarkRepository
                )

                val updateBookmarkUseCase = UpdateBookmarkUseCase(
                    activityRetainedImpl.appComponent.bookmarkRepositoryProvider.get() as BookmarkRepository
                )

                // The arguments run get-all, insert, delete, update. They match the construction
                // order above and the constructor's parameter order.
                return BookmarkViewModel(
                    getAllBookmarkUseCase, insertBookmarkUseCase, deleteBookmarkUseCase, updateBookmarkUseCase
                )
            }

            // Id 11 mixes sources: the browser shared manager and analytics come from the
            // application component, while the bookmark and history repositories come from the
            // view model component.
            11 -> {
                // Seven arguments are passed: manager, analytics, insert/delete/get-all bookmark
                // use cases, then insert/delete history use cases. There is no update-bookmark or
                // get-all-history use case here, unlike ids 10 and 20.
                val browserSearchViewModel = BrowserSearchViewModel(
                    singletonImpl.browserSharedManagerProvider.get() as BrowserSharedManager,
                    singletonImpl.analyticsFacadeProvider.get() as AnalyticsFacade,
                    InsertBookmarkUseCase(
                        activityRetainedImpl.appComponent.bookmarkRepositoryProvider.get() as BookmarkRepository
                    ),
                    DeleteBookmarkUseCase(
                        activityRetainedImpl.appComponent.bookmarkRepositoryProvider.get() as BookmarkRepository
                    ),
                    GetAllBookmarkUseCase(
                        activityRetainedImpl.appComponent.bookmarkRepositoryProvider.get() as BookmarkRepository
                    ),
                    InsertHistoryUseCase(
                        activityRetainedImpl.appComponent.historyRepositoryProvider.get() as HistoryRepository
                    ),
                    DeleteHistoryUseCase(
                        activityRetainedImpl.appComponent.historyRepositoryProvider.get() as HistoryRepository
                    )
                )
                return browserSearchViewModel
            }

            // Id 12 needs no dependencies; the constructor takes no arguments, so nothing from
            // either component is touched.
            12 -> {
                return BrowserViewModel()
            }

            // Id 13 builds AdsSettingsViewModel with id 8's dependency list minus the biometric
            // utility: Context, settings, theme, analytics, ads.
            13 -> {
                val context2 = ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.application)

                Preconditions.checkNotNullFromProvides(context2)

                val settingsDataManager = singletonImpl.settingsDataManagerProvider.get() as SettingsDataManager

                val themeDataManager = singletonImpl.themeDataManagerProvider.get() as ThemeDataManager

                val analyticsFacade = singletonImpl.analyticsFacadeProvider.get() as AnalyticsFacade

                val adsHolder = singletonImpl.adsHolderProvider.get() as AdsHolder

                return AdsSettingsViewModel(
                    context2,
                    settingsDataManager,
                    themeDataManager,
                    analyticsFacade,
                    adsHolder
                )
            }

            // Id 14 pairs the application Context with the disk statistics calculator.
            14 -> {
                val context2 = ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.application)

                Preconditions.checkNotNullFromProvides(context2)

                val diskStatsCalculator = singletonImpl.diskStatsCalculatorProvider.get() as DiskStatsCalculator

                return CleanerViewModel(context2, diskStatsCalculator)
            }

            // Id 15 fetches the two compressor helpers and the media finder before the Context. A
            // null Context is therefore detected only after those three providers have been
            // called.
            15 -> {
                val imageCompressorHelper = singletonImpl.imageCompressorHelperProvider.get() as ImageCompressorHelper

                val videoCompressorHelper = singletonImpl.videoCompressorHelperProvider.get() as VideoCompressorHelper

                val mediaFinder = singletonImpl.mediaFinderProvider.get() as MediaFinder

                val context2 = ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.application)

                Preconditions.checkNotNullFromProvides(context2)

                val premiumManager = singletonImpl.premiumManagerProvider.get() as PremiumManager

                // The Context is the fourth argument here, not the first as in most branches,
                // because the parameter order follows this constructor.
                return CompressViewModel(
                    imageCompressorHelper,
                    videoCompressorHelper,
                    mediaFinder,
                    context2,
                    premiumManager
                )
            }

            // Id 16 builds ThemeAssetViewModel. As in ids 3 and 17, the view model component's
            // ApiServiceHolder is wrapped in ObjectWrapper rather than passed bare.
            16 -> {
                val context2 = ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.application)

                Preconditions.checkNotNullFromProvides(context2)

                val themeDataManager = singletonImpl.themeDataManagerProvider.get() as ThemeDataManager

                return ThemeAssetViewModel(
                    context2,
                    themeDataManager,
                    ObjectWrapper(
                        activityRetainedImpl.appComponent.apiServiceHolderProvider.get() as ApiServiceHolder
                    )
                )
            }

            // Id 17 builds theme.download.ThemeViewModel with six arguments.
            17 -> {
                val context2 = ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.application)

                Preconditions.checkNotNullFromProvides(context2)

                // Theme, settings, premium and analytics are fetched in the same order they are
                // passed, after the Context and before the ObjectWrapper.
                val themeDataManager = singletonImpl.themeDataManagerProvider.get() as ThemeDataManager

                val settingsDataManager = singletonImpl.settingsDataManagerProvider.get() as SettingsDataManager

                val premiumManager = singletonImpl.premiumManagerProvider.get() as PremiumManager

                val analyticsFacade = singletonImpl.analyticsFacadeProvider.get() as AnalyticsFacade

                // Fully qualified because the unqualified ThemeViewModel means the app.themes
                // import used by case 47. Case 22 builds CreateThemeViewModel.
                return theme.download.ThemeViewModel(
                    context2,
                    themeDataManager,
                    settingsDataManager,
                    premiumManager,
                    analyticsFacade,
                    ObjectWrapper(
                        activityRetainedImpl.appComponent.apiServiceHolderProvider.get() as ApiServiceHolder
                    )
                )
            }

            // Id 18 builds DuplicateViewModel. Its three duplicate managers for photos, files and
            // videos are passed in that order after the Context.
            18 -> {
                val context2 = ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.application)

                Preconditions.checkNotNullFromProvides(context2)

                val duplicatePhotoManager = singletonImpl.duplicatePhotoManagerProvider.get() as DuplicatePhotoManager

                val duplicateFileManager = singletonImpl.duplicateFileManagerProvider.get() as DuplicateFileManager

                val duplicateVideoManager = singletonImpl.duplicateVideoManagerProvider.get() as DuplicateVideoManager

                return DuplicateViewModel(
                    context2,
                    duplicatePhotoManager,
                    duplicateFileManager,
                    duplicateVideoManager
                )
            }

            // Id 19 builds GalleryViewModel from the Application alone, narrowed from the Context
            // as in ids 1 to 3.
            19 -> {
                val application2 = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.application))

                Preconditions.checkNotNullFromProvides(application2)

                return GalleryViewModel(application2)
            }

            // Id 20 builds two history use cases, each over its own
            // historyRepositoryProvider.get() call. The get-all use case is passed first and the
            // delete use case second.
            20 -> {
                val getAllHistoryUseCase = GetAllHistoryUseCase(
                    activityRetainedImpl.appComponent.historyRepositoryProvider.get() as HistoryRepository
                )

                return HistoryViewModel(
                    getAllHistoryUseCase,
                    DeleteHistoryUseCase(
                        activityRetainedImpl.appComponent.historyRepositoryProvider.get() as HistoryRepository
                    )
                )
            }

            // Id 21 builds IntruderListViewModel from the Context and intruder repository; id 45
            // builds the detail view model from the same two dependencies.
            21 -> {
                val context2 = ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.application)

                Preconditions.checkNotNullFromProvides(context2)

                val intruderRepository = singletonImpl.intruderRepositoryProvider.get() as IntruderRepository

                return IntruderListViewModel(context2, intruderRepository)
            }

            // Id 22 builds CreateThemeViewModel from the Context, the DaoRepository, and the theme
            // and settings managers, in that order.
            22 -> {
                val context2 = ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.application)

                Preconditions.checkNotNullFromProvides(context2)

                val daoRepository = singletonImpl.daoRepositoryProvider.get() as DaoRepository

                val themeDataManager = singletonImpl.themeDataManagerProvider.get() as ThemeDataManager

                val settingsDataManager = singletonImpl.settingsDataManagerProvider.get() as SettingsDataManager

                return CreateThemeViewModel(
                    context2,
                    daoRepository,
                    themeDataManager,
                    settingsDataManager
                )
            }

            // Id 23 fetches analytics before settings but passes settings first. Only the argument
            // list decides the binding, so the fetch order can change freely.
            23 -> {
                val analyticsFacade = singletonImpl.analyticsFacadeProvider.get() as AnalyticsFacade

                val settingsDataManager = singletonImpl.settingsDataManagerProvider.get() as SettingsDataManager

                return NpsViewModel(
                    settingsDataManager,
                    analyticsFacade
                )
            }

            // Id 24 builds WeeklyUsageViewModel from the Context and premium manager only.
            24 -> {
                val context2 = ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.application)

                Preconditions.checkNotNullFromProvides(context2)

                val premiumManager = singletonImpl.premiumManagerProvider.get() as PremiumManager

                return WeeklyUsageViewModel(context2, premiumManager)
            }

            // Id 25 builds BaseNotificationViewModel; id 27 uses the same two dependencies for
            // NotificationListViewModel.
            25 -> {
                val context2 = ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.application)

                Preconditions.checkNotNullFromProvides(context2)

                val notificationUseCases = singletonImpl.notificationUseCasesProvider.get() as NotificationUseCases

                return BaseNotificationViewModel(context2, notificationUseCases)
            }

            // Id 26 builds HideNotificationViewModel from the Context and settings manager.
            26 -> {
                val context2 = ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.application)

                Preconditions.checkNotNullFromProvides(context2)

                val settingsDataManager = singletonImpl.settingsDataManagerProvider.get() as SettingsDataManager

                val hideNotificationViewModel = HideNotificationViewModel(
                    context2,
                    settingsDataManager
                )
                return hideNotificationViewModel
            }

            // Id 27 takes the Context and notification use cases in the same order as id 25.
            27 -> {
                val context2 = ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.application)

                Preconditions.checkNotNullFromProvides(context2)

                val notificationUseCases = singletonImpl.notificationUseCasesProvider.get() as NotificationUseCases

                val notificationListViewModel = NotificationListViewModel(
                    context2,
                    notificationUseCases
                )
                return notificationListViewModel
            }

            // Id 28 follows id 23 exactly: analytics is fetched first, but settings is passed
            // first, to a different class, NpsSurveyViewModel.
            28 -> {
                val analyticsFacade = singletonImpl.analyticsFacadeProvider.get() as AnalyticsFacade

                val settingsDataManager = singletonImpl.settingsDataManagerProvider.get() as SettingsDataManager

                val npsSurveyViewModel = NpsSurveyViewModel(
                    settingsDataManager,
                    analyticsFacade
                )
                return npsSurveyViewModel
            }

            // Id 29 builds AppLockViewModel with four arguments. It reads
            // AppLockViewModel.systemApps before anything else is fetched.
            29 -> {
                // Touches the static field; the value itself is not used.
                val systemApps = AppLockViewModel.systemApps

                // A fresh dispatcher is fetched through the static factory, as in ids 5 and 43.
                val ioDispatcher2 = DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher()

                val context2 = ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.application)

                Preconditions.checkNotNullFromProvides(context2)

                // As in id 5, the view model component's Context feeds a new AppDataProvider,
                // while the application component's Context (context2) goes straight to the view
                // model.
                val context3 = ApplicationContextModule_ProvideContextFactory.provideContext(activityRetainedImpl.appComponent.application)

                Preconditions.checkNotNullFromProvides(context3)

                val appDataProvider2 = AppDataProvider(context3)

                val lockedAppsSyncCallback2 = singletonImpl.lockedAppsSyncCallbackProvider.get() as LockedAppsSyncCallback

                // The order is dispatcher, application-component Context, data provider, sync
                // callback. This is the same leading order as AppsViewModel in id 5, with a
                // shorter list.
                val appLockViewModel = AppLockViewModel(
                    ioDispatcher2,
                    context2,
                    appDataProvider2,
                    lockedAppsSyncCallback2
                )
                return appLockViewModel
            }

            // Id 30 passes settings, biometric utility and analytics inline, so they are fetched
            // in exactly the argument order.
            30 -> {
                val onboardingViewModel = OnboardingViewModel(
                    singletonImpl.settingsDataManagerProvider.get() as SettingsDataManager,
                    singletonImpl.biometricUtilProvider.get() as BiometricUtil,
                    singletonImpl.analyticsFacadeProvider.get() as AnalyticsFacade
                )
                return onboardingViewModel
            }

            // Id 31 mirrors ids 23 and 28: analytics is fetched first, settings is passed first.
            31 -> {
                val analyticsFacade = singletonImpl.analyticsFacadeProvider.get() as AnalyticsFacade

                val settingsDataManager = singletonImpl.settingsDataManagerProvider.get() as SettingsDataManager

                val onboardingRevampViewModel = OnboardingRevampViewModel(
                    settingsDataManager,
                    analyticsFacade
                )
                return onboardingRevampViewModel
            }

            // Id 32 builds app.settings.SettingsViewModel. Three different SettingsViewModel
            // classes are built here (ids 32, 41 and 43), so each is written with its full
            // package.
            32 -> {
                val settingsViewModel = app.settings.SettingsViewModel(
                    singletonImpl.themeDataManagerProvider.get() as ThemeDataManager,
                    singletonImpl.settingsDataManagerProvider.get() as SettingsDataManager,
                    singletonImpl.premiumManagerProvider.get() as PremiumManager
                )
                return settingsViewModel
            }

            // Id 33 pairs the Context with GarreTiaInitializer from the application component.
            33 -> {
                val context2 = ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.application)

                Preconditions.checkNotNullFromProvides(context2)

                val garreTiaInitializer = singletonImpl.garreTiaInitializerProvider.get() as GarreTiaInitializer

                return PermissionBridgeViewModel(context2, garreTiaInitializer)
            }

            // Id 34 builds PaywallViewModel from the Context, analytics, premium manager, the
            // manager after it, and settings, in fetch order.
            34 -> {
                val context2 = ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.application)

                Preconditions.checkNotNullFromProvides(context2)

                val analyticsFacade = singletonImpl.analyticsFacadeProvider.get() as AnalyticsFacade

                val premiumManager = singletonImpl.premiumManagerProvider.get() as PremiumManager

                val revenueCatManager = singletonImpl.revenueCatManagerProvider.get() as RevenueCatManager

                val settingsDataManager = singletonImpl.settingsDataManagerProvider.get() as SettingsDataManager

                return PaywallViewModel(
                    context2,
                    analyticsFacade,
                    premiumManager,
                    revenueCatManager,
                    settingsDataManager
                )
            }

            // Id 35 builds ChestViewModel from the reward repository and analytics. It needs no
            // Context.
            35 -> {
                val rewardSystemRepository = singletonImpl.rewardSystemRepositoryProvider.get() as RewardSystemRepository

                val analyticsFacade = singletonImpl.analyticsFacadeProvider.get() as AnalyticsFacade

                return ChestViewModel(
                    rewardSystemRepository,
                    analyticsFacade
                )
            }

            // Id 36 builds RewardDetailViewModel with seven arguments. The view model component's
            // ClientHolder is fetched twice.
            36 -> {
                val context2 = ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.application)

                Preconditions.checkNotNullFromProvides(context2)

                val rewardSystemRepository = singletonImpl.rewardSystemRepositoryProvider.get() as RewardSystemRepository

                val adsHolder = singletonImpl.adsHolderProvider.get() as AdsHolder

                val networkManager = singletonImpl.networkManagerProvider.get() as NetworkManager

                val objectWrapper = ObjectWrapper(
                    activityRetainedImpl.appComponent.clientHolderProvider.get() as ClientHolder
                )

                // The second ClientHolder fetch goes into CallbackAdapter, while the first is
                // wrapped in ObjectWrapper. The two wrappers share one holder only if
                // clientHolderProvider is scoped.
                val callbackAdapter = CallbackAdapter(
                    activityRetainedImpl.appComponent.clientHolderProvider.get() as ClientHolder
                )

                val analyticsFacade = singletonImpl.analyticsFacadeProvider.get() as AnalyticsFacade

                return RewardDetailViewModel(
                    context2,
                    rewardSystemRepository,
                    adsHolder,
                    networkManager,
                    objectWrapper,
                    callbackAdapter,
                    analyticsFacade
                )
            }

            // Id 37 fetches settings first because settings, not the Context, is RewardViewModel's
            // first parameter.
            37 -> {
                val settingsDataManager = singletonImpl.settingsDataManagerProvider.get() as SettingsDataManager

                val context2 = ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.application)

                Preconditions.checkNotNullFromProvides(context2)

                val rewardSystemRepository = singletonImpl.rewardSystemRepositoryProvider.get() as RewardSystemRepository

                val adsHolder = singletonImpl.adsHolderProvider.get() as AdsHolder

                val networkManager = singletonImpl.networkManagerProvider.get() as NetworkManager

                val analyticsFacade = singletonImpl.analyticsFacadeProvider.get() as AnalyticsFacade

                // The remaining arguments follow the fetch order: Context, reward repository, ads,
                // network, analytics.
                return RewardViewModel(
                    settingsDataManager,
                    context2,
                    rewardSystemRepository,
                    adsHolder,
                    networkManager,
                    analyticsFacade
                )
            }

            // Id 38 builds RewardJoinViewModel. It uses the same ObjectWrapper-over-ClientHolder
            // form as id 36 but has no CallbackAdapter, ads or network manager.
            38 -> {
                val context2 = ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.application)

                Preconditions.checkNotNullFromProvides(context2)

                val rewardSystemRepository = singletonImpl.rewardSystemRepositoryProvider.get() as RewardSystemRepository

                val objectWrapper = ObjectWrapper(
                    activityRetainedImpl.appComponent.clientHolderProvider.get() as ClientHolder
                )

                val analyticsFacade = singletonImpl.analyticsFacadeProvider.get() as AnalyticsFacade

                return RewardJoinViewModel(
                    context2,
                    rewardSystemRepository,
                    objectWrapper,
                    analyticsFacade
                )
            }

            // Id 39 builds MidaVexViewModel from the reward repository, a RaffleConfig, analytics
            // and the saved state.
            39 -> {
                val rewardSystemRepository = singletonImpl.rewardSystemRepositoryProvider.get() as RewardSystemRepository

                // RaffleConfig is built here around the view model component's ClientHolder
                // instead of being requested from a provider.
                val rewardConfig = RaffleConfig(
                    activityRetainedImpl.appComponent.clientHolderProvider.get() as ClientHolder
                )

                val analyticsFacade = singletonImpl.analyticsFacadeProvider.get() as AnalyticsFacade

                // Of all branches, only this one reads savedStateHandle from the view model
                // component, so the handle reaches only MidaVexViewModel.
                val savedStateHandleInstance = activityRetainedImpl.savedStateHandle

                return MidaVexViewModel(
                    rewardSystemRepository,
                    rewardConfig,
                    analyticsFacade,
                    savedStateHandleInstance
                )
            }

            // Id 40 pairs the Context with the screenshot finder.
            40 -> {
                val context2 = ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.application)

                Preconditions.checkNotNullFromProvides(context2)

                val screenshotFinder = singletonImpl.screenshotFinderProvider.get() as ScreenshotFinder

                return ScreenshotViewModel(context2, screenshotFinder)
            }

            // Id 41 builds app.viewmodel.SettingsViewModel with no Context. The order is settings,
            // analytics, theme, and the item settings list provider.
            41 -> {
                val settingsDataManager = singletonImpl.settingsDataManagerProvider.get() as SettingsDataManager

                val analyticsFacade = singletonImpl.analyticsFacadeProvider.get() as AnalyticsFacade

                val themeDataManager = singletonImpl.themeDataManagerProvider.get() as ThemeDataManager

                val itemSettingsDetailListProvider = singletonImpl.itemSettingsDetailListProviderProvider.get() as ItemSettingsDetailListProvider

                return app.viewmodel.SettingsViewModel(
                    settingsDataManager,
                    analyticsFacade,
                    themeDataManager,
                    itemSettingsDetailListProvider
                )
            }

            // Id 42 passes theme, settings and analytics inline. Theme comes first here, unlike
            // ids 7 and 8.
            42 -> {
                val passwordViewModel = PasswordViewModel(
                    singletonImpl.themeDataManagerProvider.get() as ThemeDataManager,
                    singletonImpl.settingsDataManagerProvider.get() as SettingsDataManager,
                    singletonImpl.analyticsFacadeProvider.get() as AnalyticsFacade
                )
                return passwordViewModel
            }

            // Id 43 builds app.settings3.SettingsViewModel, the largest settings variant, with
            // nine arguments including a fresh IO dispatcher.
            43 -> {
                val ioDispatcher3 = DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher()

                val context2 = ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.application)

                Preconditions.checkNotNullFromProvides(context2)

                val settingsDataManager = singletonImpl.settingsDataManagerProvider.get() as SettingsDataManager

                val themeDataManager = singletonImpl.themeDataManagerProvider.get() as ThemeDataManager

                val analyticsFacade = singletonImpl.analyticsFacadeProvider.get() as AnalyticsFacade

                val notificationFlowChecker = singletonImpl.notificationFlowCheckerProvider.get() as NotificationFlowChecker

                val premiumManager = singletonImpl.premiumManagerProvider.get() as PremiumManager

                val revenueCatManager = singletonImpl.revenueCatManagerProvider.get() as RevenueCatManager

                val userRepository = singletonImpl.userRepositoryProvider.get() as UserRepository

                // The order is dispatcher, Context, settings, theme, analytics, notification flow
                // checker, premium manager, the manager after it, and the user repository,
                // matching the fetch order above.
                val settingsViewModel = app.settings3.SettingsViewModel(
                    ioDispatcher3,
                    context2,
                    settingsDataManager,
                    themeDataManager,
                    analyticsFacade,
                    notificationFlowChecker,
                    premiumManager,
                    revenueCatManager,
                    userRepository
                )
                return settingsViewModel
            }

            // Id 44 builds SimilarPhotoViewModel. The repository is not passed directly; it is
            // wrapped in a new DeleteSimilarPhotoUseCase.
            44 -> {
                val context2 = ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.application)

                Preconditions.checkNotNullFromProvides(context2)

                val similarPhotoManager = singletonImpl.similarPhotoManagerProvider.get() as SimilarPhotoManager

                val similarPhotoRepository = singletonImpl.similarPhotoRepositoryProvider.get() as SimilarPhotoRepository

                return SimilarPhotoViewModel(
                    context2,
                    similarPhotoManager,
                    DeleteSimilarPhotoUseCase(similarPhotoRepository)
                )
            }

            // Id 45 takes the same Context and intruder repository as id 21, but builds
            // IntruderDetailViewModel.
            45 -> {
                val context2 = ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.application)

                Preconditions.checkNotNullFromProvides(context2)

                val intruderRepository = singletonImpl.intruderRepositoryProvider.get() as IntruderRepository

                return IntruderDetailViewModel(context2, intruderRepository)
            }

            // Id 46 pairs the Context with the temp file scanner, in the same shape as ids 4, 6,
            // 14 and 40.
            46 -> {
                val context2 = ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.application)

                Preconditions.checkNotNullFromProvides(context2)

                val tempFileScanner = singletonImpl.tempFileScannerProvider.get() as TempFileScanner

                return TempFileViewModel(context2, tempFileScanner)
            }

            // Id 47 uses the unqualified ThemeViewModel, which resolves to the app.themes import.
            // It takes only the Context, theme and settings, unlike id 17's six arguments.
            47 -> {
                val context2 = ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.application)

                Preconditions.checkNotNullFromProvides(context2)

                val themeDataManager = singletonImpl.themeDataManagerProvider.get() as ThemeDataManager

                val settingsDataManager = singletonImpl.settingsDataManagerProvider.get() as SettingsDataManager

                return ThemeViewModel(
                    context2,
                    themeDataManager,
                    settingsDataManager
                )
            }

            // Id 48 builds ToolsViewModel from the Context alone.
            48 -> {
                val context2 = ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.application)

                Preconditions.checkNotNullFromProvides(context2)

                return ToolsViewModel(context2)
            }

            // Id 49 builds DatePickerViewModel from the usage repository and usage source, in that
            // order.
            49 -> {
                val usageStatsRepository = singletonImpl.usageStatsRepositoryProvider.get() as UsageStatsRepository

                val usageStatsSource = singletonImpl.usageStatsSourceProvider.get() as UsageStatsSource

                return DatePickerViewModel(
                    usageStatsRepository,
                    usageStatsSource
                )
            }

            // Id 50 takes the same two dependencies in the same order as id 49, but builds
            // UsageStatsViewModel. It is the last mapped id; anything higher falls through to the
            // AssertionError.
            50 -> {
                val usageStatsRepository = singletonImpl.usageStatsRepositoryProvider.get() as UsageStatsRepository

                val usageStatsSource = singletonImpl.usageStatsSourceProvider.get() as UsageStatsSource

                return UsageStatsViewModel(
                    usageStatsRepository,
                    usageStatsSource
                )
            }

            else -> throw AssertionError(switchId)
        }
    }
}
