// Stand-in for the AppLovin MAX SDK: the SDK's own banner view class (referred to by class). It stays empty.
package com.applovin.adview;

import android.content.Context;
import android.widget.FrameLayout;

public class AppLovinAdView extends FrameLayout {
    public AppLovinAdView(Context context) {
        super(context);
    }
}
