/*
 * Click listener for the saved-themes screen that holds its fragment and an option code fixed at
 * construction. On click, option 0 goes back through goBack with 1, and any other value navigates
 * with an action-only direction that carries no arguments.
 */
package app.theme.callbacks;

import android.view.View;

import com.jallania.applockpro.features.themes.presentation.fragment.MyThemesFragment;

import androidx.navigation.fragment.NavHostFragment;
import tr.com.sytavex.common.extension.ExtensionsKtKt;
import androidx.navigation.ActionOnlyNavDirections;

public final class MyThemesClickListener implements View.OnClickListener {
    public final int option;
    public final MyThemesFragment fragment;

    public MyThemesClickListener(MyThemesFragment fragment, int option) {
        this.option = option;
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        // Any option other than 0 falls to the default branch, so only two behaviours exist
        // however many codes callers pass.
        switch (this.option) {
            case 0:
                ExtensionsKtKt.goBack(this.fragment, 1);
                return;
            default:
                NavHostFragment.findNavController(this.fragment).navigate(new ActionOnlyNavDirections(2131361900));
                return;
        }
    }
}
