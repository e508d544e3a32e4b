package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jallania.applockpro.core.presentation.view.CustomToolbar;
import com.jallania.applockpro.features.settings.presentation.view.CustomSettingSwitch;

import androidx.viewbinding.ViewBinding;

/**
 * Binding whose root is itemSelectedFilterFrame for every variant.
 */
public final class SettingsItemBinding implements ViewBinding {

    // Selects which layout variant this binding was created for
    public final int variant;

    public final CustomSettingSwitch actionButton;

    public final AppCompatButton addButton;

    public final View descriptionView;

    public final FrameLayout listLayout;

    public final RecyclerView recyclerView;

    public final CustomToolbar toolbar;

    public final ConstraintLayout itemSelectedFilterFrame;
    /**
     * Stores whatever variant the caller passes; getRoot returns the same view for any value,
     * including values outside 0 to 2.
     */
    public SettingsItemBinding(ConstraintLayout itemSelectedFilterFrame, FrameLayout listLayout, AppCompatButton addButton, CustomSettingSwitch actionButton, CustomToolbar toolbar, RecyclerView recyclerView, View descriptionView, int variant) {
        this.variant = variant;
        this.itemSelectedFilterFrame = itemSelectedFilterFrame;
        this.listLayout = listLayout;
        this.addButton = addButton;
        this.actionButton = actionButton;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.descriptionView = descriptionView;
    }
    @Override
    public View getRoot() {
        switch (variant) {
            case 0:
                return itemSelectedFilterFrame;
            case 1:
                return itemSelectedFilterFrame;
            case 2:
                return itemSelectedFilterFrame;
            default:
                return itemSelectedFilterFrame;
        }
    }
    /**
     * Fixes variant at 0 and fills the same fields as the other constructor. Note the different
     * argument order: titleView comes before descriptionView.
     */
    public SettingsItemBinding(ConstraintLayout itemSelectedFilterFrame, FrameLayout listLayout, AppCompatButton addButton, CustomSettingSwitch actionButton, CustomToolbar toolbar, RecyclerView recyclerView, TextView titleView, View descriptionView) {
        this.variant = 0;
        this.itemSelectedFilterFrame = itemSelectedFilterFrame;
        this.listLayout = listLayout;
        this.addButton = addButton;
        this.actionButton = actionButton;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.descriptionView = descriptionView;
    }
}
