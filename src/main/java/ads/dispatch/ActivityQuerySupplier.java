/*
 * Wraps an Activity as a no-argument Kotlin function whose result comes from one of two static
 * helpers, chosen by the kind code.
 */
package ads.dispatch;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

import p.haeg.dashboard.bw;
import p.haeg.dashboard.kw;

public final class ActivityQuerySupplier implements Function0 {
    public final int kind;

    public final Activity activity;

    public ActivityQuerySupplier(Activity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 selects bw.e; every other value, negatives included, falls to kw.d.
        switch (this.kind) {
            case 0:
                return bw.e(this.activity);
            default:
                return kw.d(this.activity);
        }
    }
}
