package ads.dispatch;

import android.app.Activity;

import dm.a_2;

import p.haeg.dashboard.bw;
import p.haeg.dashboard.kw;

/**
 * Supplier bound to one Activity. Kind 0 returns bw.e of it and every other kind returns kw.d.
 */
public final class ActivityQuerySupplier implements a_2 {
    public final int kind;

    public final Activity activity;

    public ActivityQuerySupplier(Activity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return bw.e(this.activity);
            default:
                return kw.d(this.activity);
        }
    }
}
