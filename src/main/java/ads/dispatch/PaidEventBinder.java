/*
 * Kotlin function that binds a received OnPaidEventListener to the stored rewarded ad through one
 * of two static helpers chosen by kind, and returns that helper's result.
 */
package ads.dispatch;

import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.rewarded.RewardedAd;

import kotlin.jvm.functions.Function1;

import p.haeg.dashboard.de_2;
import p.haeg.w.n1_2$a;

public final class PaidEventBinder implements Function1 {
    public final int kind;

    public final RewardedAd ad;

    public PaidEventBinder(RewardedAd rewardedAd, int i) {
        this.kind = i;
        this.ad = rewardedAd;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 uses de_2.a; any other kind uses n1_2$a.a.
        switch (this.kind) {
            case 0:
                return de_2.a(this.ad, (OnPaidEventListener) obj);
            default:
                return n1_2$a.a(this.ad, (OnPaidEventListener) obj);
        }
    }
}
