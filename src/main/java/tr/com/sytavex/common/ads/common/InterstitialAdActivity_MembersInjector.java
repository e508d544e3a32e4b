/*
 * Fills the injected fields of an InterstitialAdActivity: the ads holder, the post-interstitial
 * paywall manager and an optional paywall launcher. injectMembers resolves each provider and
 * writes its field through a static setter, in that fixed order. The setters can also be called
 * alone to set a single field.
 */
package tr.com.sytavex.common.ads.common;

import dagger.MembersInjector;
import dagger.internal.Provider;

import java.util.Optional;

import tr.com.sytavex.common.premium.PaywallLauncher;
import tr.com.sytavex.common.premium.PostInterstitialPaywallManager;

public final class InterstitialAdActivity_MembersInjector implements MembersInjector<InterstitialAdActivity> {
  private final Provider<AdsHolder> adsHolderProvider;

  private final Provider<PostInterstitialPaywallManager> postInterstitialPaywallManagerProvider;

  private final Provider<Optional<PaywallLauncher>> paywallLauncherProvider;

  private InterstitialAdActivity_MembersInjector(Provider<AdsHolder> adsHolderProvider,
      Provider<PostInterstitialPaywallManager> postInterstitialPaywallManagerProvider,
      Provider<Optional<PaywallLauncher>> paywallLauncherProvider) {
    this.adsHolderProvider = adsHolderProvider;
    this.postInterstitialPaywallManagerProvider = postInterstitialPaywallManagerProvider;
    this.paywallLauncherProvider = paywallLauncherProvider;
  }

  @Override
  public void injectMembers(InterstitialAdActivity instance) {
    injectAdsHolder(instance, adsHolderProvider.get());
    injectPostInterstitialPaywallManager(instance, postInterstitialPaywallManagerProvider.get());
    // The Optional itself is stored, so an empty value reaches the activity unchanged and the
    // activity can be built without any launcher.
    injectPaywallLauncher(instance, paywallLauncherProvider.get());
  }

  public static MembersInjector<InterstitialAdActivity> create(
      Provider<AdsHolder> adsHolderProvider,
      Provider<PostInterstitialPaywallManager> postInterstitialPaywallManagerProvider,
      Provider<Optional<PaywallLauncher>> paywallLauncherProvider) {
    return new InterstitialAdActivity_MembersInjector(adsHolderProvider, postInterstitialPaywallManagerProvider, paywallLauncherProvider);
  }

  /**
   * A plain field write: the target field must be reachable from this package, and each call
   * replaces any earlier value.
   */
  public static void injectAdsHolder(InterstitialAdActivity instance, AdsHolder adsHolder) {
    instance.adsHolder = adsHolder;
  }

  public static void injectPostInterstitialPaywallManager(InterstitialAdActivity instance,
      PostInterstitialPaywallManager postInterstitialPaywallManager) {
    instance.postInterstitialPaywallManager = postInterstitialPaywallManager;
  }

  public static void injectPaywallLauncher(InterstitialAdActivity instance,
      Optional<PaywallLauncher> paywallLauncher) {
    instance.paywallLauncher = paywallLauncher;
  }
}
