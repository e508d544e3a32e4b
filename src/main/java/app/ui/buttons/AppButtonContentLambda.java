package app.ui.buttons;

import d0.a0_2;
import d0.m_2;

import dm.g_2;

import tr.com.sytavex.common.compose.components.buttons.AppButtonKt;
import tr.com.sytavex.common.compose.theme.CustomColors;

/**
 * Holds the arguments of AppButtonKt.appButtonContent until it is invoked with the composer and an
 * Integer.
 */
public final class AppButtonContentLambda implements g_2 {
    public final boolean $content;
    public final a0_2 $contentDescription;
    public final CustomColors $enabled;
    public final String $icon;
    public final String $loading;
    public final long $modifier;
    public final g_2 $style;
    public final boolean $text;
    public final float borderWidth;
    public final float cornerRadius;

    /**
     * Field names do not follow the values they hold, e.g. $text holds z; the mapping is fixed by
     * this assignment order.
     */
    public AppButtonContentLambda(boolean z, float f, float f2, CustomColors customColors, String str, String str2, long j, boolean z2, g_2 function2, a0_2 mutableState) {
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
        // Order must match appButtonContent's parameters; obj must be an m_2 and obj2 an Integer,
        // or the casts throw ClassCastException.
        return AppButtonKt.appButtonContent(this.$text, this.cornerRadius, this.borderWidth, this.$enabled, this.$icon, this.$loading, this.$modifier, this.$content, this.$style, this.$contentDescription, (m_2) obj, (Integer) obj2);
    }
}
