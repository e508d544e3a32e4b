// Stand-in for the AppLovin MAX SDK: the consent (CMP) service. No form is shown; the listener is told it completed,
// without an error, on the main looper. The activity it was last asked to show over is kept (readable by tests).
package com.applovin.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class AppLovinCmpService {
    private Activity shownOver;

    AppLovinCmpService() {
    }

    public Activity getShownOver() {
        return shownOver;
    }

    public void showCmpForExistingUser(Activity activity, final OnCompletedListener listener) {
        shownOver = activity;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onCompleted(null);
                }
            }
        });
    }

    public interface OnCompletedListener {
        void onCompleted(AppLovinCmpError error);
    }
}
