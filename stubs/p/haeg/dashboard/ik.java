// Stand-in for an internal class of the ad-quality SDK (p.haeg, not served): an activity callback. No ad is
// ever inspected, so it does nothing.
package p.haeg.dashboard;

import android.app.Activity;

import kotlin.Unit;

public class ik {
    public Object d(Activity activity) {
        return Unit.INSTANCE;
    }
}
