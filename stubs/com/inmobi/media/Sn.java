// Stand-in for an internal class of the InMobi ads SDK (not served): a view callback. No ad ever
// loads, so it does nothing.
package com.inmobi.media;

import android.view.View;

import kotlin.Unit;

public class Sn {
    public static Object a(View view, Rn value) {
        return Unit.INSTANCE;
    }
}
