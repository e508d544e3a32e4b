/*
 * Fills three fields of a CompressDialog, settingsDataManager, premiumManager and adsHolder, from
 * providers supplied to create. injectMembers reads each provider once per call and assigns the
 * results in that order through static setters, which other code can also call directly to set a
 * single field.
 */
package tr.com.sytavex.grooz.cleaner.features.compress.presentation.dialog;

import dagger.MembersInjector;

import dagger.internal.Provider;

import tr.com.sytavex.common.ads.common.AdsHolder;
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager;
import tr.com.sytavex.common.premium.PremiumManager;

public final class CompressDialog_MembersInjector implements MembersInjector {
  private final Provider settingsDataManagerProvider;

  private final Provider premiumManagerProvider;

  private final Provider adsHolderProvider;

  private CompressDialog_MembersInjector(Provider settingsDataManagerProvider,
      Provider premiumManagerProvider,
      Provider adsHolderProvider) {
    this.settingsDataManagerProvider = settingsDataManagerProvider;
    this.premiumManagerProvider = premiumManagerProvider;
    this.adsHolderProvider = adsHolderProvider;
  }

  public void injectMembers(Object instance) {
    // The cast means any instance that is not a CompressDialog throws ClassCastException before
    // any field is touched.
    injectMembers((CompressDialog) instance);
  }

  public void injectMembers(CompressDialog instance) {
    // Every call asks each provider for a value and nothing is cached in the injector, so
    // injecting the same dialog twice fetches all three values again.
    injectSettingsDataManager(instance, (SettingsDataManager) settingsDataManagerProvider.get());
    injectPremiumManager(instance, (PremiumManager) premiumManagerProvider.get());
    injectAdsHolder(instance, (AdsHolder) adsHolderProvider.get());
  }

  public static MembersInjector create(
      Provider settingsDataManagerProvider,
      Provider premiumManagerProvider, Provider adsHolderProvider) {
    // Providers are stored by position, so passing them in a different order would feed a value of
    // the wrong type and fail at the casts in injectMembers.
    return new CompressDialog_MembersInjector(settingsDataManagerProvider, premiumManagerProvider, adsHolderProvider);
  }

  public static void injectSettingsDataManager(CompressDialog instance,
      SettingsDataManager settingsDataManager) {
    instance.settingsDataManager = settingsDataManager;
  }

  public static void injectPremiumManager(CompressDialog instance, PremiumManager premiumManager) {
    instance.premiumManager = premiumManager;
  }

  public static void injectAdsHolder(CompressDialog instance, AdsHolder adsHolder) {
    instance.adsHolder = adsHolder;
  }
}
