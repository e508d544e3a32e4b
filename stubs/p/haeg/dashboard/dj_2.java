// Stand-in for an internal class of the ad-quality SDK (p.haeg, not served): the callback of block reasons. No ad is
// ever inspected, so it does nothing.
package p.haeg.dashboard;

import com.appharbr.sdk.engine.AdBlockReason;

import kotlin.Unit;

public class dj_2 {
    public Object a(AdBlockReason[] reasons) {
        return Unit.INSTANCE;
    }
}
