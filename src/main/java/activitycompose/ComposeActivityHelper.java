/*
 * Puts a Compose lambda on screen as an activity's content. If a ComposeView is already the first
 * child of the content frame, it only swaps that view's content. Otherwise it builds a new
 * ComposeView and, where none is set, registers the activity as lifecycle, view-model-store and
 * saved-state owner on the decor view. The new view is then added with setContentView.
 */
package activitycompose;

import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class ComposeActivityHelper {
    /**
     * -2 in both positions is ViewGroup.LayoutParams.WRAP_CONTENT, for width and for height.
     */
    public static final ViewGroup.LayoutParams WRAP_CONTENT_PARAMS = new ViewGroup.LayoutParams(-2, -2);

    public static final void setContent(ComponentActivity componentActivity, Function2<? super Composer, ? super Integer, Unit> composableLambda) {
        ViewGroup.LayoutParams layoutParams;
        // Only child 0 of android.R.id.content is checked, so a ComposeView at any other index is
        // not reused and a new one is added.
        View childAt = ((ViewGroup) componentActivity.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView existingView = childAt instanceof ComposeView ? (ComposeView) childAt : null;
        // On the reuse path the owners and layout params stay as they were, and only the
        // composition parent and the content change.
        if (existingView != null) {
            existingView.setParentCompositionContext(null);
            existingView.setContent(composableLambda);
            return;
        }
        ComposeView composeView = new ComposeView(componentActivity);
        composeView.setParentCompositionContext(null);
        composeView.setContent(composableLambda);
        // The owners go on the decor view before setContentView attaches the new view beneath it.
        View decorView = componentActivity.getWindow().getDecorView();
        // Attach the activity as owner of the decor view where none is set yet.
        if (ViewTreeLifecycleOwner.get(decorView) == null) {
            ViewTreeLifecycleOwner.set(decorView, componentActivity);
        }
        if (ViewTreeViewModelStoreOwner.get(decorView) == null) {
            ViewTreeViewModelStoreOwner.set(decorView, componentActivity);
        }
        if (ViewTreeSavedStateRegistryOwner.get(decorView) == null) {
            ViewTreeSavedStateRegistryOwner.set(decorView, componentActivity);
        }
        layoutParams = WRAP_CONTENT_PARAMS;
        componentActivity.setContentView(composeView, layoutParams);
    }
}
