/*
 * Navigation direction with no fields that opens a preview dialog and always passes type=CUSTOM in
 * its arguments. Any two instances are equal and share one constant hash code, so the same
 * direction built twice compares as equal.
 */
package app.theme.callbacks;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import kotlin.TuplesKt;
import androidx.navigation.NavDirections;

public final class ActionMyThemesToPreviewDialog implements NavDirections {

    @Override
    public final boolean equals(Object obj) {
        // No fields are compared, so a type match alone decides equality, which agrees with the
        // constant hashCode.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionMyThemesToPreviewDialog)) {
            return false;
        }
        ((ActionMyThemesToPreviewDialog) obj).getClass();
        return true;
    }

    @Override
    public final int getActionId() {
        return 2131361901;
    }

    @Override
    public final Bundle getArguments() {
        // A new Bundle holding one fixed entry is built on every call.
        return BundleKt.bundleOf(TuplesKt.to("type", "CUSTOM"));
    }

    public final int hashCode() {
        return 1999208305;
    }

    public final String toString() {
        return "ActionMyThemesFragmentToThemePreviewDialogFragment(type=CUSTOM)";
    }
}
