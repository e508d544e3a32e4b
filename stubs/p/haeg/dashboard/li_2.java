// Stand-in for an internal class of the ad-quality SDK (p.haeg, not served): a watcher of MAX ads.
// No ad is ever inspected, so it does nothing.
package p.haeg.dashboard;

import com.applovin.mediation.MaxAd;

public class li_2 {
    public static class a {
        public static void b(a watcher, MaxAd ad) {
        }
    }
}
