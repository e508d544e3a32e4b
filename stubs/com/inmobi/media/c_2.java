// Stand-in for an internal class of the InMobi ads SDK (not served): a controller callback. No ad
// ever loads, so it does nothing.
package com.inmobi.media;

import kotlin.Unit;

public class c_2 {
    public static Object a(c_2 controller, C5_2 value) {
        return Unit.INSTANCE;
    }
}
