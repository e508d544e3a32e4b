// Stand-in for an internal view class of the Vungle ad SDK (not served); no ad is shown, so it does
// nothing.
package com.vungle.ads.internal.ui.view;

public class g_2 {
    public static void a(g_2 target) {
    }
}
