/*
 * Forwards a view click, together with the stored oe_2 source, to a static oe_2 method: mode 0
 * calls a and every other mode calls b.
 */
package app.dispatch6;

import android.view.View;

import com.inmobi.media.oe_2;

public final class OclickDispatcher implements View.OnClickListener {
    public final int mode;
    public final oe_2 source;

    public OclickDispatcher(oe_2 source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                oe_2.a(source, view);
                break;
            default:
                oe_2.b(source, view);
                break;
        }
    }
}
