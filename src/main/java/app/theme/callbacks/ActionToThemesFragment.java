/*
 * Navigation direction carrying a list of theme names, a category name and a premium flag to the
 * themes screen. getArguments writes the three fields plus isFromLockScreen fixed at true, and
 * hashCode and toString include that fixed true value as if it were a fourth field.
 */
package app.theme.callbacks;

import android.os.Bundle;

import com.jallania.applockpro.R;



import java.util.Arrays;

import androidx.navigation.NavDirections;

public final class ActionToThemesFragment implements NavDirections {
    public final String[] themes;
    public final String categoryName;
    public final boolean isPremiumCategory;

    /**
     * Stores the given array reference itself, so later changes to that array show up in the
     * arguments and the hash.
     */
    public ActionToThemesFragment(String[] themes, String categoryName, boolean isPremiumCategory) {
        this.themes = themes;
        this.categoryName = categoryName;
        this.isPremiumCategory = isPremiumCategory;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionToThemesFragment)) {
            return false;
        }
        ActionToThemesFragment actionToThemesFragment = (ActionToThemesFragment) obj;
        return this.themes.equals(actionToThemesFragment.themes) && this.categoryName.equals(actionToThemesFragment.categoryName) && this.isPremiumCategory == actionToThemesFragment.isPremiumCategory;
    }

    @Override
    public final int getActionId() {
        return R.id.action_designFragment_to_themesFragment;
    }

    @Override
    public final Bundle getArguments() {
        // Four keys are written: the three fields plus isFromLockScreen, which this direction
        // always sets to true.
        Bundle bundle = new Bundle();
        bundle.putStringArray("themes", this.themes);
        bundle.putString("categoryName", this.categoryName);
        bundle.putBoolean("isFromLockScreen", true);
        bundle.putBoolean("isPremiumCategory", this.isPremiumCategory);
        return bundle;
    }

    public final int hashCode() {
        // Folds the fields in the order themes, categoryName, the fixed true, then
        // isPremiumCategory, multiplying by 31 between steps; a null categoryName throws here.
        return Boolean.hashCode(this.isPremiumCategory) + ((Arrays.hashCode(this.themes) * 31 + this.categoryName.hashCode()) * 31 + Boolean.hashCode(true)) * 31;
    }

    public final String toString() {
        return new StringBuilder("ActionDesignFragmentToThemesFragment(themes=").append(Arrays.toString(this.themes)).append(", categoryName=")
                .append(this.categoryName).append(", isFromLockScreen=true, isPremiumCategory=").append(this.isPremiumCategory).append(")").toString();
    }
}
