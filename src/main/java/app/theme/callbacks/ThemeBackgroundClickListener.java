package app.theme.callbacks;

import android.view.View;

import com.jallania.applockpro.features.themes.presentation.fragment.ThemeBackgroundDialogFragment;

import navigation.FragmentNavigator;
import androidx.navigation.ActionOnlyNavDirections;

public final class ThemeBackgroundClickListener implements View.OnClickListener {
    public final int option;
    public final ThemeBackgroundDialogFragment fragment;

    public ThemeBackgroundClickListener(ThemeBackgroundDialogFragment fragment, int option) {
        this.option = option;
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        // Option 0 dismisses and 1 navigates by a raw action id. 2 opens the solid colour dialog,
        // and any other value, negative included, opens the gradient dialog.
        switch (this.option) {
            case 0:
                this.fragment.dismiss();
                return;
            case 1:
                FragmentNavigator.navigate(this.fragment, new ActionOnlyNavDirections(2131361938));
                return;
            case 2:
                FragmentNavigator.navigate(this.fragment, new ActionToSolidColorDialog());
                return;
            default:
                FragmentNavigator.navigate(this.fragment, new ActionToGradientColorDialog());
                return;
        }
    }
}
