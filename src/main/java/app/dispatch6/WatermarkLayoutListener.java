/*
 * Reacts to a global layout pass by forwarding three stored objects to one of two static handlers,
 * so one listener class serves two different callers. The fields are typed Object and are cast
 * only inside onGlobalLayout, so objects passed to the constructor in the wrong order fail with a
 * ClassCastException at the first layout, not at construction.
 */
package app.dispatch6;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.applovin.impl.f1_2;
import com.inmobi.ads.WatermarkData;
import com.inmobi.media.xi_2;

public final class WatermarkLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final Object target;
    public final Object $watermarkLayout;
    public final Object $logoSize;

    public WatermarkLayoutListener(Object target, Object watermarkLayout, Object logoSize, int i) {
        this.kind = i;
        this.target = target;
        this.$watermarkLayout = watermarkLayout;
        this.$logoSize = logoSize;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        switch (this.kind) {
            case 0:
                // Whatever the field names suggest, kind 0 needs an xi_2, a byte array and a
                // WatermarkData, in that order.
                xi_2.a((xi_2) this.target, (byte[]) this.$watermarkLayout, (WatermarkData) this.$logoSize);
                return;
            default:
                // Any other kind needs an f1_2, a View and a FrameLayout; Android calls this on
                // every layout pass while the listener is registered, so the handler can run many
                // times.
                f1_2.h((f1_2) this.target, (View) this.$watermarkLayout, (FrameLayout) this.$logoSize);
                return;
        }
    }
}
