package tr.com.sytavex.common.ads.banner_ads;

/**
 * Listener base class whose five callbacks all do nothing, so a subclass need override only the
 * ones it uses.
 */
public class BannerListener {
    public void onAdLoaded() {
    }

    public void onAdLoadFailed() {
    }

    public void onAdHidden() {
    }

    public void onAdDisplayed() {
    }

    public void onAdDisplayFailed() {
    }
}
