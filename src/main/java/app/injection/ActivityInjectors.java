/*
 * Defines one abstract type that gathers many feature component interfaces, Hilt activity entry
 * points and per-screen injector interfaces into a single supertype. With every contract on one
 * object, the same component instance can be cast to any of these interfaces. Hilt reaches the
 * default ViewModel factories, the fragment component builder and each screen's injection method
 * through those casts. The class body is empty, so it adds no state and no behaviour of its own.
 * It sets no call order beyond what each inherited interface requires.
 */
package app.injection;

import app.blocker.home.ZalveTroComponent;
import app.featurediscovery.FeatureDiscoveryPushComponent;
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
import app.themes.DesignComponent;
import permission.MainComponent;
import permission.PermissionBridgeComponent;
import app.dranenia.ContextProvider;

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
 * Being abstract with an empty body, it implements none of the inherited abstract methods. Any
 * concrete subclass must supply every one of them, from each feature component, entry point and
 * screen injector listed here. Adding or removing a screen injector interface changes what that
 * subclass has to implement. It also changes which casts on the component succeed at run time.
 */
public abstract class ActivityInjectors implements ContextProvider,
        ZalveTroComponent,
        FeatureDiscoveryPushComponent,
        RalreNorComponent,
        ShortCutOfferComponent,
        OnboardingRevampComponent,
        FingerPrintComponent,
        OverlayComponent,
        SecretAnswerComponent,
        BiometricPermissionComponent,
        FakeCrashMessageComponent,
        SetLockComponent,
        ZendeskComponent,
        PremiumComposeComponent,
        RewardChestComponent,
        RewardDetailComponent,
        RewardInfoComponent,
        RewardJoinComponent,
        RewardSpinComponent,
        EvraRiaComponent,
        SplashComponent,
        DesignComponent,
        MainComponent,
        PermissionBridgeComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        GeneratedComponent,
        InterstitialAdActivity_GeneratedInjector,
        ClearCacheActivity_GeneratedInjector,
        BrowserMainActivity_GeneratedInjector,
        CompressGenericActivity_GeneratedInjector,
        CleanerActivity_GeneratedInjector,
        CleanerResultActivity_GeneratedInjector {

}
