// Stand-in for an internal class of the ad-quality SDK (p.haeg, not served): a flag callback. No ad is
// ever inspected, so it does nothing.
package p.haeg.dashboard;

import com.google.android.gms.ads.rewarded.RewardedAd;

import kotlin.Unit;

public class n1_2 {
    public Object a(boolean flag) {
        return Unit.INSTANCE;
    }

    public static class a {
        public static void a(a watcher, RewardedAd ad) {
        }
    }

    public static void Q(n1_2 target) {
    }

    public static class b {
        public static void a(b target) {
        }
    }
}
