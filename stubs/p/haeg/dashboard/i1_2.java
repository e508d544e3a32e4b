// Stand-in for an internal class of the ad-quality SDK (p.haeg, not served): a watcher of
// interstitials. No ad is ever inspected, so it does nothing.
package p.haeg.dashboard;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public class i1_2 {
    public static class a {
        public static void a(a watcher, InterstitialAd ad) {
        }
    }
}
