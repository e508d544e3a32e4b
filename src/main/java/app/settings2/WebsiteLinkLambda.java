/*
 * Button handler for the follow-us modal, selected by variant. Variant 0 closes the modal and logs
 * a skip exit. Every other variant logs a save exit, opens the website link from the feature flags
 * in a viewer activity, and then closes the modal. The modal closes even when no installed app can
 * handle the link, because that failure is caught.
 */
package app.settings2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import tr.com.sytavex.common.analytics.firebase.Analytics;
import tr.com.sytavex.common.applock_common.harness.data.HarnessFeatureFlags;
import tr.com.sytavex.common.applock_common.harness.model.HarnessDefaults;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class WebsiteLinkLambda implements Function0 {

    public final int variant;
    public final Context context;
    public final MutableState state;

    public WebsiteLinkLambda(Context context, MutableState mutableState, int i) {
        this.variant = i;
        this.context = context;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Hides the modal through the shared state before the exit is logged.
                this.state.setValue(Boolean.FALSE);
                Analytics.Companion.instance().modalExit(this.context, "settings", "follow_us", "skip");
                break;
            default:
                Analytics.Companion.instance().modalExit(this.context, "settings", "follow_us", "save");
                String value = HarnessFeatureFlags.Companion.getINSTANCE()
                        .get(HarnessDefaults.INSTANCE.getFF_WEB_SITE_LINK()).getValue();
                try {
                    // An ActivityNotFoundException is caught, so execution continues to the state
                    // reset below.
                    this.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(value)));
                } catch (ActivityNotFoundException unused) {
                }
                // Runs after the launch attempt in every case, including when the launch fails.
                this.state.setValue(Boolean.FALSE);
                break;
        }
        return Unit.INSTANCE;
    }
}
