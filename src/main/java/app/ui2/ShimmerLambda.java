/*
 * Two-argument composable callback that serves two uses, fixed by which constructor built it: kind
 * 0 holds a ShimmerStyle and a ShimmerContent, and kind 1 holds CustomColors and a content
 * Function2. invoke treats its arguments as a Composer and an Integer of change flags and passes
 * them, together with the stored values, to recomposeShimmerAppsRow or recomposeTheme.
 */
package app.ui2;

import content.ShimmerContent;

import androidx.compose.runtime.Composer;

import tr.com.sytavex.common.compose.components.shimmer.data.ShimmerStyle;
import tr.com.sytavex.common.compose.components.shimmer.items.ShimmerAppsRowKt;
import tr.com.sytavex.common.compose.theme.CustomColors;
import tr.com.sytavex.common.compose.theme.ThemeKt;
import kotlin.jvm.functions.Function2;

public final class ShimmerLambda implements Function2 {
    // 0 renders the shimmer apps row, 1 applies the theme
    public final int kind;
    public final Object style;
    public final Object content;
    public final boolean flag;

    public ShimmerLambda(ShimmerStyle style, ShimmerContent content, boolean flag) {
        this.kind = 0;
        this.style = style;
        this.content = content;
        this.flag = flag;
    }

    public ShimmerLambda(CustomColors style, boolean flag, Function2 content) {
        this.kind = 1;
        this.style = style;
        this.flag = flag;
        this.content = content;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int kind = this.kind;
        Composer composer = (Composer) object;
        // The value is unboxed directly, so a null second argument throws NullPointerException.
        int changed = (Integer) object2;
        switch (kind) {
            case 0: {
                ShimmerContent shimmerContent = (ShimmerContent) this.content;
                boolean flag = this.flag;
                return ShimmerAppsRowKt.recomposeShimmerAppsRow((ShimmerStyle) style, shimmerContent, flag, composer, changed);
            }
            // Only the two constructors set kind, so default is reached only for kind 1, and the
            // casts below match what that constructor stored.
            default: {
                boolean flag = this.flag;
                Function2 themeContent = (Function2) this.content;
                return ThemeKt.recomposeTheme((CustomColors) style, flag, themeContent, composer, changed);
            }
        }
    }
}
