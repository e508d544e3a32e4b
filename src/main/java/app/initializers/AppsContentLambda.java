package app.initializers;

import Ol.D_2;

import androidx.fragment.app.Fragment;

import app.applock.apps.AppsViewModel;
import app.lock.coroutines.AppsScreen;

import com.jallania.applockpro.features.apps_compose.AppsFragment;
import com.jallania.applockpro.features.main.presentation.fragment.MainFragment;

import d0.m_2;
import d0.q_2;

import dm.g_2;

import app.compose.e_2;

import tr.com.sytavex.common.compose.theme.ThemeKt;

// Variant 0 wraps the content in the app theme; variant 1 renders the apps screen.
public final class AppsContentLambda implements g_2 {
    /**
     * Variant 0 takes the theme branch. Any other value takes the apps-screen branch.
     */
    public final int variant;
    public final AppsFragment fragment;

    public AppsContentLambda(AppsFragment p1, int i) {
        variant = i;
        fragment = p1;
    }

    @Override
    public final Object invoke(Object object1, Object object2) {
        int variant = this.variant;
        m_2 composer = (m_2) object1;
        int changed = (Integer) object2;
        switch (variant) {
            case 0:
                {
                    // A call is skippable when (changed & 3) == 2. Otherwise the content is
                    // composed.
                    boolean shouldCompose = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    q_2 composerImpl = (q_2) composer;
                    if (composerImpl.N(forceFlag, shouldCompose)) {
                        // The theme content is a new instance of this class with variant 1, so the
                        // themed branch nests the screen branch.
                        ThemeKt.AppLockProTheme(null, null, e_2.e(1065204380, new AppsContentLambda(this.fragment, 1), composerImpl), composerImpl, 384, 3);
                    } else {
                        composerImpl.Q();
                    }
                    return D_2.a;
                }
            default:
                {
                    boolean shouldCompose = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    q_2 composerImpl = (q_2) composer;
                    if (composerImpl.N(forceFlag, shouldCompose)) {
                        AppsFragment fragment = this.fragment;
                        // Reading the lazy view model here creates it on first composition if it
                        // does not exist yet.
                        AppsViewModel value = (AppsViewModel) fragment.viewModelLazy.getValue();
                        Fragment parentFragment = fragment.getParentFragment();
                        // The parent is passed only when it is a MainFragment. Any other parent,
                        // or no parent, passes null.
                        AppsScreen.Content(value, parentFragment instanceof MainFragment ? (MainFragment) parentFragment : null, composerImpl,
                                0);
                    } else {
                        composerImpl.Q();
                    }
                    return D_2.a;
                }
        }
    }
}
