// Stand-in for an internal class of the ad-quality SDK (p.haeg, not served). No ad is ever
// inspected, so it does nothing.
package p.haeg.dashboard;

public class t_2 {
    public static void a(t_2 target) {
    }
}
