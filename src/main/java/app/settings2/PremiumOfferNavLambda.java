/*
 * Zero-argument click handler bound to a fragment. Variant 0 starts the premium offer screen from
 * the hosting MainActivity. Other variants pop the fragment's navigation back stack.
 */
package app.settings2;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.streams.PremiumIntentFactory;
import com.jallania.applockpro.features.main.presentation.activity.MainActivity;
import com.jallania.applockpro.features.premium_compose.PremiumComposeActivity;
import tr.com.sytavex.common.applock_common.harness.data.HarnessFeatureFlags;
import tr.com.sytavex.common.applock_common.harness.model.HarnessDefaults;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click handler whose action is picked by variant: 0 opens the premium offer, 1 and any other
 * value navigate up from the fragment.
 */
public final class PremiumOfferNavLambda implements Function0 {

    /**
     * 0 opens the offer, 1 navigates up only while the fragment is added, and any other value
     * navigates up unconditionally.
     */
    public final int variant;
    /**
     * Case 0 tolerates a null fragment, but cases 1 and default call it directly and need it
     * non-null.
     */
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
                // The offer is started only when the fragment is attached to a MainActivity; a
                // null fragment, a missing activity or a different activity type does nothing.
                FragmentActivity activity = fragment2 != null ? fragment2.getActivity() : null;
                MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
                if (mainActivity != null) {
                    PremiumIntentFactory premiumIntentFactory = PremiumIntentFactory.INSTANCE;
                    mainActivity.startActivity(PremiumIntentFactory.createIntent(
                            mainActivity,
                            HarnessFeatureFlags.Companion.getINSTANCE().get(HarnessDefaults.INSTANCE.getFF_PREMIUM_FEATURES_OFFER_NAME()),
                            8,
                            true));
                }
                break;
            case 1:
                // Checking isAdded keeps a detached fragment from reaching the navigation lookup.
                if (fragment2.isAdded()) {
                    NavHostFragment.findNavController(fragment2).navigateUp();
                }
                break;
            default:
                // Unlike case 1, this path navigates up without checking isAdded.
                NavHostFragment.findNavController(fragment2).navigateUp();
                break;
        }
        return unit;
    }
}
