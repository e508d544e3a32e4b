/*
 * Reads a text appearance style into fields and applies typeface, size, style, colours, shadow and
 * letter spacing from it to a TextPaint. A typeface comes from the font resource fontId when it is
 * cached or loads synchronously, else from familyName, else from a generic family chosen by
 * fontFamily. updateMeasureState and updateDrawState apply the best typeface available now and,
 * when the font is not cached, start an async fetch whose StyledFontCallback reapplies the result
 * to the same paint. fontResolved records that loading has finished or failed, so later calls
 * reuse the stored typeface.
 */
package font.style;

import resources.ColorResources;

import compat.ThemeSwitchEvent;
import compat.ThreadLocalHolder;

import helper.ActivityHelper;

import styleable.CardViewStyleable;

import fontweight.TypefaceAdjuster;

import fontload.FontRequestCallback;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.TypedValue;

public final class TextAppearance {
    public final float letterSpacing;
    /**
     * Filled by loadTypeface or resolveTypeface; null until one of them runs.
     */
    public Typeface typeface;
    public final ColorStateList textColor;
    public final int fontFamily;
    public final ColorStateList shadowColor;
    public final String familyName;
    public float textSize;
    public final int textStyle;
    public final int fontId;
    public final float shadowRadius;
    public final float shadowDx;
    public final float shadowDy;
    /**
     * Once true, loadTypeface returns the stored typeface without loading, and fetchFontAsync
     * reports it straight to its callback.
     */
    public boolean fontResolved = false;
    public final boolean hasLetterSpacing;


    public TextAppearance(Context context, int i) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(i, CardViewStyleable.TEXT_APPEARANCE);

        this.textSize = obtainStyledAttributes.getDimension(0, 0.0f);
        this.textColor = ColorResources.getColorStateList(context, obtainStyledAttributes, 3);
        ColorResources.getColorStateList(context, obtainStyledAttributes, 4);
        ColorResources.getColorStateList(context, obtainStyledAttributes, 5);
        this.textStyle = obtainStyledAttributes.getInt(2, 0);
        this.fontFamily = obtainStyledAttributes.getInt(1, 1);
        // Index 12 is used when it has a value, otherwise 10; the same chosen index feeds both
        // fontId and familyName.
        int i2 = 12;
        if (!obtainStyledAttributes.hasValue(12)) {
            i2 = 10;
        }
        this.fontId = obtainStyledAttributes.getResourceId(i2, 0);
        this.familyName = obtainStyledAttributes.getString(i2);
        obtainStyledAttributes.getBoolean(14, false);
        this.shadowColor = ColorResources.getColorStateList(context, obtainStyledAttributes, 6);
        this.shadowDx = obtainStyledAttributes.getFloat(7, 0.0f);
        this.shadowDy = obtainStyledAttributes.getFloat(8, 0.0f);
        this.shadowRadius = obtainStyledAttributes.getFloat(9, 0.0f);
        // The first array is recycled before the second is obtained, so the TypedArray calls above
        // must stay before this line.
        obtainStyledAttributes.recycle();
        TypedArray obtainStyledAttributes2 = context.obtainStyledAttributes(i, CardViewStyleable.MATERIAL_TEXT_APPEARANCE);
        // Recorded separately so applyToPaint leaves the paint's letter spacing untouched when the
        // style does not set it.
        this.hasLetterSpacing = obtainStyledAttributes2.hasValue(0);
        this.letterSpacing = obtainStyledAttributes2.getFloat(0, 0.0f);
        obtainStyledAttributes2.recycle();
    }

    public final void resolveTypeface() {
        // familyName is tried first; the generic families below are used only when it is absent or
        // produced no typeface.
        if (this.typeface == null && this.familyName != null) {
            this.typeface = Typeface.create(this.familyName, this.textStyle);
        }
        if (this.typeface == null) {
            // fontFamily defaults to 1 when unset, giving sans-serif; e.g. fontFamily 2 with
            // textStyle 1 yields Typeface.create(SERIF, 1).
            switch (this.fontFamily) {
                case 1:
                    this.typeface = Typeface.SANS_SERIF;
                    break;
                case 2:
                    this.typeface = Typeface.SERIF;
                    break;
                case 3:
                    this.typeface = Typeface.MONOSPACE;
                    break;
                default:
                    this.typeface = Typeface.DEFAULT;
                    break;
            }
            this.typeface = Typeface.create(this.typeface, this.textStyle);
        }
    }

    public final Typeface loadTypeface(Context context) {
        if (this.fontResolved) {
            return this.typeface;
        }
        // Restricted contexts skip the load, and any exception is swallowed so resolveTypeface
        // below still supplies a fallback.
        if (!context.isRestricted()) {
            try {
                this.typeface = ThreadLocalHolder.loadFont(context, this.fontId);
                if (this.typeface != null) {
                    this.typeface = Typeface.create(this.typeface, this.textStyle);
                }
            } catch (Exception unused) {
            }
        }
        resolveTypeface();
        // Set even when loading failed, so later calls return the fallback without another load
        // attempt.
        this.fontResolved = true;
        return this.typeface;
    }

    public final void fetchFontAsync(Context context, ActivityHelper fontCallback) {
        // A cached font is loaded now, which also sets fontResolved; otherwise a fallback typeface
        // is set so callers have something to show while fetching.
        if (hasCachedFont(context)) {
            loadTypeface(context);
        } else {
            resolveTypeface();
        }
        // With no font resource the fallback is final, so the callback is answered at once.
        if (this.fontId == 0) {
            this.fontResolved = true;
        }
        if (this.fontResolved) {
            fontCallback.onFontRetrieved(this.typeface, true);
            return;
        }
        try {
            ThemeSwitchEvent requestCallback = new FontRequestCallback(this, fontCallback);
            if (context.isRestricted()) {
                // A restricted context is reported through the request callback with code -4
                // instead of fetching.
                requestCallback.callbackFailAsync(-4, null);
                return;
            }
            ThreadLocalHolder.fetchFont(context, this.fontId, new TypedValue(), 0, requestCallback, false, false);
        } catch (Resources.NotFoundException e) {
            this.fontResolved = true;
            fontCallback.onFontRequestFailed(1);
        } catch (Exception e) {
            this.fontResolved = true;
            fontCallback.onFontRequestFailed(-3);
        }
    }

    public final boolean hasCachedFont(Context context) {
        Typeface typeface = null;
        if (this.fontId != 0 && !context.isRestricted()) {
            // Returns true only when fontId is set, the context is unrestricted and this call with
            // no callback yields a typeface.
            typeface = ThreadLocalHolder.fetchFont(context, this.fontId, new TypedValue(), 0, null, false, true);
        }
        return typeface != null;
    }

    public final void updateDrawState(Context context, TextPaint textPaint, ActivityHelper fontCallback) {
        // Typeface, size and style are set first, then colours picked by the paint's
        // drawableState.
        updateMeasureState(context, textPaint, fontCallback);
        ColorStateList colorStateList = this.textColor;
        textPaint.setColor(colorStateList != null ? colorStateList.getColorForState(textPaint.drawableState, colorStateList.getDefaultColor()) : Color.BLACK);
        ColorStateList colorStateList2 = this.shadowColor;
        // Without a shadow colour list the shadow colour is 0, while text falls back to black.
        int colorForState = colorStateList2 != null ? colorStateList2.getColorForState(textPaint.drawableState, colorStateList2.getDefaultColor()) : 0;
        textPaint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, colorForState);
    }

    public final void updateMeasureState(Context context, TextPaint textPaint, ActivityHelper fontCallback) {
        if (hasCachedFont(context)) {
            Typeface typeface = loadTypeface(context);
            applyToPaint(context, textPaint, typeface);
        } else {
            resolveTypeface();
            applyToPaint(context, textPaint, this.typeface);
            // The wrapper applies the fetched font to this same paint before the caller's callback
            // hears of it.
            fetchFontAsync(context, new StyledFontCallback(this, context, textPaint, fontCallback));
        }

    }

    public final void applyToPaint(Context context, TextPaint textPaint, Typeface typeface) {
        // The configuration-adjusted typeface replaces the given one only when it is non-null.
        Typeface tv = TypefaceAdjuster.adjustForConfiguration(context.getResources().getConfiguration(), typeface);
        if (tv != null) {
            typeface = tv;
        }
        textPaint.setTypeface(typeface);
        // Keeps the requested style bits the typeface lacks; e.g. textStyle 3 with a typeface of
        // style 1 gives 2, so no fake bold but a -0.25 skew for italic.
        int i = (~typeface.getStyle()) & this.textStyle;
        textPaint.setFakeBoldText((i & 1) != 0);
        float f = 0.0f;
        if ((i & 2) != 0) {
            f = -0.25f;
        }
        textPaint.setTextSkewX(f);
        textPaint.setTextSize(this.textSize);
        if (this.hasLetterSpacing) {
            textPaint.setLetterSpacing(this.letterSpacing);
        }
    }
}
