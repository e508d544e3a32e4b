package app.lock.coroutines;

import apps.FeaturePromoModel;

import Ol.D_2;

/**
 * Reports a choice for the promo through the two-argument callback.
 */
public final class BooleanCallbackAction implements dm.a_2 {
    public final int $$default;
    public final dm.g_2 $addToLockedAppsList$delegate;
    public final FeaturePromoModel $onOpenSettingsWrapper;

    public BooleanCallbackAction(dm.g_2 function2, FeaturePromoModel featurePromoModel, int i) {
        this.$$default = i;
        this.$addToLockedAppsList$delegate = function2;
        this.$onOpenSettingsWrapper = featurePromoModel;
    }

    @Override
    public final Object invoke() {
        // Only tag 0 passes TRUE; every other tag passes FALSE.
        switch (this.$$default) {
            case 0:
                this.$addToLockedAppsList$delegate.invoke(this.$onOpenSettingsWrapper, Boolean.TRUE);
                return D_2.a;
            default:
                this.$addToLockedAppsList$delegate.invoke(this.$onOpenSettingsWrapper, Boolean.FALSE);
                return D_2.a;
        }
    }
}
