// Stand-in for the Amazon Publisher Services (APS/DTB) SDK: a bid request. loadAd reports "no fill" to onFailure on the main looper; nothing is
// sent anywhere.
package com.amazon.device.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class DTBAdRequest {
    private DTBAdSize[] sizes = new DTBAdSize[0];

    public DTBAdRequest(Context context, DTBAdNetworkInfo networkInfo) {
    }

    public void setSizes(DTBAdSize... sizes) {
        this.sizes = sizes;
    }

    public void loadAd(final DTBAdCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(new AdError(AdError.ErrorCode.NO_FILL, "No fill"));
            }
        });
    }
}
