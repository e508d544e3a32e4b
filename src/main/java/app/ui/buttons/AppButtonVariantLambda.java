/*
 * Captures ten row-content values plus a selector. When invoked with a RowScope, a composer and an
 * Integer, it forwards all of them to one of two AppButtonKt functions chosen by the selector.
 * Both targets receive the same arguments in the same order; only the called function differs.
 */
package app.ui.buttons;

import androidx.compose.foundation.layout.RowScope;

import tr.com.sytavex.common.compose.components.buttons.AppButtonKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

public final class AppButtonVariantLambda implements Function3 {
    public final int $$classId;
    public final boolean $asset;
    public final float $clickable;
    public final Function2 $content;
    public final String $enabled;
    public final boolean $graySwitchThumbChecked;
    public final String $icon;
    public final TextStyle $modifier;
    public final long $selected;
    public final Function2 $text;
    public final boolean $textStyle;

    /**
     * The selector i comes last in the parameter list but is stored first; the other ten
     * parameters map by position onto the call's first ten arguments.
     */
    public AppButtonVariantLambda(String str, String str2, long j, float f, Function2 function2, Function2 function22, boolean z, boolean z2, boolean z3, TextStyle conversationEvent, int i) {
        this.$$classId = i;
        this.$enabled = str;
        this.$icon = str2;
        this.$selected = j;
        this.$clickable = f;
        this.$text = function2;
        this.$content = function22;
        this.$asset = z;
        this.$textStyle = z2;
        this.$graySwitchThumbChecked = z3;
        this.$modifier = conversationEvent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Only 0 picks buttonRowContent; every other value, negative ones included, falls to the
        // default branch.
        switch (this.$$classId) {
            case 0:
                // Three arguments arrive: obj is the RowScope, obj2 the composer, obj3 an
                // Integer; a wrong type throws ClassCastException.
                RowScope buttonScope = (RowScope) obj;
                return AppButtonKt.buttonRowContent(this.$enabled, this.$icon, this.$selected, this.$clickable, this.$text, this.$content, this.$asset, this.$textStyle, this.$graySwitchThumbChecked, this.$modifier, buttonScope, (Composer) obj2, (Integer) obj3);
            default:
                // The casts here match case 0, so a non-RowScope obj throws ClassCastException
                // here as well.
                RowScope buttonScope2 = (RowScope) obj;
                return AppButtonKt.alternateButtonRowContent(this.$enabled, this.$icon, this.$selected, this.$clickable, this.$text, this.$content, this.$asset, this.$textStyle, this.$graySwitchThumbChecked, this.$modifier, buttonScope2, (Composer) obj2, (Integer) obj3);
        }
    }
}
