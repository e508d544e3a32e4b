/*
 * Fills the three injected fields of a BrowserMainActivity. injectMembers takes one value from
 * each stored provider and hands it to the matching static inject method, which assigns the field
 * directly. The static setters can also be called alone with a value obtained elsewhere.
 */
package tr.com.sytavex.grooz.browser.features.home.presentation.activity;

import dagger.MembersInjector;

import dagger.internal.Provider;

import tr.com.sytavex.common.analytics.provider.AnalyticsFacade;
import tr.com.sytavex.common.premium.PremiumManager;
import tr.com.sytavex.grooz.browser.core.data.source.local.database.BrowserSharedManager;

public final class BrowserMainActivity_MembersInjector implements MembersInjector<BrowserMainActivity> {
  private final Provider<BrowserSharedManager> browserSharedManagerProvider;

  private final Provider<PremiumManager> premiumManagerProvider;

  private final Provider<AnalyticsFacade> analyticsFacadeProvider;

  private BrowserMainActivity_MembersInjector(
      Provider<BrowserSharedManager> browserSharedManagerProvider,
      Provider<PremiumManager> premiumManagerProvider,
      Provider<AnalyticsFacade> analyticsFacadeProvider) {
    this.browserSharedManagerProvider = browserSharedManagerProvider;
    this.premiumManagerProvider = premiumManagerProvider;
    this.analyticsFacadeProvider = analyticsFacadeProvider;
  }

  @Override
  public void injectMembers(BrowserMainActivity instance) {
    // Fields are set in this order, shared manager, premium manager, then analytics, and each
    // provider is asked once per injectMembers call.
    injectBrowserSharedManager(instance, browserSharedManagerProvider.get());
    injectPremiumManager(instance, premiumManagerProvider.get());
    injectAnalyticsFacade(instance, analyticsFacadeProvider.get());
  }

  /**
   * The only way to get this injector, since its constructor is private.
   */
  public static MembersInjector<BrowserMainActivity> create(
      Provider<BrowserSharedManager> browserSharedManagerProvider,
      Provider<PremiumManager> premiumManagerProvider,
      Provider<AnalyticsFacade> analyticsFacadeProvider) {
    return new BrowserMainActivity_MembersInjector(browserSharedManagerProvider, premiumManagerProvider, analyticsFacadeProvider);
  }

  public static void injectAnalyticsFacade(BrowserMainActivity instance,
      AnalyticsFacade analyticsFacade) {
    // Writes the field directly, so the activity field must be visible from this package.
    instance.analyticsFacade = analyticsFacade;
  }

  public static void injectBrowserSharedManager(BrowserMainActivity instance,
      BrowserSharedManager browserSharedManager) {
    instance.browserSharedManager = browserSharedManager;
  }

  public static void injectPremiumManager(BrowserMainActivity instance,
      PremiumManager premiumManager) {
    instance.premiumManager = premiumManager;
  }
}
