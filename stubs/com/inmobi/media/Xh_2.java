// Stand-in for an internal class of the InMobi ads SDK (not served): an ad view's action taking
// one flag. No ad is ever shown, so it does nothing.
package com.inmobi.media;

import kotlin.Unit;

public final class Xh_2 {
    public static Unit a(Xh_2 owner, boolean flag) {
        return Unit.INSTANCE;
    }
}
