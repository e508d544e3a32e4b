/*
 * Card view whose measured height is its width times an aspect ratio. The ratio comes from
 * attribute index 0 and defaults to 1.0, which gives a square.
 */
package com.torlelix.applocker.core.presentation.view;

import attrs.Styleables;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.cardview.widget.CardView;

import kotlin.jvm.internal.Intrinsics;

public final class SquareLayout extends CardView {

    public SquareLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        aspectRatio = 1.0f;

        // Read through the theme with no default style, so only XML or theme values can change the
        // ratio.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
            attributeSet, Styleables.SQUARE_LAYOUT, 0, 0
        );
        aspectRatio = typedArray.getFloat(0, 1.0f);
        typedArray.recycle();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is the width scaled by the aspect ratio
        int heightSpec = View.MeasureSpec.makeMeasureSpec(
            (int) (View.MeasureSpec.getSize(widthMeasureSpec) * this.aspectRatio),
            View.MeasureSpec.getMode(widthMeasureSpec));
        this.setMeasuredDimension(widthMeasureSpec, heightSpec);
        // Children are measured with the derived height spec. Example: a width size of 300 with
        // ratio 0.5 gives a height of 150 in the same mode as the width.
        super.onMeasure(widthMeasureSpec, heightSpec);
    }

    /**
     * Height-to-width factor used in onMeasure. It is set only by the constructor.
     */
    public float aspectRatio;
}
