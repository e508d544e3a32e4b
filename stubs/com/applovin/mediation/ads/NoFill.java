// Stand-in for the AppLovin MAX SDK: shared by the ad stand-ins in this package. Every load reports "no fill" (code 204)
// to the listener, posted on the main looper as the real SDK's callbacks arrive there.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

final class NoFill implements MaxError {
    static final NoFill INSTANCE = new NoFill();

    private NoFill() {
    }

    @Override
    public int getCode() {
        return 204;
    }

    @Override
    public String getMessage() {
        return "No Fill";
    }

    /** Posts onAdLoadFailed(adUnitId, no fill) to whatever listener is set when the post runs. */
    static void post(final String adUnitId, final ListenerSource source) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                MaxAdListener listener = source.currentListener();
                if (listener != null) {
                    listener.onAdLoadFailed(adUnitId, INSTANCE);
                }
            }
        });
    }

    interface ListenerSource {
        MaxAdListener currentListener();
    }
}
