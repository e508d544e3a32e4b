package tr.com.sytavex.common.ads.common;

import Wh.d_2;

import android.content.Context;

import tr.com.sytavex.common.analytics.provider.AnalyticsFacade;
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager;
import tr.com.sytavex.common.premium.PremiumManager;
import tr.com.sytavex.common.utils.NetworkManager;

/**
 * Builds an AdsHolder from sixteen providers. Six are resolved with get() on every call. The other
 * ten go through Wh.a_2.a and reach AdsHolder as Oh.a_2 values, not as resolved objects.
 */
public final class AdsHolder_Factory implements d_2<AdsHolder> {
  private final d_2<Context> contextProvider;

  private final d_2<AppLovinAdManager> appLovinAdManagerProvider;

  /**
   * This field and the other untyped d_2 fields are raw types, so the compiler cannot check what
   * they supply. Swapping two of them still compiles.
   */
  private final d_2 mrecAdsManagerProvider;

  private final d_2 interstitialAdManagerProvider;

  private final d_2 interstitialLockScreenAdManagerProvider;

  private final d_2 rewardedAdManagerProvider;

  private final d_2 bannerAdsManagerProvider;

  private final d_2 bannerTopAdsManagerProvider;

  private final d_2 nativeAdsManagerProvider;

  private final d_2 appOpenAdsManagerProvider;

  private final d_2<PremiumManager> premiumManagerProvider;

  private final d_2<SettingsDataManager> settingsDataManagerProvider;

  private final d_2 adsDataManagerProvider;

  private final d_2<NetworkManager> networkManagerProvider;

  private final d_2<AnalyticsFacade> analyticsProvider;

  private final d_2<AdActivityTracker> adActivityTrackerProvider;

  /**
   * Parameter order here, in create and in newInstance must match the AdsHolder constructor. The
   * raw parameters give no type error if two of them are swapped.
   */
  private AdsHolder_Factory(d_2<Context> contextProvider,
      d_2<AppLovinAdManager> appLovinAdManagerProvider,
      d_2 mrecAdsManagerProvider,
      d_2 interstitialAdManagerProvider,
      d_2 interstitialLockScreenAdManagerProvider,
      d_2 rewardedAdManagerProvider,
      d_2 bannerAdsManagerProvider,
      d_2 bannerTopAdsManagerProvider,
      d_2 nativeAdsManagerProvider,
      d_2 appOpenAdsManagerProvider,
      d_2<PremiumManager> premiumManagerProvider,
      d_2<SettingsDataManager> settingsDataManagerProvider,
      d_2 adsDataManagerProvider,
      d_2<NetworkManager> networkManagerProvider,
      d_2<AnalyticsFacade> analyticsProvider,
      d_2<AdActivityTracker> adActivityTrackerProvider) {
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

  @Override
  public AdsHolder get() {
    // This method calls get() only on the context, premium, settings, network, analytics and
    // activity tracker providers. The ad managers and adsDataManager are wrapped, not fetched
    // here.
    return newInstance(contextProvider.get(), Wh.a_2.a(appLovinAdManagerProvider), Wh.a_2.a(mrecAdsManagerProvider), Wh.a_2.a(interstitialAdManagerProvider), Wh.a_2.a(interstitialLockScreenAdManagerProvider), Wh.a_2.a(rewardedAdManagerProvider), Wh.a_2.a(bannerAdsManagerProvider), Wh.a_2.a(bannerTopAdsManagerProvider), Wh.a_2.a(nativeAdsManagerProvider), Wh.a_2.a(appOpenAdsManagerProvider), premiumManagerProvider.get(), settingsDataManagerProvider.get(), Wh.a_2.a(adsDataManagerProvider), networkManagerProvider.get(), analyticsProvider.get(), adActivityTrackerProvider.get());
  }

  /**
   * The only way to build this factory from outside, since the constructor is private.
   */
  public static AdsHolder_Factory create(d_2<Context> contextProvider,
      d_2<AppLovinAdManager> appLovinAdManagerProvider,
      d_2 mrecAdsManagerProvider,
      d_2 interstitialAdManagerProvider,
      d_2 interstitialLockScreenAdManagerProvider,
      d_2 rewardedAdManagerProvider,
      d_2 bannerAdsManagerProvider,
      d_2 bannerTopAdsManagerProvider,
      d_2 nativeAdsManagerProvider,
      d_2 appOpenAdsManagerProvider,
      d_2<PremiumManager> premiumManagerProvider,
      d_2<SettingsDataManager> settingsDataManagerProvider,
      d_2 adsDataManagerProvider,
      d_2<NetworkManager> networkManagerProvider,
      d_2<AnalyticsFacade> analyticsProvider,
      d_2<AdActivityTracker> adActivityTrackerProvider) {
    return new AdsHolder_Factory(contextProvider, appLovinAdManagerProvider, mrecAdsManagerProvider, interstitialAdManagerProvider, interstitialLockScreenAdManagerProvider, rewardedAdManagerProvider, bannerAdsManagerProvider, bannerTopAdsManagerProvider, nativeAdsManagerProvider, appOpenAdsManagerProvider, premiumManagerProvider, settingsDataManagerProvider, adsDataManagerProvider, networkManagerProvider, analyticsProvider, adActivityTrackerProvider);
  }

  /**
   * Usable without a factory. The caller supplies the Oh.a_2 wrappers itself, along with already
   * resolved premium, settings, network, analytics and tracker objects.
   */
  public static AdsHolder newInstance(Context context, Oh.a_2<AppLovinAdManager> appLovinAdManager,
      Oh.a_2 mrecAdsManager,
      Oh.a_2 interstitialAdManager,
      Oh.a_2 interstitialLockScreenAdManager,
      Oh.a_2 rewardedAdManager, Oh.a_2 bannerAdsManager,
      Oh.a_2 bannerTopAdsManager,
      Oh.a_2 nativeAdsManager, Oh.a_2 appOpenAdsManager,
      PremiumManager premiumManager, SettingsDataManager settingsDataManager,
      Oh.a_2 adsDataManager, NetworkManager networkManager,
      AnalyticsFacade analytics, AdActivityTracker adActivityTracker) {
    return new AdsHolder(context, appLovinAdManager, mrecAdsManager, interstitialAdManager, interstitialLockScreenAdManager, rewardedAdManager, bannerAdsManager, bannerTopAdsManager, nativeAdsManager, appOpenAdsManager, premiumManager, settingsDataManager, adsDataManager, networkManager, analytics, adActivityTracker);
  }
}
