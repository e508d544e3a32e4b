/*
 * Composable content lambda that draws PremiumDialogContent for the stored feature type. Variant 0
 * and any other value run identical code. On each call, it uses the Compose changed flags to
 * either draw the content or skip to the end of the group.
 */
package app.settings2;

import tr.com.sytavex.common.compose.components.dialog.PremiumDialogContentKt;
import tr.com.sytavex.common.compose.components.dialog.PremiumFeatureType;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class PremiumDialogLambda implements Function2 {

    public final int variant;
    public final PremiumFeatureType featureType;

    public PremiumDialogLambda(PremiumFeatureType premiumFeatureType, int i) {
        this.variant = i;
        this.featureType = premiumFeatureType;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                Composer composerImpl = (Composer) composer;
                // A low-bits value of 2 means the parameters did not change, so the composer may
                // skip. For example, flags 2 gives (2 & 3) == 2, and the body is skipped when
                // skipping is allowed.
                if (composerImpl.shouldExecute((flags & 3) != 2, flags & 1)) {
                    PremiumDialogContentKt.PremiumDialogContent(featureType, composerImpl, 0);
                } else {
                    // Skipping must still close the group so Compose's slot table stays balanced.
                    composerImpl.skipToGroupEnd();
                }
                break;
            }
            default: {
                Composer composer2 = (Composer) obj;
                int flags2 = (Integer) obj2;
                Composer composerImpl2 = (Composer) composer2;
                if (composerImpl2.shouldExecute((flags2 & 3) != 2, flags2 & 1)) {
                    PremiumDialogContentKt.PremiumDialogContent(featureType, composerImpl2, 0);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
