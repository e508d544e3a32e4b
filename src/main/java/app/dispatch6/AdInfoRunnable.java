/*
 * Defers one of two static i2_2 calls until the Runnable runs, passing along the service and ad
 * metadata captured at construction; mode picks which call fires.
 */
package app.dispatch6;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.i2_2;

public final class AdInfoRunnable implements Runnable {
    public final int mode;
    public final i2_2 service;
    public final AdMetaInfo adInfo;

    public AdInfoRunnable(i2_2 service, AdMetaInfo adInfo, int mode) {
        this.mode = mode;
        this.service = service;
        this.adInfo = adInfo;
    }

    @Override
    public final void run() {
        // Mode 0 calls i2_2.b; every other value, negatives included, falls to i2_2.a.
        switch (mode) {
            case 0:
                i2_2.b(service, adInfo);
                break;
            default:
                i2_2.a(service, adInfo);
                break;
        }
    }
}
