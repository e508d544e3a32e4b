// Stand-in for an internal class of the InMobi ads SDK (not served): its ad view's scroll-depth
// report. No ad ever shows, so nothing is reported.
package com.inmobi.media;

import android.os.Bundle;

public class bj_2 {
    public void onGreatestScrollPercentageIncreased(int percentage, Bundle extras) {
    }
}
