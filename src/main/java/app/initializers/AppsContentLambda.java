/*
 * Composable content for the apps fragment, written as a two-argument lambda that takes a Composer
 * and a changed bit mask. Variant 0 draws the app theme and passes it, as content, a remembered
 * lambda of this same class with variant 1 for the same fragment. Variant 1 reads the fragment's
 * AppsViewModel and renders AppsScreen.Content. It hands that screen the parent fragment only when
 * the parent is a MainFragment, and null otherwise.
 */
package app.initializers;

import androidx.fragment.app.Fragment;

import app.applock.apps.AppsViewModel;
import app.lock.coroutines.AppsScreen;

import com.jallania.applockpro.features.apps_compose.AppsFragment;
import com.jallania.applockpro.features.main.presentation.fragment.MainFragment;

import tr.com.sytavex.common.compose.theme.ThemeKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

// Variant 0 wraps the content in the app theme; variant 1 renders the apps screen.
public final class AppsContentLambda implements Function2 {
    public final int variant;
    public final AppsFragment fragment;

    public AppsContentLambda(AppsFragment p1, int i) {
        variant = i;
        fragment = p1;
    }

    @Override
    public final Object invoke(Object object1, Object object2) {
        int variant = this.variant;
        Composer composer = (Composer) object1;
        int changed = (Integer) object2;
        switch (variant) {
            case 0:
                {
                    // With changed = 2, shouldCompose is false and forceFlag is 0, which lets
                    // shouldExecute skip the body through skipToGroupEnd. With changed = 3,
                    // shouldCompose is true and forceFlag is 1, so the body runs.
                    boolean shouldCompose = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute(shouldCompose, forceFlag)) {
                        ThemeKt.AppLockProTheme(null, null, ComposableLambdaKt.rememberComposableLambda(1065204380, true, new AppsContentLambda(this.fragment, 1), composerImpl, 54), composerImpl, 384, 3);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    boolean shouldCompose = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute(shouldCompose, forceFlag)) {
                        AppsFragment fragment = this.fragment;
                        // The view model is read through the fragment's lazy, so the first
                        // composition creates it if it does not exist yet.
                        AppsViewModel value = (AppsViewModel) fragment.viewModelLazy.getValue();
                        Fragment parentFragment = fragment.getParentFragment();
                        // Any parent other than a MainFragment, including no parent at all, is
                        // passed as null.
                        AppsScreen.Content(value, parentFragment instanceof MainFragment ? (MainFragment) parentFragment : null, composerImpl,
                                0);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
