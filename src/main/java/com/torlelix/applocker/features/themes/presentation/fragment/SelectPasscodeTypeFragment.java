/*
 * Lets the user pick one of three passcode-type cards, go back, or press a button, with all state
 * kept in the activity-scoped CreateThemeViewModel. onCreate fetches that view model and switches
 * it into select mode before any view exists. onCreateView inflates the layout only while
 * rootLayout is null, so later view creations get the same view objects, and onViewCreated
 * attaches new click listeners and a new passcodeTypeState observer to them each time.
 * ThemeChangeCallback is given both the fragment and the view model.
 */
package com.torlelix.applocker.features.themes.presentation.fragment;

import G0.CallbackObserver;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.torlelix.applocker.core.presentation.view.CustomToolbar;
import com.torlelix.applocker.core.presentation.view.ToolsItemCard;
import com.google.android.material.button.MaterialButton;

import g1.ThemeChangeCallback;

import kotlin.jvm.internal.Intrinsics;

import m2.CreateThemeViewModel;
import m2.SelectPasscodeClickListener;

import m4.SelectPasscodeTypeBinding;

public final class SelectPasscodeTypeFragment extends Hilt_SelectPasscodeTypeFragment {
    public static final int NONE;

    /**
     * Shared with the activity's other fragments through ViewModelProvider; set in onCreate.
     */
    public CreateThemeViewModel viewModel;
    /**
     * Built together with rootLayout on the first successful onCreateView and never rebuilt
     * afterwards.
     */
    public SelectPasscodeTypeBinding binding;
    /**
     * Non-null once a view has been built; while it is set, onCreateView skips inflation and
     * binding stays the one built with it.
     */
    public ConstraintLayout rootLayout;

    static {
        NONE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        final CreateThemeViewModel viewModel2 = (CreateThemeViewModel) new ViewModelProvider(requireActivity).get(CreateThemeViewModel.class);
        // Select mode is set on the shared instance, so other fragments of the same activity see
        // it too; it is set again on every onCreate.
        viewModel2.setSelectMode(true);
        viewModel = viewModel2;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The view is inflated once and reused on later calls.
        if (rootLayout == null) {
            // Inflated without a parent; the framework attaches the returned root.
            final View inflate = inflater.inflate(2131558564, null, false);
            // i tracks the ID of the view being looked up, so the exception names the first one
            // missing; for example a missing second card leaves i at 2131362120.
            int i = 2131362073;
            final MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, 2131362073);
            if (materialButton != null) {
                i = 2131362118;
                final ToolsItemCard toolsItemCard = (ToolsItemCard) ViewBindings.findChildViewById(inflate, 2131362118);
                if (toolsItemCard != null) {
                    i = 2131362120;
                    final ToolsItemCard toolsItemCard2 = (ToolsItemCard) ViewBindings.findChildViewById(inflate, 2131362120);
                    if (toolsItemCard2 != null) {
                        i = 2131362121;
                        final ToolsItemCard toolsItemCard3 = (ToolsItemCard) ViewBindings.findChildViewById(inflate, 2131362121);
                        if (toolsItemCard3 != null) {
                            i = 2131362706;
                            final ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131362706);
                            if (constraintLayout != null) {
                                i = 2131363490;
                                final CustomToolbar customToolbar = (CustomToolbar) ViewBindings.findChildViewById(inflate, 2131363490);
                                if (customToolbar != null) {
                                    // All six child views were found; rootLayout is assigned right
                                    // after, which is what makes this block run only once.
                                    binding = new SelectPasscodeTypeBinding((ConstraintLayout) inflate, materialButton, toolsItemCard, toolsItemCard2, toolsItemCard3, constraintLayout, customToolbar, 1);
                                    // Caching the root here is what later calls return instead of
                                    // inflating again.
                                    rootLayout = binding.getRoot();
                                    return binding.getRoot();
                                }
                            }
                        }
                    }
                }
            }
            // Reached only after a failed lookup; the ID still in i is turned into its resource
            // name for the message.
            String resourceName = inflate.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // A later call returns the cached root without inflating or rebinding.
        return rootLayout;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Listeners are set again on every view creation, replacing earlier ones:
        // SelectPasscodeClickListener variants 0, 1 and 2 go to the three cards, 3 to the toolbar
        // back action and 4 to the button.
        SelectPasscodeTypeBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ToolsItemCard) binding.card).setOnClickListener(new SelectPasscodeClickListener(this, 0));
        ((ToolsItemCard) binding.card1).setOnClickListener(new SelectPasscodeClickListener(this, 1));
        ((ToolsItemCard) binding.card2).setOnClickListener(new SelectPasscodeClickListener(this, 2));
        ((CustomToolbar) binding.toolbar).setImgBackClickListener(new SelectPasscodeClickListener(this, 3));
        ((MaterialButton) binding.button).setOnClickListener(new SelectPasscodeClickListener(this, 4));
        CreateThemeViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // passcodeTypeState is observed with the view lifecycle owner, so the observer ends with
        // this view.
        LiveData liveData = viewModel.passcodeTypeState;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Variant 6 of ThemeChangeCallback receives both the fragment and the view model.
        ThemeChangeCallback callback = new ThemeChangeCallback(6, this, viewModel);
        liveData.observe(viewLifecycleOwner, new CallbackObserver(25, callback));
    }
}
