/*
 * Adapts one of three Compose icon functions to a (Composer, Integer) function, binding the stored
 * long as their first argument. Case 0 calls searchIconContent, case 1 calls clearIconContent, and
 * any other case calls AppTabBarKt.backIconLambda.
 */
package app.search;

import tr.com.sytavex.common.compose.components.search.AppSearchKt;
import tr.com.sytavex.common.compose.components.topbar.AppTabBarKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class SearchTabLambda implements Function2 {
    public final  int switchIndex;
    public final  long tabIndex;

    public SearchTabLambda(long j, int i) {
        this.switchIndex = i;
        this.tabIndex = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every case unboxes the Integer, so a null second argument throws a NullPointerException.
        switch (this.switchIndex) {
            case 0:
                return AppSearchKt.searchIconContent(this.tabIndex, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return AppSearchKt.clearIconContent(this.tabIndex, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return AppTabBarKt.backIconLambda(this.tabIndex, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
