// Stand-in for an internal class of the ad-quality SDK (p.haeg, not served): the ad inspection
// step a deferred call runs. No ad is ever inspected, so the step does nothing.
package p.haeg.dashboard;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;

public class ga_2 {
    public static void b(ga_2 owner, HashSet primarySet, WeakReference reference, String firstValue, String secondValue, ArrayList items, boolean flag, HashSet secondarySet) {
    }
}
