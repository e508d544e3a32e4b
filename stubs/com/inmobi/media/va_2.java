// Stand-in for an internal class of the InMobi ads SDK (not served): a callback it posts with a
// value and a code. No ad ever loads, so there is nothing to hand on.
package com.inmobi.media;

public class va_2 {
    public static void a(xi_2 value, va_2 owner, int code) {
    }
}
