/*
 * Font-load callback that hands a typeface to the TextHelper held by the handler and recalculates
 * only when updateTypeface reports a change. A retrieved font is used directly; on failure the
 * typeface given at construction is used instead. While suppressed is true both paths do nothing.
 */
package font.style;

import app.handlers.MultiTypeHandler;

import helper.ActivityHelper;

import textlayout.TextHelper;

import android.graphics.Typeface;

public final class ResourceFontCallback extends ActivityHelper {
    public final MultiTypeHandler holder;
    public final Typeface typeface;
    /**
     * Starts false; nothing in this class sets it.
     */
    public boolean suppressed;

    public ResourceFontCallback(MultiTypeHandler multiTypeHandler, Typeface typeface) {
        super(0);
        this.holder = multiTypeHandler;
        this.typeface = typeface;
    }


    @Override
    public final void onFontRequestFailed(int i) {
        if (!this.suppressed) {
            // The handler's target is cast to TextHelper, so any other target type throws
            // ClassCastException here.
            TextHelper holder = (TextHelper) this.holder.target;
            if (holder.updateTypeface(this.typeface)) {
                holder.recalculate(false);
            }
        }
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean fromCache) {
        if (!this.suppressed) {
            TextHelper holder = (TextHelper) this.holder.target;
            if (holder.updateTypeface(typeface)) {
                holder.recalculate(false);
            }
        }
    }
}
