package tr.com.sytavex.common.ads.common;

import Wh.d_2;

import java.util.Optional;

import tr.com.sytavex.common.premium.PaywallLauncher;
import tr.com.sytavex.common.premium.PostInterstitialPaywallManager;

/**
 * Writes the three fields of an InterstitialAdActivity directly, so those fields must stay visible
 * from this package and must not be private.
 */
public final class InterstitialAdActivity_MembersInjector implements Oh.b_2<InterstitialAdActivity> {
  private final d_2<AdsHolder> adsHolderProvider;

  private final d_2<PostInterstitialPaywallManager> postInterstitialPaywallManagerProvider;

  private final d_2<Optional<PaywallLauncher>> paywallLauncherProvider;

  private InterstitialAdActivity_MembersInjector(d_2<AdsHolder> adsHolderProvider,
      d_2<PostInterstitialPaywallManager> postInterstitialPaywallManagerProvider,
      d_2<Optional<PaywallLauncher>> paywallLauncherProvider) {
    this.adsHolderProvider = adsHolderProvider;
    this.postInterstitialPaywallManagerProvider = postInterstitialPaywallManagerProvider;
    this.paywallLauncherProvider = paywallLauncherProvider;
  }

  @Override
  public void injectMembers(InterstitialAdActivity instance) {
    // Each provider is read once per call, in this order.
    injectAdsHolder(instance, adsHolderProvider.get());
    injectPostInterstitialPaywallManager(instance, postInterstitialPaywallManagerProvider.get());
    injectPaywallLauncher(instance, paywallLauncherProvider.get());
  }

  public static Oh.b_2<InterstitialAdActivity> create(
      d_2<AdsHolder> adsHolderProvider,
      d_2<PostInterstitialPaywallManager> postInterstitialPaywallManagerProvider,
      d_2<Optional<PaywallLauncher>> paywallLauncherProvider) {
    return new InterstitialAdActivity_MembersInjector(adsHolderProvider, postInterstitialPaywallManagerProvider, paywallLauncherProvider);
  }

  public static void injectAdsHolder(InterstitialAdActivity instance, AdsHolder adsHolder) {
    instance.adsHolder = adsHolder;
  }

  public static void injectPostInterstitialPaywallManager(InterstitialAdActivity instance,
      PostInterstitialPaywallManager postInterstitialPaywallManager) {
    instance.postInterstitialPaywallManager = postInterstitialPaywallManager;
  }

  public static void injectPaywallLauncher(InterstitialAdActivity instance,
      Optional<PaywallLauncher> paywallLauncher) {
    // An empty Optional is stored as given; nothing here replaces it.
    instance.paywallLauncher = paywallLauncher;
  }
}
