// Stand-in for the Smaato ads SDK's native ad (not served). No ad ever loads, so a click does
// nothing.
package com.smaato.sdk.ng.models;

import android.view.View;

public class NativeAd {
    public void onNativeClick(View view) {
    }
}
