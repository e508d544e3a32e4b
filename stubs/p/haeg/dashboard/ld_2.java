// Stand-in for an internal class of the ad-quality SDK (p.haeg, not served): a paid-event watcher. No ad is
// ever inspected, so it does nothing.
package p.haeg.dashboard;

import com.google.android.gms.ads.OnPaidEventListener;

import kotlin.Unit;

public class ld_2 {
    public static Object p(ld_2 owner, OnPaidEventListener listener) {
        return Unit.INSTANCE;
    }
}
