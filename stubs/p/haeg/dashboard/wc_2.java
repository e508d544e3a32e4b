// Stand-in for an internal class of the ad-quality SDK (p.haeg, not served). No ad is ever
// inspected, so it does nothing.
package p.haeg.dashboard;

public class wc_2 {
    public static class a {
        public static void a(a target) {
        }
    }
}
