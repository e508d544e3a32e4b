package app.settings2;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.streams.PremiumIntentFactory;
import com.jallania.applockpro.features.main.presentation.activity.MainActivity;
import com.jallania.applockpro.features.premium_compose.PremiumComposeActivity;
import tr.com.sytavex.common.applock_common.harness.data.HarnessFeatureFlags;
import tr.com.sytavex.common.applock_common.harness.model.HarnessDefaults;
import webview.KeyboardButtonOpenWebView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click handler whose action is picked by variant: 0 opens the premium offer, 1 and any other
 * value open the web view.
 */
public final class PremiumOfferNavLambda implements Function0 {

    public final int variant;
    public final Fragment fragment;

    public PremiumOfferNavLambda(Fragment fragment, int i) {
        this.variant = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Fragment fragment2 = this.fragment;
        switch (this.variant) {
            case 0:
                // Case 0 tolerates a null fragment and a host that is not MainActivity; in both
                // cases nothing starts.
                FragmentActivity activity = fragment2 != null ? fragment2.getActivity() : null;
                MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
                if (mainActivity != null) {
                    int companionMarker = PremiumComposeActivity.companionMarker;
                    mainActivity.startActivity(PremiumIntentFactory.createIntent(
                            mainActivity,
                            HarnessFeatureFlags.Companion.getINSTANCE().get(HarnessDefaults.INSTANCE.getFF_PREMIUM_FEATURES_OFFER_NAME()),
                            8,
                            true));
                }
                break;
            case 1:
                // Variant 1 does nothing once the fragment is detached; cases 1 and default need a
                // non-null fragment.
                if (fragment2.isAdded()) {
                    KeyboardButtonOpenWebView.of(fragment2).fetch();
                }
                break;
            default:
                // Unlike case 1, this path fetches without checking isAdded.
                KeyboardButtonOpenWebView.of(fragment2).fetch();
                break;
        }
        return unit;
    }
}
