// Stand-in for an internal class of the Moloco ads SDK (not served): a VAST control that holds
// its click action.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class o0_2 {
    public final Function0<Unit> c;

    public o0_2(Function0<Unit> c) {
        this.c = c;
    }
}
