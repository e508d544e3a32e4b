// Stand-in for the Google Mobile Ads SDK: the SDK's full-screen activity. Never started by the stand-in.
package com.google.android.gms.ads;

import android.app.Activity;

public final class AdActivity extends Activity {
}
