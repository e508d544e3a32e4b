/*
 * Holds twenty-one values captured for a button label. When invoked with a composer and an
 * Integer, it hands all of them to AppButtonKt.appButtonLabel and returns what that call returns.
 * Every field is final, so the captured references never change after construction, and one object
 * can be invoked repeatedly with the same inputs. The only logic is the positional mapping between
 * constructor parameters, fields and the call's arguments.
 */
package app.ui.buttons;

import tr.com.sytavex.common.compose.components.buttons.AppButtonKt;
import tr.com.sytavex.common.compose.components.buttons.AppButtonType;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnit;

public final class AppButtonLabelLambda implements Function2 {
    public final String $borderColors;
    public final TextUnit $contentColors;
    public final AppButtonType $contentPadding;
    public final boolean $enabled;
    public final boolean $icon;
    public final Function1 $interactionSource;
    public final BorderStroke $label;
    public final Function2 $leadingIcon;
    public final String $outlined;
    public final float $popToScreen;
    public final float $content;
    public final Function0 $shape;
    public final Dp $text;
    public final boolean $textAlign;
    public final Modifier $textStyle;
    public final Function2 $trailingIcon;
    public final int $type;
    public final int $loading;
    public final Color content;
    public final Color loading;
    public final int style;

    /**
     * Each parameter is stored in the field that invoke passes at the same position. str goes
     * first, the two Color values go seventh and eighth, and i, i2 and i3 become the last three
     * values before the composer. Field names such as $content for f2 or $popToScreen for f carry
     * no role of their own.
     */
    public AppButtonLabelLambda(String str, TextUnit defaultQualifier, AppButtonType appButtonType, String str2, Function2 function2, Function2 function22, Color color2, Color color22, BorderStroke conversationsListScreenState, Function0 function0, Function1 function1, Dp floatUtils, boolean z, Modifier modifier2, boolean z2, boolean z3, float f, float f2, int i, int i2, int i3) {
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

    /**
     * Twenty-three arguments go out in total: the twenty-one fields plus the two values invoke
     * receives.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Arguments go out in constructor order, then the composer and the Integer; obj must be an
        // Composer and obj2 an Integer, otherwise the casts throw ClassCastException.
        return AppButtonKt.appButtonLabel(this.$borderColors, this.$contentColors, this.$contentPadding, this.$outlined, this.$leadingIcon, this.$trailingIcon, this.content, this.loading, this.$label, this.$shape, this.$interactionSource, this.$text, this.$enabled, this.$textStyle, this.$textAlign, this.$icon, this.$popToScreen, this.$content, this.$type, this.$loading, this.style, (Composer) obj, (Integer) obj2);
    }
}
