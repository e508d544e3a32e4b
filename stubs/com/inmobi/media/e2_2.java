// Stand-in for an internal class of the InMobi ads SDK (not served): a callback it posts with a
// value and a code. No ad ever loads, so there is nothing to hand on.
package com.inmobi.media;

public class e2_2 {
    public static void a(e2_2 owner, xi_2 value, int code) {
    }
}
