/*
 * Adapts several unrelated classes to ViewTreeObserver.OnPreDrawListener. The kind picks which
 * static helper receives the stored target, and that helper's boolean becomes the listener's
 * answer; false cancels the current draw pass.
 */
package app.dispatch;

import android.view.ViewTreeObserver;

import com.chartboost.sdk.impl.pl_2;
import com.smaato.sdk.ng.visibility.VisibilityTracker;
import com.vungle.ads.internal.f1_2;

public final class PreDrawDispatcher implements ViewTreeObserver.OnPreDrawListener {
    public final int kind;
    /**
     * Must be an instance of the type that kind expects, or onPreDraw fails with
     * ClassCastException.
     */
    public final Object target;

    public PreDrawDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final boolean onPreDraw() {
        switch (this.kind) {
            case 0:
                return f1_2.a((f1_2) this.target);
            case 1:
                return VisibilityTracker.a((VisibilityTracker) this.target);
            case 2:
                return net.pubnative.lite.sdk.visibility.VisibilityTracker.a((net.pubnative.lite.sdk.visibility.VisibilityTracker) this.target);
            default:
                return pl_2.j((pl_2) this.target);
        }
    }
}
