// Stand-in for an internal view-click step of the InMobi ads SDK (not served). No ad ever loads,
// so a click has nothing to act on.
package com.inmobi.media;

import android.view.View;

public class G3_2 {
    public static void a(G3_2 owner, View view) {
    }
}
