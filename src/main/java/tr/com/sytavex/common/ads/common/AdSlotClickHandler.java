/*
 * Routes a click on an ad slot view to one of two LockScreenAdClickGuard handlers. The variant
 * fixed at construction picks the handler, which receives the guard, the slot and the clicked
 * view.
 */
package tr.com.sytavex.common.ads.common;

import android.view.View;

public final class AdSlotClickHandler implements View.OnClickListener {
    public final int variant;
    public final LockScreenAdClickGuard guard;
    public final LockScreenAdClickGuard.AdSlot slot;

    public AdSlotClickHandler(LockScreenAdClickGuard lockScreenAdClickGuard, LockScreenAdClickGuard.AdSlot adSlot, int n) {
        this.variant = n;
        this.guard = lockScreenAdClickGuard;
        this.slot = adSlot;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 selects handleBlockerClick. Every other value, negative ones included, falls
        // through to handleBlockerTap.
        switch (this.variant) {
            case 0: {
                LockScreenAdClickGuard.handleBlockerClick(this.guard, this.slot, view);
                return;
            }
            default: {
                LockScreenAdClickGuard.handleBlockerTap(this.guard, this.slot, view);
                return;
            }
        }
    }
}
