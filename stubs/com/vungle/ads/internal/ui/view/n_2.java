// Stand-in for an internal ad-view click step of the Vungle ads SDK (not served). No ad ever
// loads, so a click has nothing to act on.
package com.vungle.ads.internal.ui.view;

import android.view.View;

public class n_2 {
    public static void a(n_2 owner, View view) {
    }
}
