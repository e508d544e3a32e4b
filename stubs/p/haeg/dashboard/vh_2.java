// Stand-in for an internal class of the ad-quality SDK (p.haeg, not served): a watcher of
// ironSource ads (a: an ad shown or closed). No ad is ever inspected, so it does nothing.
package p.haeg.dashboard;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

public class vh_2 {
    public static class a {
        public static void b(a watcher, AdInfo ad) {
        }
    }

    public static void K(vh_2 target) {
    }

    public void a(AdInfo ad, boolean shown) {
    }
}
