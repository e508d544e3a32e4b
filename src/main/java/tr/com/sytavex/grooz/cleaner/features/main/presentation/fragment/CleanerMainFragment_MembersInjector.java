/*
 * Dagger members injector that writes five dependencies into a CleanerMainFragment: settings data,
 * premium, ads holder, native ads manager and analytics facade. injectMembers reads each provider
 * once per call in a fixed order and hands the value to a static setter that assigns the fragment
 * field directly. The setters are public, so each can be used alone. Calling injectMembers again
 * reads the providers again and overwrites the earlier fields.
 */
package tr.com.sytavex.grooz.cleaner.features.main.presentation.fragment;

import dagger.MembersInjector;

import dagger.internal.Provider;

import tr.com.sytavex.common.ads.common.AdsHolder;
import tr.com.sytavex.common.ads.native_ads.NativeAdsManager;
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade;
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager;
import tr.com.sytavex.common.premium.PremiumManager;

public final class CleanerMainFragment_MembersInjector implements MembersInjector {
  /**
   * Each provider field is read only inside injectMembers; the raw Provider type leaves the
   * casting to that method.
   */
  private final Provider settingsDataManagerProvider;

  private final Provider premiumManagerProvider;

  private final Provider adsHolderProvider;

  private final Provider nativeAdsManagerProvider;

  private final Provider analyticsFacadeProvider;

  /**
   * All five arguments share the type Provider, so swapping two of them compiles but injects the wrong
   * objects; keep the order identical to create().
   */
  private CleanerMainFragment_MembersInjector(
      Provider settingsDataManagerProvider,
      Provider premiumManagerProvider, Provider adsHolderProvider,
      Provider nativeAdsManagerProvider,
      Provider analyticsFacadeProvider) {
    this.settingsDataManagerProvider = settingsDataManagerProvider;
    this.premiumManagerProvider = premiumManagerProvider;
    this.adsHolderProvider = adsHolderProvider;
    this.nativeAdsManagerProvider = nativeAdsManagerProvider;
    this.analyticsFacadeProvider = analyticsFacadeProvider;
  }

  /**
   * Returns a new injector on every call; nothing is shared between injectors built here.
   */
  public static MembersInjector create(
      Provider settingsDataManagerProvider,
      Provider premiumManagerProvider, Provider adsHolderProvider,
      Provider nativeAdsManagerProvider,
      Provider analyticsFacadeProvider) {
    return new CleanerMainFragment_MembersInjector(settingsDataManagerProvider, premiumManagerProvider, adsHolderProvider, nativeAdsManagerProvider, analyticsFacadeProvider);
  }

  public void injectMembers(Object instance) {
    // Bridge for the untyped interface method; any other type throws ClassCastException at the
    // cast.
    injectMembers((CleanerMainFragment) instance);
  }

  public void injectMembers(CleanerMainFragment instance) {
    // Providers are read in field order. If a provider returns the wrong type, its cast fails here
    // before the later fields are set, leaving the fragment partly injected.
    injectSettingsDataManager(instance, (SettingsDataManager) settingsDataManagerProvider.get());
    injectPremiumManager(instance, (PremiumManager) premiumManagerProvider.get());
    injectAdsHolder(instance, (AdsHolder) adsHolderProvider.get());
    injectNativeAdsManager(instance, (NativeAdsManager) nativeAdsManagerProvider.get());
    injectAnalyticsFacade(instance, (AnalyticsFacade) analyticsFacadeProvider.get());
  }

  public static void injectSettingsDataManager(CleanerMainFragment instance,
      SettingsDataManager settingsDataManager) {
    instance.settingsDataManager = settingsDataManager;
  }

  public static void injectPremiumManager(CleanerMainFragment instance,
      PremiumManager premiumManager) {
    instance.premiumManager = premiumManager;
  }

  public static void injectAdsHolder(CleanerMainFragment instance, AdsHolder adsHolder) {
    instance.adsHolder = adsHolder;
  }

  public static void injectNativeAdsManager(CleanerMainFragment instance,
      NativeAdsManager nativeAdsManager) {
    instance.nativeAdsManager = nativeAdsManager;
  }

  public static void injectAnalyticsFacade(CleanerMainFragment instance,
      AnalyticsFacade analyticsFacade) {
    instance.analyticsFacade = analyticsFacade;
  }
}
