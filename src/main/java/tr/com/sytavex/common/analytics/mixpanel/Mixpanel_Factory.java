/*
 * Builds a Mixpanel instance from five injected dependencies: a Context, the user repository, and
 * the settings, premium and survey managers. create() captures the five providers once, and each
 * get() pulls one value from every provider and hands them to newInstance, which calls the
 * constructor directly. The factory caches no Mixpanel, so every get() yields a new object.
 */
package tr.com.sytavex.common.analytics.mixpanel;

import dagger.internal.Provider;

import android.content.Context;

import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager;
import tr.com.sytavex.common.data.repository.UserRepository;
import tr.com.sytavex.common.premium.PremiumManager;
import tr.com.sytavex.common.survey.mrec.MrecSurveyManager;

public final class Mixpanel_Factory implements Provider {
  /**
   * The provider fields are raw and final, and their order mirrors the Mixpanel constructor
   * parameters, which get() relies on when casting.
   */
  private final Provider contextProvider;

  private final Provider userRepositoryProvider;

  private final Provider settingsDataManagerProvider;

  private final Provider premiumManagerProvider;

  private final Provider mrecSurveyManagerProvider;

  private Mixpanel_Factory(Provider contextProvider,
      Provider userRepositoryProvider,
      Provider settingsDataManagerProvider,
      Provider premiumManagerProvider,
      Provider mrecSurveyManagerProvider) {
    this.contextProvider = contextProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.settingsDataManagerProvider = settingsDataManagerProvider;
    this.premiumManagerProvider = premiumManagerProvider;
    this.mrecSurveyManagerProvider = mrecSurveyManagerProvider;
  }

  @Override
  public Mixpanel get() {
    // Java evaluates arguments left to right, so the providers are queried in constructor order,
    // context first. Each cast is unchecked against Provider, so a mis-bound provider throws
    // ClassCastException here.
    return newInstance((Context) contextProvider.get(), (UserRepository) userRepositoryProvider.get(), (SettingsDataManager) settingsDataManagerProvider.get(), (PremiumManager) premiumManagerProvider.get(), (MrecSurveyManager) mrecSurveyManagerProvider.get());
  }

  /**
   * Swapping two arguments here still compiles because every parameter is a raw Provider, and the
   * mistake shows up only at get() time as a ClassCastException.
   */
  public static Mixpanel_Factory create(Provider contextProvider,
      Provider userRepositoryProvider,
      Provider settingsDataManagerProvider,
      Provider premiumManagerProvider,
      Provider mrecSurveyManagerProvider) {
    return new Mixpanel_Factory(contextProvider, userRepositoryProvider, settingsDataManagerProvider, premiumManagerProvider, mrecSurveyManagerProvider);
  }

  /**
   * Skips the providers entirely, so callers can build a Mixpanel from values they already hold.
   */
  public static Mixpanel newInstance(Context context, UserRepository userRepository,
      SettingsDataManager settingsDataManager, PremiumManager premiumManager,
      MrecSurveyManager mrecSurveyManager) {
    return new Mixpanel(context, userRepository, settingsDataManager, premiumManager, mrecSurveyManager);
  }
}
