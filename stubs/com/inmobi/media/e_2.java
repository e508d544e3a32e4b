// Stand-in for an internal class of the InMobi ads SDK (not served): a deferred step run with its
// callback. No ad ever loads, so the step only returns the callback's result.
package com.inmobi.media;

import kotlin.jvm.functions.Function0;

public class e_2 {
    public static Object a(Function0<?> block, N0_2 owner, Vg_2 value) {
        return block.invoke();
    }
}
