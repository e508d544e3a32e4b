// Stand-in for an internal class of the InMobi ads SDK (not served): the click handlers of its ad
// views. No ad is ever shown, so a click only hands the view to the given action.
package com.inmobi.media;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class lh {
    private lh() {
    }

    public static void a(Function1 action, View view) { action.invoke(view); }

    public static void b(Function1 action, View view) { action.invoke(view); }

    public static void c(Function1 action, View view) { action.invoke(view); }

    public static void d(Function1 action, View view) { action.invoke(view); }

    public static void e(Function1 action, View view) { action.invoke(view); }

    public static void f(Function1 action, View view) { action.invoke(view); }

    public static void g(Function1 action, View view) { action.invoke(view); }

    public static void h(Function1 action, View view) { action.invoke(view); }
}
