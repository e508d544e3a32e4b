// Stand-in for an internal class of the ad-quality SDK (p.haeg, not served): a watcher of interstitials and its static helper. No ad is
// ever inspected, so it does nothing.
package p.haeg.dashboard;

import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.Unit;

public class h1_2 {
    public static final Helper a = new Helper();

    public Object a(boolean flag) {
        return Unit.INSTANCE;
    }

    public static final class Helper {
        public Object a(InterstitialAd ad, OnPaidEventListener listener) {
            return Unit.INSTANCE;
        }

        public static void a(Helper helper, InterstitialAd ad) {
        }
    }
}
