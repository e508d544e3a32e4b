// Stand-in for an internal class of the InMobi ads SDK (not served): an ad unit's callback. No ad
// ever loads, so it does nothing.
package com.inmobi.media;

import kotlin.Unit;

public class Ha_2 {
    public static Unit a(Ha_2 owner, Vf value, xi_2 result) {
        return Unit.INSTANCE;
    }
}
