package app.ui.buttons;

import d0.m_2;

import dm.a_2;
import dm.e_2;
import dm.g_2;

import o1.f_2;
import o1.o_2;

import q0.t_2;

import tr.com.sytavex.common.compose.components.buttons.AppButtonKt;
import tr.com.sytavex.common.compose.components.buttons.AppButtonType;

import x0.u_2;

import z.w_2;

/**
 * Holds the twenty-one arguments of AppButtonKt.appButtonLabel and forwards them with the composer
 * and an Integer when invoked.
 */
public final class AppButtonLabelLambda implements g_2 {
    public final String $borderColors;
    public final o_2 $contentColors;
    public final AppButtonType $contentPadding;
    public final boolean $enabled;
    public final boolean $icon;
    public final e_2 $interactionSource;
    public final w_2 $label;
    public final g_2 $leadingIcon;
    public final String $outlined;
    public final float $popToScreen;
    public final float $content;
    public final a_2 $shape;
    public final f_2 $text;
    public final boolean $textAlign;
    public final t_2 $textStyle;
    public final g_2 $trailingIcon;
    public final int $type;
    public final int $loading;
    public final u_2 content;
    public final u_2 loading;
    public final int style;

    /**
     * Each value lands in a field whose name does not describe it: $content holds the second float
     * f2, content holds color2, and $loading holds the int i2. Only the assignment order below
     * decides what reaches appButtonLabel.
     */
    public AppButtonLabelLambda(String str, o_2 defaultQualifier, AppButtonType appButtonType, String str2, g_2 function2, g_2 function22, u_2 color2, u_2 color22, w_2 conversationsListScreenState, a_2 function0, e_2 function1, f_2 floatUtils, boolean z, t_2 modifier2, boolean z2, boolean z3, float f, float f2, int i, int i2, int i3) {
        this.$borderColors = str;
        this.$contentColors = defaultQualifier;
        this.$contentPadding = appButtonType;
        this.$outlined = str2;
        this.$leadingIcon = function2;
        this.$trailingIcon = function22;
        this.content = color2;
        this.loading = color22;
        this.$label = conversationsListScreenState;
        this.$shape = function0;
        this.$interactionSource = function1;
        this.$text = floatUtils;
        this.$enabled = z;
        this.$textStyle = modifier2;
        this.$textAlign = z2;
        this.$icon = z3;
        this.$popToScreen = f;
        this.$content = f2;
        this.$type = i;
        this.$loading = i2;
        this.style = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Arguments go out in constructor order, then the composer and the Integer; obj must be an
        // m_2 and obj2 an Integer, otherwise the casts throw ClassCastException.
        return AppButtonKt.appButtonLabel(this.$borderColors, this.$contentColors, this.$contentPadding, this.$outlined, this.$leadingIcon, this.$trailingIcon, this.content, this.loading, this.$label, this.$shape, this.$interactionSource, this.$text, this.$enabled, this.$textStyle, this.$textAlign, this.$icon, this.$popToScreen, this.$content, this.$type, this.$loading, this.style, (m_2) obj, (Integer) obj2);
    }
}
