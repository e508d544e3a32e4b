// Stand-in for an internal class of the Vungle ad SDK (not served); no ad is shown, so it does nothing.
package com.vungle.ads.internal.ui;

public class z_2 {
    public static void a(boolean flag, z_2 target) {
    }
}
