/*
 * Wraps one scrollable child inside a ViewPager2. While the child can still scroll in the drag
 * direction, drags along the pager's axis go to the child; otherwise they go to the pager. On a
 * down event it saves the start point and stops ancestors from intercepting. On each move event it
 * measures the drag from that point, weights it toward the pager's axis, and once past the touch
 * slop either keeps or lifts that block. The start coordinates link the down event to later move
 * events, so move handling relies on a down having been recorded first.
 */
package com.torlelix.applocker.core.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Intrinsics;

public final class NestedScrollableHost extends FrameLayout {

    /**
     * Position of the last ACTION_DOWN, in this view's coordinates. Later move events measure
     * their drag from this point.
     */
    public float initialX;
    public float initialY;
    /**
     * Device-scaled distance in pixels that a weighted drag must exceed before the host decides
     * who gets the gesture.
     */
    public final int touchSlop;

    public NestedScrollableHost(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");

        ViewConfiguration viewConfiguration = ViewConfiguration.get(getContext());
        touchSlop = viewConfiguration.getScaledTouchSlop();
    }

    /**
     * Returns the first child view, or null if there is none.
     */
    private View getChild() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /**
     * Climbs the parent chain until it reaches a ViewPager2, or a parent that is not a View such
     * as the view root. In the second case it returns null.
     */
    private final ViewPager2 getParentViewPager() {
        ViewParent currentView = getParent();

        View view = (currentView instanceof View) ? (View) currentView : null;

        while (view != null && !(view instanceof ViewPager2)) {
            currentView = view.getParent();
            view = (currentView instanceof View) ? (View) currentView : null;
        }

        return (view instanceof ViewPager2) ? (ViewPager2) view : null;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // With no enclosing ViewPager2 the event is passed straight to the FrameLayout default.
        ViewPager2 parentViewPager = getParentViewPager();

        if (parentViewPager != null) {
            int orientation = parentViewPager.getOrientation();

            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                // Save initial coordinates
                initialX = e.getX();
                initialY = e.getY();
                // Claims the gesture for the child at once. Later move events may hand it back to
                // the pager.
                getParent().requestDisallowInterceptTouchEvent(true);
            } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
                // Signed drag since the down event. Positive dx means the finger moved right, and
                // positive dy means it moved down.
                float dx = e.getX() - initialX;
                float dy = e.getY() - initialY;

                // Whether the parent ViewPager2 scrolls horizontally
                boolean isHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL;

                // Calculate bias based on orientation
                float scaledDx = Math.abs(dx) * (isHorizontal ? 0.5f : 1f);
                // The pager's own axis is halved, so it needs twice the travel to count as
                // dominant. Example: a horizontal pager with dx=40 and dy=30 gives scaledDx=20 and
                // scaledDy=30, which makes this diagonal drag count as vertical.
                float scaledDy = Math.abs(dy) * (isHorizontal ? 1f : 0.5f);

                // If the gesture exceeds the touch slop
                if (scaledDx > touchSlop || scaledDy > touchSlop) {
                    // True when the dominant direction is across the pager's axis. Such drags are
                    // released to ancestors.
                    if (isHorizontal == (scaledDy > scaledDx)) {
                        // Let the parent handle the event
                        getParent().requestDisallowInterceptTouchEvent(false);
                    } else {
                        // Determine if the child view can scroll in the desired direction
                        int direction = -(int) Math.signum(isHorizontal ? dx : dy);
                        boolean canChildScroll;
                        switch (orientation) {
                            case ViewPager2.ORIENTATION_HORIZONTAL: {
                                View child = getChild();
                                if (child != null) {
                                    canChildScroll = child.canScrollHorizontally(direction);
                                } else {
                                    // With no child there is nothing to scroll, so the pager may
                                    // take the drag.
                                    getParent().requestDisallowInterceptTouchEvent(false);
                                    return super.onInterceptTouchEvent(e);
                                }
                                break;
                            }
                            case ViewPager2.ORIENTATION_VERTICAL: {
                                View child = getChild();
                                if (child != null) {
                                    canChildScroll = child.canScrollVertically(direction);
                                } else {
                                    getParent().requestDisallowInterceptTouchEvent(false);
                                    return super.onInterceptTouchEvent(e);
                                }
                                break;
                            }
                            default:
                                // ViewPager2 has only horizontal and vertical orientations, and
                                // any other value throws.
                                throw new IllegalArgumentException();
                        }
                        if (canChildScroll) {
                            // Child can scroll, prevent parent from intercepting touch events
                            getParent().requestDisallowInterceptTouchEvent(true);
                        } else {
                            // Child cannot scroll, allow parent to intercept touch events
                            getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
            }
        }
        // The host only steers the parent through requestDisallowInterceptTouchEvent. Its own
        // intercept result comes from the FrameLayout default.
        return super.onInterceptTouchEvent(e);
    }
}
