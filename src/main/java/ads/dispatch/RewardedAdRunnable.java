/*
 * Runnable that applies one of two static de_2 operations to a stored owner and rewarded ad,
 * chosen by the kind code.
 */
package ads.dispatch;

import com.google.android.gms.ads.rewarded.RewardedAd;

import p.haeg.dashboard.de_2;

public final class RewardedAdRunnable implements Runnable {
    public final int kind;

    public final de_2 owner;

    public final RewardedAd ad;

    public RewardedAdRunnable(de_2 owner, RewardedAd rewardedAd, int i) {
        this.kind = i;
        this.owner = owner;
        this.ad = rewardedAd;
    }

    @Override
    public final void run() {
        // Kind 0 runs h; any other kind runs d.
        switch (this.kind) {
            case 0:
                de_2.h(this.owner, this.ad);
                return;
            default:
                de_2.d(this.owner, this.ad);
                return;
        }
    }
}
