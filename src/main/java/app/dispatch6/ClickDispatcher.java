/*
 * Routes a view click to one of eight static lh methods, each given the stored Kotlin function and
 * the clicked view; mode is fixed at construction and picks the method.
 */
package app.dispatch6;

import android.view.View;

import com.inmobi.media.lh;

import kotlin.jvm.functions.Function1;

public final class ClickDispatcher implements View.OnClickListener {
    public final int mode;
    public final Function1 action;

    public ClickDispatcher(int mode, Function1 action) {
        this.mode = mode;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // Modes 0 through 6 map in order to lh.a through lh.g; any other value, such as 7 or -1,
        // reaches lh.h.
        switch (mode) {
            case 0:
                lh.a(action, view);
                break;
            case 1:
                lh.b(action, view);
                break;
            case 2:
                lh.c(action, view);
                break;
            case 3:
                lh.d(action, view);
                break;
            case 4:
                lh.e(action, view);
                break;
            case 5:
                lh.f(action, view);
                break;
            case 6:
                lh.g(action, view);
                break;
            default:
                lh.h(action, view);
                break;
        }
    }
}
