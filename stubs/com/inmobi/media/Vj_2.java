// Stand-in for an internal class of the InMobi ads SDK (not served): a native ad view's click
// handler. No ad is ever shown, so a click does nothing.
package com.inmobi.media;

import android.view.View;

public final class Vj_2 {
    public static void a(Vj_2 owner, Object asset, View view) {
    }
}
