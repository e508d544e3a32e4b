/*
 * Injects dependencies into the app's activities once each activity's context becomes available,
 * with one listener class serving many screens. Each instance pairs one activity with an index,
 * and onContextAvailable switches on that index to choose the activity's Hilt_ base class, the
 * component type it casts to and the fields it fills. Most branches reach the AppComponent through
 * ActivityComponentImpl and assign each field from a provider's get(), guarded by the activity's
 * injected flag so the work runs once per instance. One branch sets up the AppCompat delegate
 * instead, and several only mark the activity injected.
 */
package app.dranenia;

import app.garreTia.GarreTiaInitializer;
import app.garreTia.SettingsHolder;
import app.lock.service.ServiceStateHolder;
import app.paywall.AppOpenPaywallTracker;
import app.paywall2.OnboardingPaywallManager;
import app.reward.source.RewardSystemRepository;
import app.secure.ThemeDataManager;
import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;

import app.blocker.home.ZalveTroComponent;
import app.featurediscovery.FeatureDiscoveryPushComponent;
import app.injection.ActivityComponentImpl;
import app.injection.AppComponent;
import app.ralrenor.RalreNorComponent;
import app.offer.shortcut.ShortCutOfferComponent;
import app.onboarding.OnboardingRevampComponent;
import app.overlay.callbacks.FingerPrintComponent;
import app.overlay.callbacks.OverlayComponent;
import app.overlay.callbacks.SecretAnswerComponent;
import app.permission.biometric.BiometricPermissionComponent;
import app.permission.biometric.FakeCrashMessageComponent;
import app.permission.biometric.SetLockComponent;
import app.permission.biometric.ZendeskComponent;
import app.premium2.PremiumComposeComponent;
import app.reward.chest.RewardChestComponent;
import app.reward.detail.RewardDetailComponent;
import app.reward.info.RewardInfoComponent;
import app.reward.join.RewardJoinComponent;
import app.reward.spin.RewardSpinComponent;
import app.evraria.presentation.EvraRiaComponent;
import app.splash.tasks.SplashComponent;
import app.support.ZendeskSupportRepository;
import app.themes.DesignComponent;
import permission.MainComponent;
import permission.PermissionBridgeComponent;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatDelegate;
import dagger.internal.DoubleCheck;

import com.sytavex.zalvetro.features.home.presentation.activity.ZalveTroActivity;
import com.sytavex.zalvetro.features.home.presentation.activity.Hilt_ZalveTroActivity;
import com.sytavex.evraria.core.presentation.activity.Hilt_EvraRiaActivity;
import com.sytavex.evraria.core.presentation.activity.EvraRiaActivity;
import com.jallania.applockpro.core.common.singular.UserAcquisitionManager;
import com.jallania.applockpro.features.feature_discovery_push.trampoline.FeatureDiscoveryPushTrampolineActivity;
import com.jallania.applockpro.features.feature_discovery_push.trampoline.Hilt_FeatureDiscoveryPushTrampolineActivity;
import com.jallania.applockpro.features.intruder.domain.repository.IntruderRepository;
import com.jallania.applockpro.features.main.presentation.activity.Hilt_MainActivity;
import com.jallania.applockpro.features.main.presentation.activity.Hilt_PermissionBridgeActivity;
import com.jallania.applockpro.features.main.presentation.activity.MainActivity;
import com.jallania.applockpro.features.main.presentation.activity.PermissionBridgeActivity;
import com.jallania.applockpro.features.notification_security.presentation.activity.Hilt_RalreNorActivity;
import com.jallania.applockpro.features.notification_security.presentation.activity.RalreNorActivity;
import com.jallania.applockpro.features.offer.activity.Hilt_ShortCutOfferActivity;
import com.jallania.applockpro.features.offer.activity.ShortCutOfferActivity;
import com.jallania.applockpro.features.onboarding_revamp.Hilt_OnboardingRevampActivity;
import com.jallania.applockpro.features.onboarding_revamp.OnboardingRevampActivity;
import com.jallania.applockpro.features.overlay.new_overlay.provider.ScreenConfigManager;
import com.jallania.applockpro.features.overlay.presentation.ui.activity.FingerPrintActivity;
import com.jallania.applockpro.features.overlay.presentation.ui.activity.Hilt_FingerPrintActivity;
import com.jallania.applockpro.features.overlay.presentation.ui.activity.Hilt_OverlayActivity;
import com.jallania.applockpro.features.overlay.presentation.ui.activity.Hilt_SecretAnswerActivity;
import com.jallania.applockpro.features.overlay.presentation.ui.activity.OverlayActivity;
import com.jallania.applockpro.features.overlay.presentation.ui.activity.SecretAnswerActivity;
import com.jallania.applockpro.features.premium_compose.Hilt_PremiumComposeActivity;
import com.jallania.applockpro.features.premium_compose.PremiumComposeActivity;
import com.jallania.applockpro.features.reward.ui.chest.Hilt_RewardChestActivity;
import com.jallania.applockpro.features.reward.ui.detail.Hilt_RewardDetailActivity;
import com.jallania.applockpro.features.reward.ui.info.Hilt_RewardInfoActivity;
import com.jallania.applockpro.features.reward.ui.join.Hilt_RewardJoinActivity;
import com.jallania.applockpro.features.reward.ui.spin.Hilt_RewardSpinActivity;
import com.jallania.applockpro.features.settings.presentation.activity.BiometricPermissionActivity;
import com.jallania.applockpro.features.settings.presentation.activity.FakeCrashMessageActivity;
import com.jallania.applockpro.features.settings.presentation.activity.Hilt_BiometricPermissionActivity;
import com.jallania.applockpro.features.settings.presentation.activity.Hilt_FakeCrashMessageActivity;
import com.jallania.applockpro.features.settings.presentation.activity.Hilt_SetLockActivity;
import com.jallania.applockpro.features.settings.presentation.activity.Hilt_ZendeskActivity;
import com.jallania.applockpro.features.settings.presentation.activity.SetLockActivity;
import com.jallania.applockpro.features.settings.presentation.activity.ZendeskActivity;
import com.jallania.applockpro.features.splash.presentation.ui.Hilt_SplashActivity;
import com.jallania.applockpro.features.splash.presentation.ui.SplashActivity;
import com.jallania.applockpro.features.themes.presentation.activity.Hilt_DesignActivity;
import com.jallania.applockpro.features.welcome.Hilt_WelcomeActivity;
import com.jallania.applockpro.features.welcome.WelcomeActivity;

import tr.com.sytavex.common.ads.common.AdsHolder;
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade;
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager;
import tr.com.sytavex.common.premium.PremiumManager;
import tr.com.sytavex.common.premium.RevenueCatManager;
import tr.com.sytavex.common.utils.BiometricUtil;

/**
 * Implements the AndroidX context-aware callback, so an instance added to a ComponentActivity has
 * onContextAvailable called once that activity's context is available, which happens inside the
 * activity's onCreate.
 */
public final class ActivityInjector implements OnContextAvailableListener {
    /**
     * Selects the branch of onContextAvailable: 0 through 23 each pick one case, and any other
     * value, negative or above 23, falls to the default RewardJoinActivity branch. It is final and
     * set only in the constructor, so a given listener always runs the same branch.
     */
    public final int switching_field;
    /**
     * The activity to act on; every branch casts it to a concrete type, so it must be an instance
     * of the class its index expects or the cast throws ClassCastException.
     */
    public final ComponentActivity activity;

    /**
     * Stores both values as given, with no check that the index matches the activity; a mismatch
     * only shows up as a ClassCastException when the callback fires. Example: new
     * ActivityInjector(activity, 10) with a MainActivity later fills MainActivity's ten fields.
     */
    public ActivityInjector(ComponentActivity componentActivity, int i5) {
        this.switching_field = i5;
        this.activity = componentActivity;
    }

    /**
     * The Context argument is never read; every branch works from the stored activity. Each
     * injecting branch keeps one order: cast, test injected, set injected to true, then fetch the
     * component and assign fields, so if a provider's get() throws part way the flag is already
     * set and a later call does not retry.
     */
    @Override
    public final void onContextAvailable(Context it) {
        switch (this.switching_field) {
            case 0: {
                // Index 0 needs a WelcomeActivity, which gets analytics and settings. Its
                // component is cast to ContextProvider, where other branches use a type named
                // after their screen; in every branch it is then cast to ActivityComponentImpl, so
                // the object must be that class.
                Hilt_WelcomeActivity this_ = (Hilt_WelcomeActivity) this.activity;
                // Testing and then setting injected limits the field assignments to the first
                // dispatch on this activity instance; any later dispatch returns straight away.
                if (!this_.injected) {
                    this_.injected = true;
                    ContextProvider contextProvider = (ContextProvider) this_.generatedComponent();
                    WelcomeActivity welcomeActivity = (WelcomeActivity) this_;
                    // singletonComponent is the AppComponent held by ActivityComponentImpl; every
                    // field assigned in this switch is read from its providers, not from the
                    // activity-level component.
                    AppComponent appComponent = ((ActivityComponentImpl) contextProvider).singletonComponent;
                    welcomeActivity.analyticsFacade = (AnalyticsFacade) appComponent.analyticsFacadeProvider.get();
                    welcomeActivity.settingsDataManager = (SettingsDataManager) appComponent.settingsDataManagerProvider.get();
                }
                return;
            }
            case 1: {
                // Index 1, RewardSpinActivity: the branch marks the activity injected and fetches
                // its component but assigns no field.
                Hilt_RewardSpinActivity this_2 = (Hilt_RewardSpinActivity) this.activity;
                if (!this_2.injected) {
                    this_2.injected = true;
                    RewardSpinComponent rewardSpinComponent = (RewardSpinComponent) this_2.generatedComponent();
                }
                return;
            }
            case 2: {
                // Index 2, BiometricPermissionActivity, gets five fields in this order: settings,
                // analytics, biometric utility, onboarding paywall manager and theme manager.
                Hilt_BiometricPermissionActivity this_3 = (Hilt_BiometricPermissionActivity) this.activity;
                if (!this_3.injected) {
                    this_3.injected = true;
                    BiometricPermissionComponent biometricPermissionComponent = (BiometricPermissionComponent) this_3.generatedComponent();
                    BiometricPermissionActivity biometricPermissionActivity = (BiometricPermissionActivity) this_3;
                    AppComponent appComponent = ((ActivityComponentImpl) biometricPermissionComponent).singletonComponent;
                    biometricPermissionActivity.settingsDataManager = (SettingsDataManager) appComponent.settingsDataManagerProvider.get();
                    biometricPermissionActivity.analyticsFacade = (AnalyticsFacade) appComponent.analyticsFacadeProvider.get();
                    biometricPermissionActivity.biometricUtil = (BiometricUtil) appComponent.biometricUtilProvider.get();
                    biometricPermissionActivity.onboardingPaywallManager = (OnboardingPaywallManager) appComponent.onboardingPaywallManagerProvider.get();
                    biometricPermissionActivity.themeDataManager = (ThemeDataManager) appComponent.themeDataManagerProvider.get();
                }
                return;
            }
            case 3: {
                // Index 3, FakeCrashMessageActivity, gets only settings and analytics, read in
                // that order.
                Hilt_FakeCrashMessageActivity this_4 = (Hilt_FakeCrashMessageActivity) this.activity;
                if (!this_4.injected) {
                    this_4.injected = true;
                    FakeCrashMessageComponent fakeCrashMessageComponent = (FakeCrashMessageComponent) this_4.generatedComponent();
                    FakeCrashMessageActivity fakeCrashMessageActivity = (FakeCrashMessageActivity) this_4;
                    AppComponent appComponent = ((ActivityComponentImpl) fakeCrashMessageComponent).singletonComponent;
                    fakeCrashMessageActivity.settingsDataManager = (SettingsDataManager) appComponent.settingsDataManagerProvider.get();
                    fakeCrashMessageActivity.analyticsFacade = (AnalyticsFacade) appComponent.analyticsFacadeProvider.get();
                }
                return;
            }
            case 4: {
                // Index 4 needs a SetLockActivity. It takes the same settings, analytics,
                // biometric and setup fields as index 2, but no theme manager.
                Hilt_SetLockActivity this_5 = (Hilt_SetLockActivity) this.activity;
                if (!this_5.injected) {
                    this_5.injected = true;
                    SetLockComponent setLockComponent = (SetLockComponent) this_5.generatedComponent();
                    SetLockActivity setLockActivity = (SetLockActivity) this_5;
                    AppComponent appComponent = ((ActivityComponentImpl) setLockComponent).singletonComponent;
                    setLockActivity.settingsDataManager = (SettingsDataManager) appComponent.settingsDataManagerProvider.get();
                    setLockActivity.analyticsFacade = (AnalyticsFacade) appComponent.analyticsFacadeProvider.get();
                    setLockActivity.biometricUtil = (BiometricUtil) appComponent.biometricUtilProvider.get();
                    // The onboarding paywall manager is the last field here;
                    // onboardingPaywallManagerProvider is also read for indexes 2, 10 and 23.
                    setLockActivity.onboardingPaywallManager = (OnboardingPaywallManager) appComponent.onboardingPaywallManagerProvider.get();
                }
                return;
            }
            case 5: {
                // Index 5, ZendeskActivity: its only field, zendeskSupportRepository, comes from
                // the AppComponent provider of the same name, reached inline through the
                // ActivityComponentImpl cast.
                Hilt_ZendeskActivity this_6 = (Hilt_ZendeskActivity) this.activity;
                if (!this_6.injected) {
                    this_6.injected = true;
                    ZendeskComponent zendeskComponent = (ZendeskComponent) this_6.generatedComponent();
                    ((ZendeskActivity) this_6).zendeskSupportRepository = (ZendeskSupportRepository) ((ActivityComponentImpl) zendeskComponent).singletonComponent.zendeskSupportRepositoryProvider.get();
                }
                return;
            }
            case 6: {
                // Index 6, FeatureDiscoveryPushTrampolineActivity, receives analytics only, the
                // same one-field pattern as indexes 12, 13 and 15.
                Hilt_FeatureDiscoveryPushTrampolineActivity this_7 = (Hilt_FeatureDiscoveryPushTrampolineActivity) this.activity;
                if (!this_7.injected) {
                    this_7.injected = true;
                    FeatureDiscoveryPushComponent featureDiscoveryPushComponent = (FeatureDiscoveryPushComponent) this_7.generatedComponent();
                    ((FeatureDiscoveryPushTrampolineActivity) this_7).analyticsFacade = (AnalyticsFacade) ((ActivityComponentImpl) featureDiscoveryPushComponent).singletonComponent.analyticsFacadeProvider.get();
                }
                return;
            }
            case 7: {
                // Index 7, FingerPrintActivity, gets settings plus fingerPrintObservable, which
                // holds the ServiceStateHolder from serviceStateHolderProvider; the field's name
                // and its type differ, so trace it by type.
                Hilt_FingerPrintActivity this_8 = (Hilt_FingerPrintActivity) this.activity;
                if (!this_8.injected) {
                    this_8.injected = true;
                    FingerPrintComponent fingerPrintComponent = (FingerPrintComponent) this_8.generatedComponent();
                    FingerPrintActivity fingerPrintActivity = (FingerPrintActivity) this_8;
                    AppComponent appComponent = ((ActivityComponentImpl) fingerPrintComponent).singletonComponent;
                    fingerPrintActivity.settingsDataManager = (SettingsDataManager) appComponent.settingsDataManagerProvider.get();
                    fingerPrintActivity.fingerPrintObservable = (ServiceStateHolder) appComponent.serviceStateHolderProvider.get();
                }
                return;
            }
            case 8: {
                // Index 8, OverlayActivity, takes seven fields, more than the other two overlay
                // screens at indexes 7 and 9; rewardHelper holds the RewardSystemRepository and
                // screenConfigManager is assigned last.
                Hilt_OverlayActivity this_9 = (Hilt_OverlayActivity) this.activity;
                if (!this_9.injected) {
                    this_9.injected = true;
                    OverlayComponent overlayComponent = (OverlayComponent) this_9.generatedComponent();
                    OverlayActivity overlayActivity = (OverlayActivity) this_9;
                    AppComponent appComponent = ((ActivityComponentImpl) overlayComponent).singletonComponent;
                    overlayActivity.settingsDataManager = (SettingsDataManager) appComponent.settingsDataManagerProvider.get();
                    overlayActivity.themeDataManager = (ThemeDataManager) appComponent.themeDataManagerProvider.get();
                    overlayActivity.premiumManager = (PremiumManager) appComponent.premiumManagerProvider.get();
                    overlayActivity.analyticsFacade = (AnalyticsFacade) appComponent.analyticsFacadeProvider.get();
                    overlayActivity.adsHolder = (AdsHolder) appComponent.adsHolderProvider.get();
                    overlayActivity.rewardHelper = (RewardSystemRepository) appComponent.rewardSystemRepositoryProvider.get();
                    overlayActivity.screenConfigManager = (ScreenConfigManager) appComponent.screenConfigManagerProvider.get();
                }
                return;
            }
            case 9: {
                // Index 9, SecretAnswerActivity, gets five fields: analytics, ads, intruder
                // repository, settings and adLoader.
                Hilt_SecretAnswerActivity this_10 = (Hilt_SecretAnswerActivity) this.activity;
                if (!this_10.injected) {
                    this_10.injected = true;
                    SecretAnswerComponent secretAnswerComponent = (SecretAnswerComponent) this_10.generatedComponent();
                    SecretAnswerActivity secretAnswerActivity = (SecretAnswerActivity) this_10;
                    AppComponent appComponent = ((ActivityComponentImpl) secretAnswerComponent).singletonComponent;
                    secretAnswerActivity.analyticsFacade = (AnalyticsFacade) appComponent.analyticsFacadeProvider.get();
                    secretAnswerActivity.adsHolder = (AdsHolder) appComponent.adsHolderProvider.get();
                    secretAnswerActivity.intruderRepository = (IntruderRepository) appComponent.intruderRepositoryProvider.get();
                    secretAnswerActivity.settingsDataManager = (SettingsDataManager) appComponent.settingsDataManagerProvider.get();
                    // adLoader is typed as ThemeDataManager and filled from
                    // themeDataManagerProvider; the ads object goes to the separate adsHolder
                    // field above.
                    secretAnswerActivity.adLoader = (ThemeDataManager) appComponent.themeDataManagerProvider.get();
                }
                return;
            }
            case 10: {
                // Index 10, MainActivity, takes ten fields, the most of any branch; Splash comes
                // next with eight.
                Hilt_MainActivity this_11 = (Hilt_MainActivity) this.activity;
                if (!this_11.injected) {
                    this_11.injected = true;
                    MainComponent mainComponent = (MainComponent) this_11.generatedComponent();
                    MainActivity mainActivity = (MainActivity) this_11;
                    AppComponent appComponent = ((ActivityComponentImpl) mainComponent).singletonComponent;
                    // garretiaManager holds the GarreTiaInitializer, garretiaState below holds the
                    // SettingsHolder, and appOpenPaywallDisplayController holds the
                    // AppOpenPaywallTracker, so the field names do not match their types.
                    mainActivity.garretiaManager = (GarreTiaInitializer) appComponent.garreTiaInitializerProvider.get();
                    mainActivity.appOpenPaywallDisplayController = (AppOpenPaywallTracker) appComponent.appOpenPaywallTrackerProvider.get();
                    mainActivity.onboardingPaywallManager = (OnboardingPaywallManager) appComponent.onboardingPaywallManagerProvider.get();
                    mainActivity.garretiaState = (SettingsHolder) appComponent.settingsHolderProvider.get();
                    mainActivity.settingsDataManager = (SettingsDataManager) appComponent.settingsDataManagerProvider.get();
                    mainActivity.themeDataManager = (ThemeDataManager) appComponent.themeDataManagerProvider.get();
                    mainActivity.adsHolder = (AdsHolder) appComponent.adsHolderProvider.get();
                    mainActivity.intruderRepository = (IntruderRepository) appComponent.intruderRepositoryProvider.get();
                    mainActivity.analyticsFacade = (AnalyticsFacade) appComponent.analyticsFacadeProvider.get();
                    // revenueCatManagerProvider is read only here and for index 21.
                    mainActivity.revenueCatManager = (RevenueCatManager) appComponent.revenueCatManagerProvider.get();
                }
                return;
            }
            case 11: {
                // Index 11, PermissionBridgeActivity, gets only settingsDataManager.
                Hilt_PermissionBridgeActivity this_12 = (Hilt_PermissionBridgeActivity) this.activity;
                if (!this_12.injected) {
                    this_12.injected = true;
                    PermissionBridgeComponent permissionBridgeComponent = (PermissionBridgeComponent) this_12.generatedComponent();
                    ((PermissionBridgeActivity) this_12).settingsDataManager = (SettingsDataManager) ((ActivityComponentImpl) permissionBridgeComponent).singletonComponent.settingsDataManagerProvider.get();
                }
                return;
            }
            case 12: {
                // Index 12, PremiumComposeActivity, gets only analytics.
                Hilt_PremiumComposeActivity this_13 = (Hilt_PremiumComposeActivity) this.activity;
                if (!this_13.injected) {
                    this_13.injected = true;
                    PremiumComposeComponent premiumComposeComponent = (PremiumComposeComponent) this_13.generatedComponent();
                    ((PremiumComposeActivity) this_13).analyticsFacade = (AnalyticsFacade) ((ActivityComponentImpl) premiumComposeComponent).singletonComponent.analyticsFacadeProvider.get();
                }
                return;
            }
            case 13: {
                // Index 13 needs an ZalveTroActivity, injected with analytics only.
                Hilt_ZalveTroActivity this_14 = (Hilt_ZalveTroActivity) this.activity;
                if (!this_14.injected) {
                    this_14.injected = true;
                    ZalveTroComponent zalveTroComponent = (ZalveTroComponent) this_14.generatedComponent();
                    ((ZalveTroActivity) this_14).analyticsFacade = (AnalyticsFacade) ((ActivityComponentImpl) zalveTroComponent).singletonComponent.analyticsFacadeProvider.get();
                }
                return;
            }
            case 14: {
                // Index 14 needs a SplashActivity. It sets eight fields, three of them through
                // DoubleCheck.lazy below.
                Hilt_SplashActivity this_15 = (Hilt_SplashActivity) this.activity;
                if (!this_15.injected) {
                    this_15.injected = true;
                    SplashComponent splashComponent = (SplashComponent) this_15.generatedComponent();
                    SplashActivity splashActivity = (SplashActivity) this_15;
                    AppComponent appComponent = ((ActivityComponentImpl) splashComponent).singletonComponent;
                    splashActivity.settingsDataManager = (SettingsDataManager) appComponent.settingsDataManagerProvider.get();
                    splashActivity.premiumManager = (PremiumManager) appComponent.premiumManagerProvider.get();
                    splashActivity.analyticsFacade = (AnalyticsFacade) appComponent.analyticsFacadeProvider.get();
                    splashActivity.adsHolder = (AdsHolder) appComponent.adsHolderProvider.get();
                    // The three Lazy fields take DoubleCheck.lazy of the provider itself, not a
                    // get() result as every other field here does.
                    splashActivity.appOpenAdsManager = DoubleCheck.lazy(appComponent.appOpenAdsManagerProvider);
                    // userAcquisitionManager sits between the lazy fields but is fetched at once
                    // with get(), like the first four.
                    splashActivity.userAcquisitionManager = (UserAcquisitionManager) appComponent.userAcquisitionManagerProvider.get();
                    // DoubleCheck.lazy returns a Lazy that calls the provider on its first get()
                    // and hands back that same object afterwards, so these managers are not built
                    // during injection but when the activity first asks for them.
                    splashActivity.harnessUserSyncManager = DoubleCheck.lazy(appComponent.harnessUserSyncManagerProvider);
                    // Each lazy field wraps its own provider, so the user sync and flags sync
                    // managers are created independently, each on its own first use.
                    splashActivity.harnessFlagsSyncManager = DoubleCheck.lazy(appComponent.harnessFlagsSyncManagerProvider);
                }
                return;
            }
            case 15: {
                // Index 15 needs a RalreNorActivity, injected with analytics only.
                Hilt_RalreNorActivity this_16 = (Hilt_RalreNorActivity) this.activity;
                if (!this_16.injected) {
                    this_16.injected = true;
                    RalreNorComponent ralreNorComponent = (RalreNorComponent) this_16.generatedComponent();
                    ((RalreNorActivity) this_16).analyticsFacade = (AnalyticsFacade) ((ActivityComponentImpl) ralreNorComponent).singletonComponent.analyticsFacadeProvider.get();
                }
                return;
            }
            case 16: {
                // Index 16, RewardChestActivity: flag and component fetch only, no fields.
                Hilt_RewardChestActivity this_17 = (Hilt_RewardChestActivity) this.activity;
                if (!this_17.injected) {
                    this_17.injected = true;
                    RewardChestComponent rewardChestComponent = (RewardChestComponent) this_17.generatedComponent();
                }
                return;
            }
            case 17: {
                // Installs the AppCompat view factory and restores the delegate state.
                AppCompatActivity this_18 = (AppCompatActivity) this.activity;
                // This branch has no injected flag and casts only to AppCompatActivity, not a
                // Hilt_ class, so any AppCompatActivity fits, and each dispatch repeats the
                // delegate setup.
                AppCompatDelegate delegate = this_18.getDelegate();
                // installViewFactory sets the factory only if the inflater has none yet, so a
                // rerun does not fail.
                delegate.installViewFactory();
                // consumeRestoredStateForKey returns the Bundle saved under "androidx:appcompat"
                // and removes it, so the delegate gets the saved state when the activity is
                // recreated and null on a fresh start or a second call. The registry must already
                // be restored, which ComponentActivity does in onCreate before dispatching these
                // listeners.
                delegate.onCreate(this_18.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat"));
                return;
            }
            case 18: {
                // Index 18, DesignActivity: flag and component fetch only, no fields.
                Hilt_DesignActivity this_19 = (Hilt_DesignActivity) this.activity;
                if (!this_19.injected) {
                    this_19.injected = true;
                    DesignComponent designComponent = (DesignComponent) this_19.generatedComponent();
                }
                return;
            }
            case 19: {
                // Index 19 needs a EvraRiaActivity, whose single field is the premium manager.
                Hilt_EvraRiaActivity this_20 = (Hilt_EvraRiaActivity) this.activity;
                if (!this_20.injected) {
                    this_20.injected = true;
                    EvraRiaComponent evraRiaComponent = (EvraRiaComponent) this_20.generatedComponent();
                    ((EvraRiaActivity) this_20).premiumManager = (PremiumManager) ((ActivityComponentImpl) evraRiaComponent).singletonComponent.premiumManagerProvider.get();
                }
                return;
            }
            case 20: {
                // Index 20, RewardDetailActivity: flag and component fetch only, no fields.
                Hilt_RewardDetailActivity this_21 = (Hilt_RewardDetailActivity) this.activity;
                if (!this_21.injected) {
                    this_21.injected = true;
                    RewardDetailComponent rewardDetailComponent = (RewardDetailComponent) this_21.generatedComponent();
                }
                return;
            }
            case 21: {
                // Index 21, ShortCutOfferActivity, takes four fields: settings, premium, analytics
                // and the RevenueCat manager.
                Hilt_ShortCutOfferActivity this_22 = (Hilt_ShortCutOfferActivity) this.activity;
                if (!this_22.injected) {
                    this_22.injected = true;
                    ShortCutOfferComponent shortCutOfferComponent = (ShortCutOfferComponent) this_22.generatedComponent();
                    ShortCutOfferActivity shortCutOfferActivity = (ShortCutOfferActivity) this_22;
                    AppComponent appComponent = ((ActivityComponentImpl) shortCutOfferComponent).singletonComponent;
                    shortCutOfferActivity.settingsDataManager = (SettingsDataManager) appComponent.settingsDataManagerProvider.get();
                    shortCutOfferActivity.premiumManager = (PremiumManager) appComponent.premiumManagerProvider.get();
                    shortCutOfferActivity.analyticsFacade = (AnalyticsFacade) appComponent.analyticsFacadeProvider.get();
                    shortCutOfferActivity.revenueCatManager = (RevenueCatManager) appComponent.revenueCatManagerProvider.get();
                }
                return;
            }
            case 22: {
                // Index 22, RewardInfoActivity: flag and component fetch only, no fields.
                Hilt_RewardInfoActivity this_23 = (Hilt_RewardInfoActivity) this.activity;
                if (!this_23.injected) {
                    this_23.injected = true;
                    RewardInfoComponent rewardInfoComponent = (RewardInfoComponent) this_23.generatedComponent();
                }
                return;
            }
            case 23: {
                // Index 23, OnboardingRevampActivity, stores the OnboardingPaywallManager in a
                // field named paywallLauncher, then settings.
                Hilt_OnboardingRevampActivity this_24 = (Hilt_OnboardingRevampActivity) this.activity;
                if (!this_24.injected) {
                    this_24.injected = true;
                    OnboardingRevampComponent onboardingRevampComponent = (OnboardingRevampComponent) this_24.generatedComponent();
                    OnboardingRevampActivity onboardingRevampActivity = (OnboardingRevampActivity) this_24;
                    AppComponent appComponent = ((ActivityComponentImpl) onboardingRevampComponent).singletonComponent;
                    onboardingRevampActivity.paywallLauncher = (OnboardingPaywallManager) appComponent.onboardingPaywallManagerProvider.get();
                    onboardingRevampActivity.settingsDataManager = (SettingsDataManager) appComponent.settingsDataManagerProvider.get();
                }
                return;
            }
            default: {
                // Every index outside 0 to 23 lands here, so a value such as -1 or 30 also casts
                // the activity to Hilt_RewardJoinActivity and throws unless it is one. Like the
                // other reward screens, it only sets the flag and fetches the component.
                Hilt_RewardJoinActivity this_25 = (Hilt_RewardJoinActivity) this.activity;
                if (!this_25.injected) {
                    this_25.injected = true;
                    RewardJoinComponent rewardJoinComponent = (RewardJoinComponent) this_25.generatedComponent();
                }
                return;
            }
        }
    }
}
