// Stand-in for the AppLovin MAX SDK: the assets of a loaded native ad. The stand-in never loads one.
package com.applovin.mediation.nativeAds;

import android.net.Uri;

public class MaxNativeAd {
    public String getTitle() {
        return null;
    }

    public String getAdvertiser() {
        return null;
    }

    public String getBody() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    public float getMediaContentAspectRatio() {
        return 0f;
    }

    public MaxNativeAdImage getIcon() {
        return null;
    }

    public static class MaxNativeAdImage {
        private final Uri uri;

        public MaxNativeAdImage(Uri uri) {
            this.uri = uri;
        }

        public Uri getUri() {
            return uri;
        }
    }
}
