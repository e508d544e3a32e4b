package tr.com.sytavex.grooz.browser.features.settings.presentation.fragment;

import dagger.MembersInjector;
import dagger.internal.Provider;

import tr.com.sytavex.common.analytics.provider.AnalyticsFacade;
import tr.com.sytavex.grooz.browser.core.data.source.local.database.BrowserSharedManager;

/**
 * Assigns SettingsFragment's browserSharedManager and analyticsFacade fields directly.
 */
public final class SettingsFragment_MembersInjector implements MembersInjector {
  private final Provider browserSharedManagerProvider;

  private final Provider analyticsFacadeProvider;

  private SettingsFragment_MembersInjector(Provider browserSharedManagerProvider,
      Provider analyticsFacadeProvider) {
    this.browserSharedManagerProvider = browserSharedManagerProvider;
    this.analyticsFacadeProvider = analyticsFacadeProvider;
  }

  public void injectMembers(Object instance) {
    injectMembers((SettingsFragment) instance);
  }

  public void injectMembers(SettingsFragment instance) {
    injectBrowserSharedManager(instance, (BrowserSharedManager) browserSharedManagerProvider.get());
    injectAnalyticsFacade(instance, (AnalyticsFacade) analyticsFacadeProvider.get());
  }

  public static MembersInjector create(Provider browserSharedManagerProvider,
      Provider analyticsFacadeProvider) {
    return new SettingsFragment_MembersInjector(browserSharedManagerProvider, analyticsFacadeProvider);
  }

  public static void injectBrowserSharedManager(SettingsFragment instance,
      BrowserSharedManager browserSharedManager) {
    instance.browserSharedManager = browserSharedManager;
  }

  public static void injectAnalyticsFacade(SettingsFragment instance,
      AnalyticsFacade analyticsFacade) {
    instance.analyticsFacade = analyticsFacade;
  }
}
