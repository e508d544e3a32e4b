/*
 * Sends each touch event to one of six static handlers and returns the handler's boolean, which
 * tells Android whether the touch was consumed. The instance stores only mode and holds no view;
 * modes 0 to 4 pick Jc_2, ei_2, b_2, d2_2 and f2_2, and any other value falls to
 * ViewKt.consumeTouch.
 */
package app.dispatch6;

import android.view.MotionEvent;
import android.view.View;

import com.applovin.impl.d2_2;
import com.applovin.impl.f2_2;
import com.inmobi.media.Jc_2;
import com.inmobi.media.ei_2;

import tr.com.sytavex.common.extension.ViewKt;

public final class TouchDispatcher implements View.OnTouchListener {
    public final int mode;

    public TouchDispatcher(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (mode) {
            case 0:
                return Jc_2.a(view, motionEvent);
            case 1:
                return ei_2.a(view, motionEvent);
            case 2:
                return com.applovin.impl.adview.b_2.c(view, motionEvent);
            case 3:
                return d2_2.F(view, motionEvent);
            case 4:
                return f2_2.I(view, motionEvent);
            default:
                return ViewKt.consumeTouch(view, motionEvent);
        }
    }
}
