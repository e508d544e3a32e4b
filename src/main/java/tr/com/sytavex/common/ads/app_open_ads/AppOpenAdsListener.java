package tr.com.sytavex.common.ads.app_open_ads;

/**
 * Listener base class whose two callbacks do nothing unless a subclass overrides them.
 */
public class AppOpenAdsListener {
    public void onAppOpenAdsLoadFailed() {
    }

    public void onAppOpenAdsHidden() {
    }
}
