/*
 * Stores four untyped slots and implements six callback interfaces, each of which reads the slots
 * as its own argument types, so calling an interface whose types do not match the slots throws
 * ClassCastException. Five callbacks simply forward the slots plus their own arguments to a static
 * handler. The ImmutableList callback does real work: for one track group it finds the smallest
 * format that still covers the fitted viewport, then marks each format as within or over that
 * pixel limit.
 */
package ads.dispatch;

import android.app.Activity;
import android.graphics.Point;

import com.applovin.impl.m0;
import com.applovin.impl.n2_2;
import com.applovin.impl.o_2;
import com.applovin.impl.sdk.e_2;
import com.applovin.impl.u_2;
import com.applovin.impl.v2_2;
import com.applovin.impl.w2_2;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import p.haeg.dashboard.hs;
import p.haeg.dashboard.is;
import p.haeg.dashboard.y4_2;

import com.google.common.collect.ImmutableList;

public final class MultiEventListener implements y4_2.a_2, com.applovin.impl.d_2.b_2, w2_2.a_2,
        UserMessagingPlatform.OnConsentFormLoadSuccessListener, com.applovin.impl.sdk.d_2.c_2, ej.k_2 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public MultiEventListener(Object first, Object second, Object third, Object fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * The slots are read as v2_2, n_2 unit, o_2 details and sdk.l, and the activity is passed last
     * to l.b.
     */
    @Override
    public final void a(Activity activity) {
        MaxDebuggerAdUnitDetailActivity maxDebuggerAdUnitDetailActivity = (MaxDebuggerAdUnitDetailActivity) activity;
        com.applovin.impl.n_2 adUnit = (com.applovin.impl.n_2) this.second;
        o_2 details = (o_2) this.third;
        com.applovin.impl.l.b((v2_2) this.first, adUnit, details, (com.applovin.impl.sdk.l) this.fourth,
                maxDebuggerAdUnitDetailActivity);
    }

    /**
     * The slots become a cmp a_2 owner, its a_3 listener, a FormError and an m0, followed by the
     * loaded form.
     */
    @Override
    public final void onConsentFormLoadSuccess(ConsentForm consentForm) {
        com.applovin.impl.privacy.cmp.a_2.e((com.applovin.impl.privacy.cmp.a_2) this.first,
                (com.applovin.impl.privacy.cmp.a_2.a_3) this.second, (FormError) this.third,
                (m0) this.fourth, consentForm);
    }

    /**
     * The slots become an is instance, a Class, an untyped value and an Integer, and the result of
     * hs.d is returned unchanged.
     */
    @Override
    public final Object run_2() {
        return hs.d((is) this.first,
                (Class) this.second, this.third, (Integer) this.fourth);
    }

    /**
     * The l, sdk.l, n_2 and o_2 slots come before the n2_2 item and v2_2 entry given to l.d.
     */
    @Override
    public final void a(n2_2 item, v2_2 entry) {
        com.applovin.impl.l.d((com.applovin.impl.l) this.first, (com.applovin.impl.sdk.l) this.second,
                (com.applovin.impl.n_2) this.third, (o_2) this.fourth, item, entry);
    }

    /**
     * An e_2, its a_2, a d_2.a_2 and a u_2 come before the ad and string passed to e_2.a.
     */
    @Override
    public final void a(com.applovin.impl.sdk.ad.b_2 ad, String str) {
        e_2.a((e_2) this.first, (e_2.a_2) this.second, (com.applovin.impl.sdk.d_2.a_2) this.third, (u_2) this.fourth, ad,
                str);
    }

    /**
     * In this callback, first holds the parameters, second a String copied into each result, third
     * the per-group support array, and fourth an optional viewport Point that overrides the
     * parameters' size fields.
     */
    @Override
    public final ImmutableList a(int groupIndex, Ii.M_2 group, int[] supports) {
        int groupSupport = ((int[]) this.third)[groupIndex];
        ej.i_2 parameters = (ej.i_2) this.first;
        Point viewport = (Point) this.fourth;
        // A null viewport falls back to the parameters' e and f fields.
        int width = viewport != null ? viewport.x : parameters.e;
        int height = viewport != null ? viewport.y : parameters.f;
        boolean rotate = parameters.h;
        // smallest pixel count among formats that still cover 98% of the fitted bounds
        int maxPixels;
        // An unbounded width or height skips the search and leaves maxPixels at MAX_VALUE, so
        // every format passes.
        if (width != Integer.MAX_VALUE && height != Integer.MAX_VALUE) {
            maxPixels = Integer.MAX_VALUE;
            for (int i = 0; i < group.a; i++) {
                io.bidmachine.media3.common.b_2 format = group.d[i];
                int formatWidth = format.u;
                // Formats with a zero or negative width or height take no part in the search.
                if (formatWidth > 0) {
                    int formatHeight = format.v;
                    if (formatHeight > 0) {
                        int boxWidth;
                        int boxHeight;
                        // swap the bounds when the orientations differ and rotation is allowed
                        if (rotate && (formatWidth > formatHeight) != (width > height)) {
                            boxWidth = height;
                            boxHeight = width;
                        } else {
                            boxHeight = height;
                            boxWidth = width;
                        }
                        // Cross-multiplying compares aspect ratios without division. Example: a
                        // 1920x1080 format in a 1280x1280 box gives 2457600 against 1382400, so
                        // the fit is 1280 wide and Li.s_2.f(1382400, 1920) tall.
                        int scaledWidth = formatWidth * boxHeight;
                        int scaledHeight = formatHeight * boxWidth;
                        Point fitted;
                        if (scaledWidth >= scaledHeight) {
                            fitted = new Point(boxWidth, Li.s_2.f(scaledHeight, formatWidth));
                        } else {
                            fitted = new Point(Li.s_2.f(scaledWidth, formatHeight), boxHeight);
                        }
                        int pixels = format.u * formatHeight;
                        // A format qualifies only if both sides reach 98% of the fitted size,
                        // truncated to int, and it has fewer pixels than the best so far; for a
                        // 1280x720 fit the thresholds are 1254 and 705.
                        if (format.u >= (int) (fitted.x * 0.98f) && formatHeight >= (int) (fitted.y * 0.98f)
                                && pixels < maxPixels) {
                            maxPixels = pixels;
                        }
                    }
                }
            }
        } else {
            maxPixels = Integer.MAX_VALUE;
        }
        // If no format qualified, maxPixels is still MAX_VALUE and every format is marked as
        // within the limit.
        ImmutableList.Builder builder = ImmutableList.builder();
        for (int i = 0; i < group.a; i++) {
            // A count of -1 fails the limit test unless maxPixels is still MAX_VALUE.
            int pixelCount = group.d[i].b();
            boolean withinLimit = maxPixels == Integer.MAX_VALUE || (pixelCount != -1 && pixelCount <= maxPixels);
            // Adds one entry per format in group order, pairing its own supports[i] value with the
            // group-wide support read from the third slot.
            builder.add(new ej.m_2(groupIndex, group, i, parameters, supports[i], (String) this.second, groupSupport,
                    withinLimit));
        }
        return builder.build();
    }
}
