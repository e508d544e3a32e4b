/*
 * Dagger members injector that fills three fields of a BaseIntroFragment. injectMembers pulls a
 * value from each of the settings, premium and ads providers and hands it to the matching static
 * setter, which writes the field directly. The setters are public and static, so each can also set
 * one field alone.
 */
package tr.com.sytavex.grooz.cleaner.features.main.presentation.fragment;

import dagger.MembersInjector;

import dagger.internal.Provider;

import tr.com.sytavex.common.ads.common.AdsHolder;
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager;
import tr.com.sytavex.common.premium.PremiumManager;

public final class BaseIntroFragment_MembersInjector implements MembersInjector {
  private final Provider settingsDataManagerProvider;

  private final Provider premiumManagerProvider;

  private final Provider adsHolderProvider;

  /**
   * All three arguments are plain Provider, so only their order binds each to its field; create()
   * must pass them in this same order.
   */
  private BaseIntroFragment_MembersInjector(
      Provider settingsDataManagerProvider,
      Provider premiumManagerProvider, Provider adsHolderProvider) {
    this.settingsDataManagerProvider = settingsDataManagerProvider;
    this.premiumManagerProvider = premiumManagerProvider;
    this.adsHolderProvider = adsHolderProvider;
  }

  public static MembersInjector create(
      Provider settingsDataManagerProvider,
      Provider premiumManagerProvider, Provider adsHolderProvider) {
    return new BaseIntroFragment_MembersInjector(settingsDataManagerProvider, premiumManagerProvider, adsHolderProvider);
  }

  public void injectMembers(Object instance) {
    // Untyped entry point from MembersInjector; any argument that is not a BaseIntroFragment fails
    // the cast with ClassCastException.
    injectMembers((BaseIntroFragment) instance);
  }

  public void injectMembers(BaseIntroFragment instance) {
    injectSettingsDataManager(instance, (SettingsDataManager) settingsDataManagerProvider.get());
    injectPremiumManager(instance, (PremiumManager) premiumManagerProvider.get());
    injectAdsHolder(instance, (AdsHolder) adsHolderProvider.get());
  }

  public static void injectSettingsDataManager(BaseIntroFragment instance,
      SettingsDataManager settingsDataManager) {
    instance.settingsDataManager = settingsDataManager;
  }

  public static void injectPremiumManager(BaseIntroFragment instance,
      PremiumManager premiumManager) {
    instance.premiumManager = premiumManager;
  }

  public static void injectAdsHolder(BaseIntroFragment instance, AdsHolder adsHolder) {
    instance.adsHolder = adsHolder;
  }
}
