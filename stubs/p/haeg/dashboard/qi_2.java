// Stand-in for an internal class of the ad-quality SDK (p.haeg, not served): a web view's result
// handler. No ad is ever inspected, so results are dropped.
package p.haeg.dashboard;

import java.util.concurrent.atomic.AtomicBoolean;

public class qi_2 {
    public static void B(qi_2 handler, String result) {
    }

    public void a(String result) {
    }

    public static void s(qi_2 handler, AtomicBoolean flag) {
    }

    public static void b(qi_2 handler, String result) {
    }
}
