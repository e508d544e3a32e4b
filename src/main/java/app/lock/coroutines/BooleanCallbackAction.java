/*
 * Adapts a two-argument callback into a no-argument action. invoke passes the stored
 * FeaturePromoModel and a fixed Boolean to the callback, and the Boolean comes from the selector
 * chosen at construction.
 */
package app.lock.coroutines;

import apps.FeaturePromoModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BooleanCallbackAction implements Function0 {
    public final int $$default;
    public final Function2 $addToLockedAppsList$delegate;
    public final FeaturePromoModel $onOpenSettingsWrapper;

    public BooleanCallbackAction(Function2 function2, FeaturePromoModel featurePromoModel, int i) {
        this.$$default = i;
        this.$addToLockedAppsList$delegate = function2;
        this.$onOpenSettingsWrapper = featurePromoModel;
    }

    @Override
    public final Object invoke() {
        // Selector 0 sends TRUE. Any other value, such as 1, sends FALSE.
        switch (this.$$default) {
            case 0:
                this.$addToLockedAppsList$delegate.invoke(this.$onOpenSettingsWrapper, Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                this.$addToLockedAppsList$delegate.invoke(this.$onOpenSettingsWrapper, Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
