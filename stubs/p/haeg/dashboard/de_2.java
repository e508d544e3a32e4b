// Stand-in for an internal class of the ad-quality SDK (p.haeg, not served): a flag callback. No ad is
// ever inspected, so it does nothing.
package p.haeg.dashboard;

import kotlin.Unit;

public class de_2 {
    public Object a(boolean flag) {
        return Unit.INSTANCE;
    }
}
