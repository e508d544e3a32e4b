// Stand-in for an internal class of the ad-quality SDK (p.haeg, not served): a result callback. No ad is
// ever inspected, so it does nothing.
package p.haeg.dashboard;

import kotlin.Unit;

public class pi_2 {
    public Object d(Object result) {
        return Unit.INSTANCE;
    }

    /** A watcher of AppLovin ads; no ad is ever inspected, so its callback does nothing. */
    public static class a {
        public static Object a(a watcher, com.applovin.mediation.MaxAd ad) {
            return Unit.INSTANCE;
        }
    }
}
