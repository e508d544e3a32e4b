// Stand-in for the Smaato SDK's banner view (ad SDK, not rebuilt): its posted ad-loaded step. No ad
// is ever loaded, so it shows nothing.
package com.smaato.sdk.banner.widget;

import com.smaato.sdk.ng.models.Ad_2;

public class BannerView {
    public static void o(BannerView view, Ad_2 ad) {
    }
}
