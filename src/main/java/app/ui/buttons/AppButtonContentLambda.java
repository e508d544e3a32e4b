/*
 * Captures ten button-content values at construction. When invoked as a two-argument function, it
 * passes them unchanged, with the composer and an Integer, to AppButtonKt.appButtonContent and
 * returns that call's result.
 */
package app.ui.buttons;

import tr.com.sytavex.common.compose.components.buttons.AppButtonKt;
import tr.com.sytavex.common.compose.theme.CustomColors;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

public final class AppButtonContentLambda implements Function2 {
    public final boolean $content;
    public final MutableState $contentDescription;
    public final CustomColors $enabled;
    public final String $icon;
    public final String $loading;
    /**
     * The only long value is held here, and invoke passes it seventh.
     */
    public final long $modifier;
    public final Function2 $style;
    public final boolean $text;
    public final float borderWidth;
    public final float cornerRadius;

    /**
     * Field names do not follow the parameters' roles: z lands in $text and z2 in $content.
     * Because invoke passes the fields by position, appButtonContent receives the values in
     * constructor order.
     */
    public AppButtonContentLambda(boolean z, float f, float f2, CustomColors customColors, String str, String str2, long j, boolean z2, Function2 function2, MutableState mutableState) {
        this.$text = z;
        this.cornerRadius = f;
        this.borderWidth = f2;
        this.$enabled = customColors;
        this.$icon = str;
        this.$loading = str2;
        this.$modifier = j;
        this.$content = z2;
        this.$style = function2;
        this.$contentDescription = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Order must match appButtonContent's parameters; obj must be an Composer and obj2 an Integer,
        // or the casts throw ClassCastException.
        return AppButtonKt.appButtonContent(this.$text, this.cornerRadius, this.borderWidth, this.$enabled, this.$icon, this.$loading, this.$modifier, this.$content, this.$style, this.$contentDescription, (Composer) obj, (Integer) obj2);
    }
}
