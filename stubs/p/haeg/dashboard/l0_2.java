// Stand-in for an internal class of the ad-quality SDK (p.haeg, not served): a result callback. No
// ad is ever inspected, so it does nothing.
package p.haeg.dashboard;

import kotlin.Unit;

public class l0_2 {
    public static Object g(l0_2 target, Object value) {
        return Unit.INSTANCE;
    }
}
