/*
 * A text view that reads a font name, a size and a side padding from XML attributes and applies
 * the size and padding scaled through ScreenScaler. The public setTextSize does nothing, so size
 * changes go through setScaledTextSize.
 */
package com.torlelix.applocker.Objects;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import androidx.appcompat.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.torlelix.applocker.R;
import com.torlelix.applocker.res.Styleable;
import com.torlelix.applocker.utils.AnimationLoader;
import com.torlelix.applocker.utils.ScreenScaler;

public class IbraTextView extends AppCompatTextView {

    /**
     * Without attributes, no font, scaled size or padding is applied.
     */
    public IbraTextView(Context paramContext) {
        super(paramContext);
    }

    public IbraTextView(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        applyAttributes(paramContext, paramAttributeSet);
    }

    public IbraTextView(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
        applyAttributes(paramContext, paramAttributeSet);
    }

    private void applyAttributes(Context paramContext, AttributeSet paramAttributeSet) {
        // Index 0 is the font name, index 1 the side padding and index 2 the text size; the array
        // is recycled after all three are read.
        TypedArray localTypedArray = paramContext.obtainStyledAttributes(paramAttributeSet, Styleable.IbraTextView);
        String str = localTypedArray.getString(0);
        if (str == null)
            str = getResources().getString(R.string.sansmedium);
        loadTypeface(paramContext, str);
        // With no size attribute, 20 is passed to scaleSp.
        setScaledTextSize(paramContext, localTypedArray.getFloat(2, 20.0F));
        setPaddingLeft(localTypedArray.getFloat(1, 0.0F));
        localTypedArray.recycle();
    }

    // Text size can only be changed through setScaledTextSize
    @Override
    public void setTextSize(float paramFloat) {
    }


    public void setScaledTextSize(Context paramContext, float paramFloat) {
        // Calls super because this class's own setTextSize ignores its argument.
        super.setTextSize(ScreenScaler.getInstance(paramContext).scaleSp(paramFloat));
    }

    public boolean loadTypeface(Context paramContext, String paramString) {
        Typeface localTypeface;
        try {
            localTypeface = AnimationLoader.loadTypeface(paramString, paramContext);
        } catch (Exception localException) {
            // A failed load falls back to the medium sans font; an exception from this second load
            // is not caught.
            localTypeface = AnimationLoader.loadTypeface(getResources().getString(R.string.sansmedium), paramContext);
        }
        setTypeface(localTypeface);
        return true;
    }

    public void setPaddingLeft(float paramFloat) {
        int i = (int) ScreenScaler.getInstance(getContext()).scaleDp(paramFloat);
        // The scaled value is cut to whole pixels and used for both left and right padding, while
        // top and bottom are kept.
        setPadding(i, getPaddingTop(), i, getPaddingBottom());

    }
}
