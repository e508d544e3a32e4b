/*
 * Implements the lt callback by pairing an owner with an ad object and forwarding each received
 * value to a static handler chosen by the kind code. Twelve branches cover rewarded, interstitial
 * and MaxAd owners plus several WebView receivers. The casts are unchecked until a is called, so a
 * wrong owner, ad or value type surfaces there as ClassCastException.
 */
package ads.dispatch;

import android.webkit.WebView;

import com.appharbr.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails;
import com.applovin.mediation.MaxAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import p.haeg.dashboard.de_2;
import p.haeg.w.h1_2$a;
import p.haeg.dashboard.lf_2;
import p.haeg.w.li_2$a;
import p.haeg.dashboard.lt;
import p.haeg.w.mi_2$a;
import p.haeg.w.n1_2$a;
import p.haeg.dashboard.nd_2;
import p.haeg.dashboard.p6_2;
import p.haeg.w.pi_2$a;
import p.haeg.dashboard.pq_2;
import p.haeg.w.pq_2$a;
import p.haeg.dashboard.rd_2;
import p.haeg.dashboard.tt;

public final class ListenerDispatch implements lt {
    public final int kind;
    public final Object owner;
    public final Object ad;

    /**
     * The kind must match the concrete owner and ad types that its branch casts to; nothing checks
     * this at construction.
     */
    public ListenerDispatch(int i, Object owner, Object ad) {
        this.kind = i;
        this.owner = owner;
        this.ad = ad;
    }

    @Override
    public final void a(Object obj) {
        // In cases 2, 6, 7, 9 and the default, the incoming value is cast to WebView; in the other
        // cases it passes through as a plain Object while the ad is cast instead.
        switch (this.kind) {
            case 0:
                de_2.g((de_2) this.owner, (RewardedAd) this.ad, obj);
                return;
            case 1:
                h1_2$a.b((h1_2$a) this.owner, (InterstitialAd) this.ad, obj);
                return;
            case 2:
                lf_2.g((lf_2) this.owner, this.ad, (WebView) obj);
                return;
            case 3:
                li_2$a.a((li_2$a) this.owner, (MaxAd) this.ad, obj);
                return;
            case 4:
                mi_2$a.d((mi_2$a) this.owner, (MaxAd) this.ad, obj);
                return;
            case 5:
                n1_2$a.b((n1_2$a) this.owner, (RewardedAd) this.ad, obj);
                return;
            case 6:
                nd_2.g((nd_2) this.owner, this.ad, (WebView) obj);
                return;
            case 7:
                p6_2.a((p6_2) this.owner, this.ad, (WebView) obj);
                return;
            case 8:
                pi_2$a.c((pi_2$a) this.owner, (MaxAd) this.ad, obj);
                return;
            case 9:
                // Here the ad field carries ad network configuration details, which are passed
                // with the pq_2 owner to the static a of pq_2$a.
                pq_2$a.a((pq_2) this.owner, (RefGenericConfigAdNetworksDetails) this.ad,
                        (WebView) obj);
                return;
            case 10:
                rd_2.h((rd_2) this.owner, (AdManagerInterstitialAd) this.ad, obj);
                return;
            default:
                tt.g((tt) this.owner, this.ad, (WebView) obj);
                return;
        }
    }
}
