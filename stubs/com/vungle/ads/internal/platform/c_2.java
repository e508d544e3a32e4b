// Stand-in for the Vungle SDK's platform helper (ad SDK, not rebuilt): its posted step. No ad is
// ever loaded, so it does nothing.
package com.vungle.ads.internal.platform;

import com.vungle.ads.internal.network.w_2;

public class c_2 {
    public static void a(c_2 platform, w_2 value) {
    }
}
