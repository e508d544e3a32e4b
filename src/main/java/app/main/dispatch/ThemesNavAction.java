/*
 * Navigation direction to the themes screen: a fixed action ID plus a Bundle packing the theme
 * names, the category name and the premium flag, with isFromLockScreen always false. equals,
 * hashCode and toString cover the three stored values and treat the lock-screen flag as that
 * constant.
 */
package app.main.dispatch;

import android.os.Bundle;

import java.util.Arrays;

import com.jallania.applockpro.R;

import androidx.navigation.NavDirections;

public final class ThemesNavAction implements NavDirections {
    /**
     * The array is stored as passed, so later changes by the caller show up in Bundles built
     * afterwards.
     */
    public final String[] themes;
    public final String categoryName;
    public final boolean isPremiumCategory;

    @Override
    public final int getActionId() {
        return R.id.action_parent_dest_to_themesFragment;
    }

    public ThemesNavAction(String[] themes, String categoryName, boolean isPremiumCategory) {
        this.themes = themes;
        this.categoryName = categoryName;
        this.isPremiumCategory = isPremiumCategory;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putStringArray("themes", this.themes);
        bundle.putString("categoryName", this.categoryName);
        // This key is always written as false; no constructor argument sets it.
        bundle.putBoolean("isFromLockScreen", false);
        bundle.putBoolean("isPremiumCategory", this.isPremiumCategory);
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = false;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThemesNavAction)) {
            return false;
        }
        ThemesNavAction themesNavAction = (ThemesNavAction) obj;
        String[] strArr = themesNavAction.themes;
        if (!this.themes.equals(strArr)) {
            return false;
        }

        // categoryName must be non-null, because both this line and hashCode call methods on it.
        if (!this.categoryName.equals(themesNavAction.categoryName)) {
            return false;
        }
        if (this.isPremiumCategory == themesNavAction.isPremiumCategory) {
            z = true;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // Folds themes, categoryName, the constant false and isPremiumCategory in that order,
        // multiplying by 31 between steps.
        return Boolean.hashCode(this.isPremiumCategory) + ((((Arrays.hashCode(this.themes) * 31) + this.categoryName.hashCode()) * 31) + Boolean.hashCode(false)) * 31;
    }

    @Override
    public final String toString() {
        return new StringBuilder("ActionParentDestToThemesFragment(themes=").append(Arrays.toString(this.themes)).append(", categoryName=").append(this.categoryName).append(", isFromLockScreen=false, isPremiumCategory=").append(this.isPremiumCategory).append(")").toString();
    }
}
