// Stand-in for a view class of the Mintegral ads SDK (not served): its click handler. No ad is
// ever rendered, so a click does nothing.
package com.mbridge.msdk.config.dynamic.baseview.cusview;

import android.view.View;

public class MoreOfferContainerView {
    public static void c(MoreOfferContainerView component, View view) {
    }
}
