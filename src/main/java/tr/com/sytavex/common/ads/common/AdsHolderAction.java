/*
 * Wraps one of three AdsHolder operations on a container and placement as a no-argument function
 * that can be stored and run later. The variant chosen at construction decides which operation
 * invoke performs, and that operation's return value is passed straight back.
 */
package tr.com.sytavex.common.ads.common;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function0;

public final class AdsHolderAction implements Function0 {
    public final int variant;
    public final AdsHolder adsHolder;
    public final ViewGroup container;
    public final String placement;

    public AdsHolderAction(AdsHolder adsHolder, ViewGroup viewGroup, String placement, int n) {
        this.variant = n;
        this.adsHolder = adsHolder;
        this.container = viewGroup;
        this.placement = placement;
    }

    @Override
    public final Object invoke() {
        // variant selects which of the bound AdsHolder lambdas runs
        switch (this.variant) {
            case 0:
                return AdsHolder.loadContainerAd(this.adsHolder, this.container, this.placement);
            case 1:
                return AdsHolder.showContainerAd(this.adsHolder, this.container, this.placement);
            // Any variant other than 0 or 1, for example 2 or -1, attaches the container ad.
            default:
                return AdsHolder.attachContainerAd(this.adsHolder, this.container, this.placement);
        }
    }
}
