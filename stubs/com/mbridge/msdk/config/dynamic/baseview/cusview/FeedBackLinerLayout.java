// Stand-in for a view class of the Mintegral ads SDK (not served): the ad feedback form's click
// handler. No ad is ever rendered, so a click does nothing.
package com.mbridge.msdk.config.dynamic.baseview.cusview;

import android.view.View;
import android.widget.RadioButton;

public class FeedBackLinerLayout {
    public static void b(FeedBackLinerLayout layout, RadioButton radioButton, View view) {
    }
}
