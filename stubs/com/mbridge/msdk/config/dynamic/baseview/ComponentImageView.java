// Stand-in for a view class of the Mintegral ads SDK (not served): its click handler. No ad is
// ever rendered, so a click does nothing.
package com.mbridge.msdk.config.dynamic.baseview;

import android.view.View;

public class ComponentImageView {
    public static void a(ComponentImageView component, View view) {
    }
}
