/*
 * Either hands a view, a drawable and four insets to r5_2.a, or widens a child view's touch area
 * inside its parent. The constructor fixes mode: the r5_2 overload sets 0 and the View and
 * ViewGroup overload sets 1.
 */
package app.dispatch6;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;

import com.inmobi.media.r5_2;

public final class TouchDelegateRunnable implements Runnable {
    public final int mode;
    public final View view;
    public final int top;
    public final int left;
    public final int right;
    public final int bottom;
    /**
     * Holds a Drawable in mode 0 and a ViewGroup in mode 1; run casts it by mode.
     */
    public final Object parent;

    public TouchDelegateRunnable(r5_2 target, Drawable drawable, int top, int left, int right, int bottom) {
        this.mode = 0;
        this.view = target;
        this.parent = drawable;
        this.top = top;
        this.left = left;
        this.right = right;
        this.bottom = bottom;
    }

    public TouchDelegateRunnable(View view, int top, int left, int right, int bottom, ViewGroup viewGroup) {
        this.mode = 1;
        this.view = view;
        this.top = top;
        this.left = left;
        this.right = right;
        this.bottom = bottom;
        this.parent = viewGroup;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                r5_2.a((r5_2) view, (Drawable) parent, top, left, right, bottom);
                break;
            // Setting a TouchDelegate on the parent replaces any delegate it already had, so each
            // parent keeps only the most recent child expanded this way.
            default:
                // The hit rectangle is read when run executes, so running after layout gives the
                // laid-out bounds, while running before layout can give an empty rect.
                Rect rect = new Rect();
                View hitView = view;
                hitView.getHitRect(rect);
                // Each side grows outward: top and left subtract, right and bottom add. A hit rect
                // with left 10, top 20, right 110 and bottom 70, with all four values at 8,
                // becomes left 2, top 12, right 118 and bottom 78.
                rect.top -= top;
                rect.left -= left;
                rect.right += right;
                rect.bottom += bottom;
                ((ViewGroup) parent).setTouchDelegate(new TouchDelegate(rect, hitView));
                break;
        }
    }
}
