// Stand-in for an internal class of the InMobi ads SDK (not served): a view callback. No ad ever
// loads, so it does nothing.
package com.inmobi.media;

import android.view.View;

import kotlin.Unit;

public class Zo_2 {
    public static Object a(View view, Yo_2 value) {
        return Unit.INSTANCE;
    }
}
