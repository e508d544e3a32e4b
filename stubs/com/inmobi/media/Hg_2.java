// Stand-in for an internal class of the InMobi ads SDK (not served): takes the result of a pixel
// copy of an ad view. No ad is ever shown, so the result is only noted in the flag.
package com.inmobi.media;

import android.view.PixelCopy;

import kotlin.jvm.internal.Ref;

public final class Hg_2 {
    public static void a(Ref.BooleanRef copied, Hg_2 owner, int result) {
        if (copied != null) {
            copied.element = result == PixelCopy.SUCCESS;
        }
    }
}
