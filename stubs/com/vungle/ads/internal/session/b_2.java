// Stand-in for the Vungle SDK's session tracker (ad SDK, not rebuilt): its posted step. No ad is
// ever loaded, so it records nothing.
package com.vungle.ads.internal.session;

public class b_2 {
    public static void a(b_2 session, String value) {
    }

    public static void b(b_2 session) {
    }
}
