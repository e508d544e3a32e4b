// Stand-in for an internal class of the Vungle ads SDK (not served): hands the bitmap of a pixel
// copy to its callback, or null when the copy failed.
package com.vungle.ads.internal.util;

import android.graphics.Bitmap;
import android.view.PixelCopy;

import kotlin.jvm.functions.Function1;

public final class j_2 {
    public static void a(Function1<Object, Object> callback, Bitmap bitmap, int result) {
        if (callback != null) {
            callback.invoke(result == PixelCopy.SUCCESS ? bitmap : null);
        }
    }
}
