/*
 * Wraps another font callback so a retrieved typeface is first applied to the given TextPaint
 * through TextAppearance.applyToPaint and then passed on; failures are forwarded unchanged.
 */
package font.style;

import helper.ActivityHelper;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

public final class StyledFontCallback extends ActivityHelper {
    public final TextAppearance style;
    public final Context context;
    public final TextPaint paint;
    public final ActivityHelper delegate;


    public StyledFontCallback(TextAppearance style, Context context, TextPaint paint, ActivityHelper fontCallback) {
        super(0);
        this.style = style;
        this.context = context;
        this.paint = paint;
        this.delegate = fontCallback;
    }


    @Override
    public final void onFontRequestFailed(int i) {
        this.delegate.onFontRequestFailed(i);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean fromCache) {
        // Applying before delegating means the paint already holds the new typeface when the
        // wrapped callback runs.
        this.style.applyToPaint(this.context, this.paint, typeface);
        this.delegate.onFontRetrieved(typeface, fromCache);
    }
}
