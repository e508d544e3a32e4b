// Stand-in for an internal class of the ad-quality SDK (p.haeg, not served): the click handler of
// a dashboard row. No ad is ever inspected, so a click does nothing.
package p.haeg.dashboard;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class g9_2 {
    private g9_2() {
    }

    public static void a(d9_2.f_2 row, Function0<?> action, View view) {
    }
}
