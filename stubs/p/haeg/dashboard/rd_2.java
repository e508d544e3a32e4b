// Stand-in for an internal class of the ad-quality SDK (p.haeg, not served): a watcher of Ad Manager interstitials. No ad is
// ever inspected, so it does nothing.
package p.haeg.dashboard;

import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

import kotlin.Unit;

public class rd_2 {
    public static Object a(AdManagerInterstitialAd ad, OnPaidEventListener listener) {
        return Unit.INSTANCE;
    }

    public Object a(boolean flag) {
        return Unit.INSTANCE;
    }

    public static void K(rd_2 target) {
    }

    public static class b {
        public static void b(b target) {
        }
    }
}
