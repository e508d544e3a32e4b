/*
 * Navigation direction with no fields that moves from the theme background dialog to the solid
 * color dialog, passing color=BACKGROUND. Every instance is equal to every other and hashes to one
 * constant, so equals and hashCode stay consistent without any fields.
 */
package app.theme.callbacks;

import android.os.Bundle;

import com.jallania.applockpro.R;

import androidx.core.os.BundleKt;
import kotlin.TuplesKt;
import androidx.navigation.NavDirections;

public final class ActionToSolidColorDialog implements NavDirections {

    @Override
    public final boolean equals(Object obj) {
        // Only the type decides equality here, because there are no fields to compare.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionToSolidColorDialog)) {
            return false;
        }
        ((ActionToSolidColorDialog) obj).getClass();
        return true;
    }

    @Override
    public final int getActionId() {
        return R.id.action_themeBackgroundDialogFragment_to_solidColorDialog;
    }

    @Override
    public final Bundle getArguments() {
        // The key is color and the value is BACKGROUND; a new Bundle is built on every call.
        return BundleKt.bundleOf(TuplesKt.to("color", "BACKGROUND"));
    }

    public final int hashCode() {
        return -847101650;
    }

    public final String toString() {
        return "ActionThemeBackgroundDialogFragmentToSolidColorDialog(color=BACKGROUND)";
    }
}
