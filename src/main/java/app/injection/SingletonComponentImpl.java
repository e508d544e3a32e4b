package app.injection;

import dagger.internal.Provider;

/**
 * The singleton component's bindings under the names its callers read (the App, the activity
 * and fragment injectors, the view-model switching provider). AppComponent is the one concrete
 * subclass; di.SingletonComponentImpl and injection.AppComponent sit between the two so callers
 * that name the singleton component by either of those see the same object and the same fields.
 * The fields are not final because AppComponent's constructor assigns them.
 */
public abstract class SingletonComponentImpl {
    public Provider adIdConfigProvider;
    public Provider adIdSelectorProvider;
    public Provider adsHolderProvider;
    public Provider adsInitializerProvider;
    public Provider adsManagerProvider;
    public Provider analyticsFacadeProvider;
    public Provider analyticsManagerProvider;
    public Provider animationSettingUpdaterProvider;
    public Provider apiServiceHolderProvider;
    public Provider apiServiceProvider;
    public Provider apkFileScannerProvider;
    public Provider appInitializerProvider;
    public Provider appLifecycleHandlerProvider;
    public Provider appLockManagerProvider;
    public Provider appRepositoryProvider;
    public Provider appStateManagerProvider;
    public Provider appTrackerProvider;
    public Provider appUsageStatsManagerProvider;
    public Provider batteryCopyVariantExperimentProvider;
    public Provider bigFileScannerProvider;
    public Provider billingManagerProvider;
    public Provider biometricUtilProvider;
    public Provider blurryFinderProvider;
    public Provider blurryRepositoryProvider;
    public Provider bookmarkRepositoryProvider;
    public Provider browserSharedManagerProvider;
    public Provider clientHolderProvider;
    public Provider commonDataManagerProvider;
    public Provider consentManagerProvider;
    public Provider crashReporterProvider;
    public Provider daoHolderProvider;
    public Provider daoRepositoryProvider;
    public Provider deleteBlockedAppsUseCaseProvider;
    public Provider diskStatsCalculatorProvider;
    public Provider duplicateFileManagerProvider;
    public Provider duplicatePhotoManagerProvider;
    public Provider duplicateVideoManagerProvider;
    public Provider eventSyncWorkerProvider;
    public Provider featureDiscoveryPushWorkerProvider;
    public Provider fingerprintAuthenticatorProvider;
    public Provider garreTiaInitializerProvider;
    public Provider getAllBlockedAppsUseCaseProvider;
    public Provider harnessFeatureFlagsProvider;
    public Provider historyRepositoryProvider;
    public Provider homeDataSourceProvider;
    public Provider imageCompressorHelperProvider;
    public Provider insertBlockedAppsUseCaseProvider;
    public Provider intruderManagerProvider;
    public Provider intruderRepositoryProvider;
    public Provider itemSettingsDetailListProviderProvider;
    public Provider lockManagerProvider;
    public Provider lockOverlayControllerProvider;
    public Provider lockScreenInterstitialEligibilityManagerProvider;
    public Provider lockedAppsSyncCallbackProvider;
    public Provider mainActivityDelegateProvider;
    public Provider mainActivityHelperProvider;
    public Provider mediaFinderProvider;
    public Provider nativeAdsManagerProvider;
    public Provider networkManagerProvider;
    public Provider notificationDialogShowHandlerProvider;
    public Provider notificationFlowCheckerProvider;
    public Provider notificationManagerProvider;
    public Provider notificationUseCasesProvider;
    public Provider overlayControllerProvider;
    public Provider overlayManagerProvider;
    public Provider paywallConfigProvider;
    public Provider paywallLauncherProvider;
    public Provider paywallTrackerProvider;
    public Provider permissionManagerProvider;
    public Provider postInterstitialPaywallManagerProvider;
    public Provider premiumManagerProvider;
    public Provider pushManagerProvider;
    public Provider remoteConfigProvider;
    public Provider revenueCatManagerProvider;
    public Provider rewardSystemRepositoryProvider;
    public Provider screenConfigManagerProvider;
    public Provider screenshotFinderProvider;
    public Provider serviceCheckerWorkerProvider;
    public Provider serviceManagerProvider;
    public Provider settingsDataManagerProvider;
    public Provider setupManagerProvider;
    public Provider similarPhotoManagerProvider;
    public Provider similarPhotoRepositoryProvider;
    public Provider storeUsageStatsWorkerProvider;
    public Provider tempFileScannerProvider;
    public Provider themeDataManagerProvider;
    public Provider themeManagerProvider;
    public Provider usageStatsRepositoryProvider;
    public Provider usageStatsSourceProvider;
    public Provider userAcquisitionManagerProvider;
    public Provider userIdRepositoryProvider;
    public Provider userRepositoryProvider;
    public Provider vaultPreferencesProvider;
    public Provider videoCompressorHelperProvider;
    public Provider zalveTroManagerProvider;
    public Provider zalveTroServiceProvider;
    public Provider zendeskSupportRepositoryProvider;
}
