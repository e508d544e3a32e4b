package activitycompose;

import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.d0_2;

import app.compose.ComposableLambda;

import composeui.ComposeView;

import app.executors2.Checks;

public abstract class ComposeActivityHelper {
    /**
     * -2 is WRAP_CONTENT, used for both width and height.
     */
    public static final ViewGroup.LayoutParams WRAP_CONTENT_PARAMS = new ViewGroup.LayoutParams(-2, -2);

    public static final void setContent(ComponentActivity componentActivity, ComposableLambda composableLambda) {
        ViewGroup.LayoutParams layoutParams;
        // getChildAt(0) is null when the content frame is empty, which falls through to building a
        // new view.
        View childAt = ((ViewGroup) componentActivity.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView existingView = childAt instanceof ComposeView ? (ComposeView) childAt : null;
        // An existing view gets its content swapped in place instead of a second view being added.
        if (existingView != null) {
            existingView.setParentCompositionContext(null);
            existingView.setContent(composableLambda);
            return;
        }
        ComposeView composeView = new ComposeView(componentActivity);
        composeView.setParentCompositionContext(null);
        composeView.setContent(composableLambda);
        View decorView = componentActivity.getWindow().getDecorView();
        // Attach the activity as owner of the decor view where none is set yet.
        if (d0_2.e(decorView) == null) {
            d0_2.l(decorView, componentActivity);
        }
        if (d0_2.f(decorView) == null) {
            d0_2.m(decorView, componentActivity);
        }
        if (Checks.findOwner(decorView) == null) {
            Checks.setOwner(decorView, componentActivity);
        }
        // The owner checks above come first, so the decor view has them before the new view is
        // attached.
        layoutParams = WRAP_CONTENT_PARAMS;
        componentActivity.setContentView(composeView, layoutParams);
    }
}
