/*
 * Navigation direction with no fields that moves from the theme background dialog to the gradient
 * color dialog, passing gradient=GRADIENT. Since it holds no state, every instance is equal to
 * every other, hashes to one constant and prints one fixed string.
 */
package app.theme.callbacks;

import android.os.Bundle;

import com.jallania.applockpro.R;

import androidx.core.os.BundleKt;
import kotlin.TuplesKt;
import androidx.navigation.NavDirections;

public final class ActionToGradientColorDialog implements NavDirections {

    @Override
    public final boolean equals(Object obj) {
        // Type is the only test; a stateless direction has nothing else to compare, which matches
        // the constant hash.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionToGradientColorDialog)) {
            return false;
        }
        ((ActionToGradientColorDialog) obj).getClass();
        return true;
    }

    @Override
    public final int getActionId() {
        return R.id.action_themeBackgroundDialogFragment_to_gradientColorDialog;
    }

    @Override
    public final Bundle getArguments() {
        // The argument is rebuilt on each call, so callers may change the returned Bundle without
        // affecting later calls.
        return BundleKt.bundleOf(TuplesKt.to("gradient", "GRADIENT"));
    }

    public final int hashCode() {
        return 872277808;
    }

    public final String toString() {
        return "ActionThemeBackgroundDialogFragmentToGradientColorDialog(gradient=GRADIENT)";
    }
}
