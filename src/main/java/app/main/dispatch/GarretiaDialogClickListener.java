package app.main.dispatch;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.jallania.applockpro.features.main.presentation.fragment.GarretiaAcceptDialogFragment;

import tr.com.sytavex.common.applock_common.harness.data.HarnessFeatureFlags;
import tr.com.sytavex.common.applock_common.harness.model.HarnessDefaults;

/**
 * Handles a click in the Garretia accept dialog; action is fixed at construction, so each button
 * needs its own listener.
 */
public final class GarretiaDialogClickListener implements View.OnClickListener {
    // 0 opens the privacy policy, any other value dismisses the dialog
    public final int action;
    public final GarretiaAcceptDialogFragment fragment;

    public GarretiaDialogClickListener(GarretiaAcceptDialogFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        GarretiaAcceptDialogFragment fragment = this.fragment;
        switch (action) {
            case 0:
                {
                    // The privacy policy link is read from the feature flag on every click, so a
                    // changed flag value applies without rebuilding the dialog.
                    fragment.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse(HarnessFeatureFlags.Companion.getINSTANCE()
                            .get(HarnessDefaults.INSTANCE.getFF_PRIVACY_POLICY_LINK()).getValue())));
                    return;
                }
            default:
                {
                    fragment.dismiss();
                    return;
                }
        }
    }
}
