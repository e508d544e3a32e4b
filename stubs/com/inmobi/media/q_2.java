// Stand-in for an internal class of the InMobi ads SDK (not served): a query on its local ad-data
// store. No ad ever loads, so nothing is stored and nothing is found.
package com.inmobi.media;

import kotlin.Unit;

public class q_2 {
    public static Object a(long value, N2_2 store) {
        return Unit.INSTANCE;
    }

    public static Object a(android.content.Context context, k_2 value) {
        return Unit.INSTANCE;
    }
}
