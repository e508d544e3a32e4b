/*
 * View binding for layouts that share one set of views. bind looks up seven children under a
 * ConstraintLayout root and throws, naming the first one it cannot find. inflate always uses the
 * unlock-animation layout. Both constructors also search the root for four radio views by id.
 * getRoot returns itemSelectedFilterFrame whatever the variant.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jallania.applockpro.core.presentation.view.CustomToolbar;
import com.jallania.applockpro.features.settings.presentation.view.CustomSettingSwitch;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallania.applockpro.R;

public final class SettingsItemBinding implements ViewBinding {

    // Selects which layout variant this binding was created for
    public final int variant;

    /**
     * Holds the setting_switch_2 view, while addButton holds action_button; bind pairs the ids
     * with these fields, whatever the field names suggest.
     */
    public final CustomSettingSwitch actionButton;

    public final AppCompatButton addButton;

    /**
     * Holds separator_view, typed as a plain View.
     */
    public final View descriptionView;

    /**
     * Holds the frame_layout view.
     */
    public final FrameLayout listLayout;

    /**
     * Holds the list_view view.
     */
    public final RecyclerView recyclerView;

    /**
     * Holds the toolbar_10 view.
     */
    public final CustomToolbar toolbar;

    /**
     * The binding root, which bind casts to ConstraintLayout; the four radio lookups search
     * beneath it.
     */
    public final ConstraintLayout itemSelectedFilterFrame;

    // The fake crash message choices; only fragment_fake_crash_message_2 holds them, so they are
    // null for the other layouts bound by this class.
    public final RadioGroup radioGroup0;

    public final RadioButton radioButton1;

    public final RadioButton radioButton2;

    public final RadioButton radioButton3;
    /**
     * Lets the caller choose the variant, unlike the constructor that bind uses.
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
        // findViewById walks the root and its whole subtree once, at construction, and returns
        // null when no view has the id. Radio views added to the tree later are not picked up.
        this.radioGroup0 = itemSelectedFilterFrame.findViewById(R.id.radio_group_0);
        this.radioButton1 = itemSelectedFilterFrame.findViewById(R.id.radio_button_1);
        this.radioButton2 = itemSelectedFilterFrame.findViewById(R.id.radio_button_2);
        this.radioButton3 = itemSelectedFilterFrame.findViewById(R.id.radio_button_3);
    }
    @Override
    public View getRoot() {
        // All four branches return the same frame, so the variant does not change which view is
        // reported as root.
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
     * The constructor that bind calls; it always sets variant to 0.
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
        this.radioGroup0 = itemSelectedFilterFrame.findViewById(R.id.radio_group_0);
        this.radioButton1 = itemSelectedFilterFrame.findViewById(R.id.radio_button_1);
        this.radioButton2 = itemSelectedFilterFrame.findViewById(R.id.radio_button_2);
        this.radioButton3 = itemSelectedFilterFrame.findViewById(R.id.radio_button_3);
    }

    /**
     * Inflates the unlock animation screen's layout, which holds the same views as the other
     * settings screens bound by this class.
     */
    public static SettingsItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added by hand only when asked, so bind receives
        // the screen's own root. attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_unlock_animation_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Precondition: the root must be a ConstraintLayout, because the constructor call casts it,
     * and it must contain all seven ids looked up below.
     */
    public static SettingsItemBinding bind(View rootView) {
        // The first id whose view is missing is named in the exception.
        int id;
        missingId: {
            // The lookups run in this fixed order. If, for example, both toolbar_10 and list_view
            // are absent, the message names toolbar_10 because it is checked first.
            id = R.id.frame_layout;
            FrameLayout listLayout = ViewBindings.findChildViewById(rootView, id);
            if (listLayout == null) break missingId;
            id = R.id.action_button;
            AppCompatButton addButton = ViewBindings.findChildViewById(rootView, id);
            if (addButton == null) break missingId;
            id = R.id.setting_switch_2;
            CustomSettingSwitch actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) break missingId;
            id = R.id.toolbar_10;
            CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break missingId;
            id = R.id.list_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) break missingId;
            id = R.id.title_2;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            // title_2 is required: a layout without it fails at this check, just like the other
            // six.
            if (titleView == null) break missingId;
            id = R.id.separator_view;
            View descriptionView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionView == null) break missingId;
            return new SettingsItemBinding((ConstraintLayout) rootView, listLayout, addButton, actionButton, toolbar, recyclerView, titleView, descriptionView);
        }
        // getResourceName gives the package:type/name form, so the exception carries the full
        // resource name of the first absent id.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
