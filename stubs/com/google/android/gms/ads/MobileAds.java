// Stand-in for the Google Mobile Ads SDK: start-up and web-view registration. Nothing is
// started or contacted.
package com.google.android.gms.ads;

import android.content.Context;
import android.webkit.WebView;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }

    public static void registerWebView(WebView webView) {
    }
}
