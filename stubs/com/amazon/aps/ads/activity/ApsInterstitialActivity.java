// Stand-in for the Amazon Publisher Services (APS/DTB) SDK: its full-screen ad activity, with
// the two static handlers callers invoke on it. The stand-in never starts it or shows an ad in
// it, so both handlers do nothing.
package com.amazon.aps.ads.activity;

import android.app.Activity;

public class ApsInterstitialActivity extends Activity {
    public static void a(ApsInterstitialActivity activity) {
    }

    public static void b(ApsInterstitialActivity activity) {
    }
}
