package tr.com.sytavex.common.analytics.mixpanel;

import inject.Provider2;

import android.content.Context;

import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager;
import tr.com.sytavex.common.data.repository.UserRepository;
import tr.com.sytavex.common.premium.PremiumManager;
import tr.com.sytavex.common.survey.mrec.MrecSurveyManager;

/**
 * Each get() yields a fresh Mixpanel and pulls all five dependencies from their providers at call
 * time. Nothing is cached here.
 */
public final class Mixpanel_Factory implements Provider2 {
  private final Provider2 contextProvider;

  private final Provider2 userRepositoryProvider;

  private final Provider2 settingsDataManagerProvider;

  private final Provider2 premiumManagerProvider;

  private final Provider2 mrecSurveyManagerProvider;

  private Mixpanel_Factory(Provider2 contextProvider,
      Provider2 userRepositoryProvider,
      Provider2 settingsDataManagerProvider,
      Provider2 premiumManagerProvider,
      Provider2 mrecSurveyManagerProvider) {
    this.contextProvider = contextProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.settingsDataManagerProvider = settingsDataManagerProvider;
    this.premiumManagerProvider = premiumManagerProvider;
    this.mrecSurveyManagerProvider = mrecSurveyManagerProvider;
  }

  @Override
  public Mixpanel get() {
    // Java evaluates arguments left to right, so the providers are queried in constructor order,
    // context first. Each cast is unchecked against Provider2, so a mis-bound provider throws
    // ClassCastException here.
    return newInstance((Context) contextProvider.get(), (UserRepository) userRepositoryProvider.get(), (SettingsDataManager) settingsDataManagerProvider.get(), (PremiumManager) premiumManagerProvider.get(), (MrecSurveyManager) mrecSurveyManagerProvider.get());
  }

  public static Mixpanel_Factory create(Provider2 contextProvider,
      Provider2 userRepositoryProvider,
      Provider2 settingsDataManagerProvider,
      Provider2 premiumManagerProvider,
      Provider2 mrecSurveyManagerProvider) {
    return new Mixpanel_Factory(contextProvider, userRepositoryProvider, settingsDataManagerProvider, premiumManagerProvider, mrecSurveyManagerProvider);
  }

  /**
   * Parameter order must match the Mixpanel constructor exactly.
   */
  public static Mixpanel newInstance(Context context, UserRepository userRepository,
      SettingsDataManager settingsDataManager, PremiumManager premiumManager,
      MrecSurveyManager mrecSurveyManager) {
    return new Mixpanel(context, userRepository, settingsDataManager, premiumManager, mrecSurveyManager);
  }
}
