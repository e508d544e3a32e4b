/*
 * Runs one of five navigations from MainFragment, chosen by action: 0 follows an action-only
 * direction, 1 and 2 navigate to fixed destinations, and 3 or any other value picks between two
 * destinations by a feature flag. Those two flags are memoized in static caches, so only the first
 * call per flag queries HarnessFeatureFlags, and later calls from every instance reuse that
 * answer.
 */
package app.main.dispatch;


import com.jallania.applockpro.features.main.presentation.fragment.MainFragment;

import flags.FeatureFlagCache;
import flags.UsageStatsFlagCache;

import tr.com.sytavex.common.applock_common.harness.data.HarnessFeatureFlags;
import tr.com.sytavex.common.applock_common.harness.model.HarnessDefaults;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Navigation callback for MainFragment. Each branch navigates, then returns Unit.INSTANCE.
 */
public final class MainFragmentLambda implements Function0<Unit> {
    // Selects which navigation this callback performs
    public final int action;
    /**
     * The NavController is looked up from this fragment on each invoke, not at construction.
     */
    public final MainFragment fragment;

    public MainFragmentLambda(MainFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        switch (this.action) {
            case 0:
                {
                    // The direction carries only an action ID and no arguments.
                    ActionOnlyNavDirections directions = new ActionOnlyNavDirections(2131361917);
                    NavHostFragment.findNavController(fragment).navigate(directions);
                    return Unit.INSTANCE;
                }
            case 1:
                NavHostFragment.findNavController(fragment).navigate(2131361925, null, null);
                return Unit.INSTANCE;
            case 2:
                NavHostFragment.findNavController(fragment).navigate(2131361906, null, null);
                return Unit.INSTANCE;
            case 3:
                {
                    // The flag is read once and cached afterwards
                    Boolean cached = FeatureFlagCache.value;
                    boolean useCompose;
                    // The static cache is shared by all instances, so once any call fills it,
                    // every later case-3 call skips the flag lookup.
                    if (cached != null) {
                        useCompose = cached;
                    } else {
                        Boolean flag = HarnessFeatureFlags.Companion.getINSTANCE()
                                .get(HarnessDefaults.INSTANCE.getFF_USE_COMPOSE_NOTIFICATION_SECURITY());
                        useCompose = flag;
                        // Because the value stays cached, later changes to this flag are not seen
                        // by this navigation.
                        FeatureFlagCache.value = flag;
                    }
                    // True selects the first destination ID, false the second.
                    int destination = useCompose ? 2131361918 : 2131361919;
                    NavHostFragment.findNavController(fragment).navigate(destination);
                    return Unit.INSTANCE;
                }
            // Any action outside 0 to 3, negatives included, reaches this branch.
            default:
                {
                    // The flag is read once and cached afterwards
                    Boolean cached = UsageStatsFlagCache.value;
                    boolean useCompose;
                    if (cached != null) {
                        useCompose = cached;
                    } else {
                        Boolean flag = HarnessFeatureFlags.Companion.getINSTANCE()
                                .get(HarnessDefaults.INSTANCE.getFF_USE_COMPOSE_USAGE_STATS());
                        useCompose = flag;
                        // This is cached under a separate holder from case 3, so the two flags are
                        // memoized independently.
                        UsageStatsFlagCache.value = flag;
                    }
                    int destination = useCompose ? 2131361929 : 2131361930;
                    NavHostFragment.findNavController(fragment).navigate(destination);
                    return Unit.INSTANCE;
                }
        }
    }
}
