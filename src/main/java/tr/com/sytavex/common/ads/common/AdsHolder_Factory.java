/*
 * Assembles AdsHolder from the providers passed to create, building a new holder on each get()
 * call. The Context, premium, settings, network, analytics and activity-tracker objects are
 * fetched at once. The AppLovin manager, the eight per-format managers and the ads data manager
 * are wrapped in DoubleCheck.lazy instead, so none of them is created until the holder first asks
 * for it. Every get() makes its own Lazy wrappers, so two holders never share a memoized value
 * through this factory.
 */
package tr.com.sytavex.common.ads.common;

import dagger.internal.DoubleCheck;
import dagger.Lazy;
import dagger.internal.Provider;

import android.content.Context;

import tr.com.sytavex.common.analytics.provider.AnalyticsFacade;
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager;
import tr.com.sytavex.common.premium.PremiumManager;
import tr.com.sytavex.common.utils.NetworkManager;

/**
 * Builds an AdsHolder from sixteen providers. Six are resolved with get() on every call. The other
 * ten go through DoubleCheck.lazy and reach AdsHolder as Lazy values, not as resolved objects.
 */
public final class AdsHolder_Factory implements Provider<AdsHolder> {
  private final Provider<Context> contextProvider;

  /**
   * This provider is typed, unlike the format-manager providers below, but get() still wraps it
   * lazily rather than resolving it.
   */
  private final Provider<AppLovinAdManager> appLovinAdManagerProvider;

  /**
   * This field and the other untyped Provider fields are raw types, so the compiler cannot check what
   * they supply. Swapping two of them still compiles.
   */
  private final Provider mrecAdsManagerProvider;

  private final Provider interstitialAdManagerProvider;

  private final Provider interstitialLockScreenAdManagerProvider;

  private final Provider rewardedAdManagerProvider;

  private final Provider bannerAdsManagerProvider;

  private final Provider bannerTopAdsManagerProvider;

  private final Provider nativeAdsManagerProvider;

  private final Provider appOpenAdsManagerProvider;

  /**
   * Resolved eagerly on every get(), like the settings, network, analytics and tracker providers.
   */
  private final Provider<PremiumManager> premiumManagerProvider;

  private final Provider<SettingsDataManager> settingsDataManagerProvider;

  /**
   * Wrapped in DoubleCheck.lazy like the format managers, even though it sits between eagerly
   * resolved providers in the parameter list.
   */
  private final Provider adsDataManagerProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<AnalyticsFacade> analyticsProvider;

  private final Provider<AdActivityTracker> adActivityTrackerProvider;

  /**
   * create forwards its arguments to this constructor by position. The order listed here is
   * therefore the contract that callers of create rely on.
   */
  private AdsHolder_Factory(Provider<Context> contextProvider,
      Provider<AppLovinAdManager> appLovinAdManagerProvider,
      Provider mrecAdsManagerProvider,
      Provider interstitialAdManagerProvider,
      Provider interstitialLockScreenAdManagerProvider,
      Provider rewardedAdManagerProvider,
      Provider bannerAdsManagerProvider,
      Provider bannerTopAdsManagerProvider,
      Provider nativeAdsManagerProvider,
      Provider appOpenAdsManagerProvider,
      Provider<PremiumManager> premiumManagerProvider,
      Provider<SettingsDataManager> settingsDataManagerProvider,
      Provider adsDataManagerProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<AnalyticsFacade> analyticsProvider,
      Provider<AdActivityTracker> adActivityTrackerProvider) {
    this.contextProvider = contextProvider;
    this.appLovinAdManagerProvider = appLovinAdManagerProvider;
    this.mrecAdsManagerProvider = mrecAdsManagerProvider;
    this.interstitialAdManagerProvider = interstitialAdManagerProvider;
    this.interstitialLockScreenAdManagerProvider = interstitialLockScreenAdManagerProvider;
    this.rewardedAdManagerProvider = rewardedAdManagerProvider;
    this.bannerAdsManagerProvider = bannerAdsManagerProvider;
    this.bannerTopAdsManagerProvider = bannerTopAdsManagerProvider;
    this.nativeAdsManagerProvider = nativeAdsManagerProvider;
    this.appOpenAdsManagerProvider = appOpenAdsManagerProvider;
    this.premiumManagerProvider = premiumManagerProvider;
    this.settingsDataManagerProvider = settingsDataManagerProvider;
    this.adsDataManagerProvider = adsDataManagerProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.adActivityTrackerProvider = adActivityTrackerProvider;
  }

  /**
   * Arguments below follow the newInstance signature exactly: Context, AppLovin, the eight format
   * managers, premium, settings, ads data, network, analytics and tracker.
   */
  @Override
  public AdsHolder get() {
    // DoubleCheck.lazy returns a Lazy that calls the wrapped provider at most once, on its first
    // get(), and caches the result thread-safely. The eager get() calls here run immediately, so a
    // failure creating premium, settings, network, analytics or tracker objects surfaces while the
    // holder is built, not later.
    return newInstance(contextProvider.get(), DoubleCheck.lazy(appLovinAdManagerProvider), DoubleCheck.lazy(mrecAdsManagerProvider), DoubleCheck.lazy(interstitialAdManagerProvider), DoubleCheck.lazy(interstitialLockScreenAdManagerProvider), DoubleCheck.lazy(rewardedAdManagerProvider), DoubleCheck.lazy(bannerAdsManagerProvider), DoubleCheck.lazy(bannerTopAdsManagerProvider), DoubleCheck.lazy(nativeAdsManagerProvider), DoubleCheck.lazy(appOpenAdsManagerProvider), premiumManagerProvider.get(), settingsDataManagerProvider.get(), DoubleCheck.lazy(adsDataManagerProvider), networkManagerProvider.get(), analyticsProvider.get(), adActivityTrackerProvider.get());
  }

  /**
   * No provider is called here; all resolution waits until get().
   */
  public static AdsHolder_Factory create(Provider<Context> contextProvider,
      Provider<AppLovinAdManager> appLovinAdManagerProvider,
      Provider mrecAdsManagerProvider,
      Provider interstitialAdManagerProvider,
      Provider interstitialLockScreenAdManagerProvider,
      Provider rewardedAdManagerProvider,
      Provider bannerAdsManagerProvider,
      Provider bannerTopAdsManagerProvider,
      Provider nativeAdsManagerProvider,
      Provider appOpenAdsManagerProvider,
      Provider<PremiumManager> premiumManagerProvider,
      Provider<SettingsDataManager> settingsDataManagerProvider,
      Provider adsDataManagerProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<AnalyticsFacade> analyticsProvider,
      Provider<AdActivityTracker> adActivityTrackerProvider) {
    return new AdsHolder_Factory(contextProvider, appLovinAdManagerProvider, mrecAdsManagerProvider, interstitialAdManagerProvider, interstitialLockScreenAdManagerProvider, rewardedAdManagerProvider, bannerAdsManagerProvider, bannerTopAdsManagerProvider, nativeAdsManagerProvider, appOpenAdsManagerProvider, premiumManagerProvider, settingsDataManagerProvider, adsDataManagerProvider, networkManagerProvider, analyticsProvider, adActivityTrackerProvider);
  }

  /**
   * Usable without a factory. The caller supplies the Lazy wrappers itself, along with already
   * resolved premium, settings, network, analytics and tracker objects.
   */
  public static AdsHolder newInstance(Context context, Lazy<AppLovinAdManager> appLovinAdManager,
      Lazy mrecAdsManager,
      Lazy interstitialAdManager,
      Lazy interstitialLockScreenAdManager,
      Lazy rewardedAdManager, Lazy bannerAdsManager,
      Lazy bannerTopAdsManager,
      Lazy nativeAdsManager, Lazy appOpenAdsManager,
      PremiumManager premiumManager, SettingsDataManager settingsDataManager,
      Lazy adsDataManager, NetworkManager networkManager,
      AnalyticsFacade analytics, AdActivityTracker adActivityTracker) {
    // Passes the Lazy wrappers through unchanged, so AdsHolder decides whether and when each
    // manager is created.
    return new AdsHolder(context, appLovinAdManager, mrecAdsManager, interstitialAdManager, interstitialLockScreenAdManager, rewardedAdManager, bannerAdsManager, bannerTopAdsManager, nativeAdsManager, appOpenAdsManager, premiumManager, settingsDataManager, adsDataManager, networkManager, analytics, adActivityTracker);
  }
}
