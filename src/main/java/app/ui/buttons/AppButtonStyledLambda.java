/*
 * Captures twenty values for a styled button. On each two-argument invocation, it forwards them
 * with the composer and an Integer to AppButtonKt.appButtonStyled and returns that result
 * unchanged. Every field is final, so repeated invocations reuse exactly the references given at
 * construction.
 */
package app.ui.buttons;

import androidx.compose.foundation.shape.RoundedCornerShape;

import tr.com.sytavex.common.compose.components.buttons.AppButtonKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

public final class AppButtonStyledLambda implements Function2 {
    public final String $asset;
    public final TextStyle $border;
    public final boolean $clickable;
    public final BorderStroke $colors;
    public final long $content;
    public final long $contentColor;
    public final String $enabled;
    public final Modifier $elevation;
    public final boolean $icon;
    public final RoundedCornerShape $loading;
    public final Function2 $modifier;
    public final boolean $outlined;
    public final int $popToScreen;
    public final int $selected;
    public final Function2 $shape;
    public final Function0 $style;
    public final float $text;
    public final float $textStyle;
    public final boolean $type;
    public final int style;

    /**
     * The mapping is positional: str becomes $enabled and is passed first, and str2 becomes $asset
     * and is passed second. j and j2 are the two longs in sixth and seventh place, and i2, i3 and
     * i4 end up as the last three values before the composer.
     */
    public AppButtonStyledLambda(String str, String str2, Function2 function2, Function2 function22, BorderStroke conversationsListScreenState, long j, long j2, Function0 function0, Modifier modifier2, boolean z, boolean z2, float f, boolean z3, RoundedCornerShape buttonBorder, boolean z4, TextStyle border, float f2, int i2, int i3, int i4) {
        this.$enabled = str;
        this.$asset = str2;
        this.$shape = function2;
        this.$modifier = function22;
        this.$colors = conversationsListScreenState;
        this.$content = j;
        this.$contentColor = j2;
        this.$style = function0;
        this.$elevation = modifier2;
        this.$icon = z;
        this.$clickable = z2;
        this.$text = f;
        this.$type = z3;
        // The RoundedCornerShape is kept here and passed fourteenth, and the TextStyle in $border
        // follows in sixteenth place.
        this.$loading = buttonBorder;
        this.$outlined = z4;
        this.$border = border;
        this.$textStyle = f2;
        this.$selected = i2;
        this.$popToScreen = i3;
        this.style = i4;
    }

    /**
     * Twenty-two arguments go out: the twenty fields, then the composer and the Integer.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Call order repeats the constructor order, so adding a value means changing both places
        // the same way; obj must be an Composer and obj2 an Integer.
        return AppButtonKt.appButtonStyled(this.$enabled, this.$asset, this.$shape, this.$modifier, this.$colors, this.$content, this.$contentColor, this.$style, this.$elevation, this.$icon, this.$clickable, this.$text, this.$type, this.$loading, this.$outlined, this.$border, this.$textStyle, this.$selected, this.$popToScreen, this.style, (Composer) obj, (Integer) obj2);
    }
}
