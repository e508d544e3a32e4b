// Stand-in for the AppLovin MAX SDK: places native ads into a list. The stand-in places none.
package com.applovin.mediation.nativeAds.adPlacer;

import java.util.Collection;

public class MaxAdPlacer {
    /** Called when ads at these positions are removed: there are none, so nothing happens. */
    public static void b(MaxAdPlacer placer, int position, Collection<?> positions) {
    }
}
