package tr.com.sytavex.grooz.cleaner.features.main.presentation.fragment;

import Oh.b_2;

import Wh.d_2;

import tr.com.sytavex.common.ads.common.AdsHolder;
import tr.com.sytavex.common.ads.native_ads.NativeAdsManager;
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade;
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager;
import tr.com.sytavex.common.premium.PremiumManager;

public final class CleanerMainFragment_MembersInjector implements b_2 {
  private final d_2 settingsDataManagerProvider;

  private final d_2 premiumManagerProvider;

  private final d_2 adsHolderProvider;

  private final d_2 nativeAdsManagerProvider;

  private final d_2 analyticsFacadeProvider;

  /**
   * All five arguments share the type d_2, so swapping two of them compiles but injects the wrong
   * objects; keep the order identical to create().
   */
  private CleanerMainFragment_MembersInjector(
      d_2 settingsDataManagerProvider,
      d_2 premiumManagerProvider, d_2 adsHolderProvider,
      d_2 nativeAdsManagerProvider,
      d_2 analyticsFacadeProvider) {
    this.settingsDataManagerProvider = settingsDataManagerProvider;
    this.premiumManagerProvider = premiumManagerProvider;
    this.adsHolderProvider = adsHolderProvider;
    this.nativeAdsManagerProvider = nativeAdsManagerProvider;
    this.analyticsFacadeProvider = analyticsFacadeProvider;
  }

  public static b_2 create(
      d_2 settingsDataManagerProvider,
      d_2 premiumManagerProvider, d_2 adsHolderProvider,
      d_2 nativeAdsManagerProvider,
      d_2 analyticsFacadeProvider) {
    return new CleanerMainFragment_MembersInjector(settingsDataManagerProvider, premiumManagerProvider, adsHolderProvider, nativeAdsManagerProvider, analyticsFacadeProvider);
  }

  /**
   * Untyped entry point; anything other than a CleanerMainFragment fails with ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((CleanerMainFragment) instance);
  }

  /**
   * Providers are asked once each, in this order; if one throws, the fields after it stay unset.
   */
  public void injectMembers(CleanerMainFragment instance) {
    injectSettingsDataManager(instance, (SettingsDataManager) settingsDataManagerProvider.get());
    injectPremiumManager(instance, (PremiumManager) premiumManagerProvider.get());
    injectAdsHolder(instance, (AdsHolder) adsHolderProvider.get());
    injectNativeAdsManager(instance, (NativeAdsManager) nativeAdsManagerProvider.get());
    injectAnalyticsFacade(instance, (AnalyticsFacade) analyticsFacadeProvider.get());
  }

  /**
   * Each static setter assigns one field straight into the fragment, which needs those fields
   * visible within this package.
   */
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
