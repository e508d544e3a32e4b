package app.injection;

import app.overlay.callbacks.OverlayActivityInjector;
import app.blocker.home.HomeBlockerInjector;
import app.evraria.presentation.EvraRiaInjector;
import core.AppCoreInjector;
import permission.PermissionInjector;
import permission.PermissionRequestInjector;
import dashboard.DashboardInjector;
import app.offer.shortcut.ShortcutInjector;
import premiumflow.PremiumFlowInjector;
import app.overlay.callbacks.OverlayCallbackInjector;
import app.overlay.callbacks.OverlayServiceInjector;
import app.premium2.PremiumInjector;
import onboarding.OnboardingInjector;
import settings.SettingsInjector;
import themes.ThemesInjector;
import intruder.IntruderInjector;
import language.LanguageInjector;
import app.permission.biometric.BiometricInjector;
import app.permission.biometric.BiometricHelperInjector;
import app.permission.biometric.BiometricLockInjector;
import app.permission.biometric.BiometricSetupInjector;
import app.splash.tasks.SplashTaskInjector;
import webview.WebViewInjector;
import app.dranenia.ActivityHookInjector;

import tr.com.sytavex.common.ads.common.InterstitialAdActivity_GeneratedInjector;
import tr.com.sytavex.grooz.browser.core.presentation.activity.ClearCacheActivity_GeneratedInjector;
import tr.com.sytavex.grooz.browser.features.home.presentation.activity.BrowserMainActivity_GeneratedInjector;
import tr.com.sytavex.grooz.cleaner.features.compress.presentation.activity.CompressGenericActivity_GeneratedInjector;
import tr.com.sytavex.grooz.cleaner.features.main.presentation.activity.CleanerActivity_GeneratedInjector;
import tr.com.sytavex.grooz.cleaner.features.result.presentation.activity.CleanerResultActivity_GeneratedInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Collects every injector interface the generated component must implement. The class is abstract
 * with no body, so a concrete subclass must supply all their methods. A new injected activity or
 * service needs its interface listed here, or nothing injects it.
 */
public abstract class ActivityInjectors implements HomeBlockerInjector,
        EvraRiaInjector,
        AppCoreInjector,
        PermissionInjector,
        PermissionRequestInjector,
        DashboardInjector,
        ShortcutInjector,
        PremiumFlowInjector,
        OverlayCallbackInjector,
        OverlayServiceInjector,
        OverlayActivityInjector,
        PremiumInjector,
        OnboardingInjector,
        SettingsInjector,
        ThemesInjector,
        IntruderInjector,
        LanguageInjector,
        BiometricInjector,
        BiometricHelperInjector,
        BiometricLockInjector,
        BiometricSetupInjector,
        SplashTaskInjector,
        WebViewInjector,
        ActivityHookInjector,
        DefaultViewModelFactories.ActivityEntryPoint,
        HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        GeneratedComponent,
        InterstitialAdActivity_GeneratedInjector,
        ClearCacheActivity_GeneratedInjector,
        BrowserMainActivity_GeneratedInjector,
        CompressGenericActivity_GeneratedInjector,
        CleanerActivity_GeneratedInjector,
        CleanerResultActivity_GeneratedInjector     {

}
