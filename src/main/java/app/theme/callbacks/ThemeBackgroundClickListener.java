/*
 * Click listener for the theme background dialog that picks one of four actions from an option
 * code fixed at construction. Code 0 dismisses the dialog, 1 navigates with an action-only
 * direction, 2 opens the solid color dialog with its arguments, and any other value opens the
 * gradient color dialog.
 */
package app.theme.callbacks;

import android.view.View;

import com.jallania.applockpro.features.themes.presentation.fragment.ThemeBackgroundDialogFragment;

import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ActionOnlyNavDirections;

public final class ThemeBackgroundClickListener implements View.OnClickListener {
    public final int option;
    public final ThemeBackgroundDialogFragment fragment;

    public ThemeBackgroundClickListener(ThemeBackgroundDialogFragment fragment, int option) {
        this.option = option;
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        // Each case returns right away; any code above 2, or below 0, takes the gradient branch.
        switch (this.option) {
            case 0:
                this.fragment.dismiss();
                return;
            case 1:
                NavHostFragment.findNavController(this.fragment).navigate(new ActionOnlyNavDirections(2131361938));
                return;
            case 2:
                // New direction objects are built per click; since they are equal by type,
                // building one each time does no harm.
                NavHostFragment.findNavController(this.fragment).navigate(new ActionToSolidColorDialog());
                return;
            default:
                NavHostFragment.findNavController(this.fragment).navigate(new ActionToGradientColorDialog());
                return;
        }
    }
}
