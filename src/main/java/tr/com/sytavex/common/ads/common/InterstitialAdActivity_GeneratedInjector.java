/*
 * Hook the activity component implements; inject casts the component to this type to fill the
 * activity's fields.
 */
package tr.com.sytavex.common.ads.common;

public interface InterstitialAdActivity_GeneratedInjector {
  void injectInterstitialAdActivity(InterstitialAdActivity interstitialAdActivity);
}
