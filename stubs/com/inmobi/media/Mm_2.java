// Stand-in for an internal view-click step of the InMobi ads SDK (not served). No ad ever loads,
// so a click has nothing to act on.
package com.inmobi.media;

import android.view.View;

public class Mm_2 {
    public static void a(Nm owner, View view) {
    }
}
