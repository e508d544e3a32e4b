// Stand-in for the AppLovin MAX SDK: the consent (CMP) service. No form is shown; the listener is told it completed,
// without an error, on the main looper.
package com.applovin.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class AppLovinCmpService {
    AppLovinCmpService() {
    }

    public void showCmpForExistingUser(Activity activity, final OnCompletedListener listener) {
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
