/*
 * Text span that forces a given Typeface on the paint both when text is measured and when it is
 * drawn, so layout and rendering agree; styles the old font had but the new one lacks are
 * simulated on the paint.
 */
package com.jallania.applockpro.core.common;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class CustomTypefaceSpan extends TypefaceSpan {

    public final Typeface typeface;

    public CustomTypefaceSpan(Typeface typeface) {
        super("");
        this.typeface = typeface;
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        applyTypeface(ds, typeface);
    }

    @Override
    public final void updateMeasureState(TextPaint paint) {
        applyTypeface(paint, typeface);
    }

    // Fakes the bold/italic styles the paint had that the new typeface lacks
    public static void applyTypeface(TextPaint paint, Typeface tf) {
        // A paint with no typeface counts as style NORMAL (0).
        int old = paint.getTypeface() == null ? 0 : paint.getTypeface().getStyle();
        // Example: old BOLD_ITALIC (3) and tf BOLD (1) give 3 & ~1 = 2, so only italic is faked.
        int fake = old & ~tf.getStyle();
        if ((fake & Typeface.BOLD) != 0) paint.setFakeBoldText(true);
        if ((fake & Typeface.ITALIC) != 0) paint.setTextSkewX(-0.25f);
        paint.setTypeface(tf);
    }
}
