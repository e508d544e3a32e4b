/*
 * Offers three background kinds, image, color and gradient, as cards, and highlights the one
 * matching the BackgroundState held in the activity-scoped CreateThemeViewModel. onCreate sets a
 * dialog style and fetches the view model. onCreateView builds the binding and applies the current
 * backgroundState at once, so the correct card is marked before any observer is registered.
 * onViewCreated then observes backgroundState through BackgroundCallback and selectionState
 * through ThemeChangeCallback, and attaches the back and card click listeners. showBackgroundState
 * turns a state into card highlights and needs the binding, so it can run only after onCreateView.
 */
package com.torlelix.applocker.features.themes.presentation.fragment;

import G0.CallbackObserver;

import W0.BackgroundCallback;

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
import com.torlelix.applocker.features.themes.data.model.BackgroundState;

import g1.ThemeChangeCallback;


import l8.SoundPanelBinding;

import m2.CreateThemeViewModel;
import m2.ThemeBackgroundClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeBackgroundDialogFragment extends Hilt_ThemeBackgroundDialogFragment {
    public static final int NONE;

    /**
     * Shared with the activity's other fragments; fetched in onCreate and read by both
     * onCreateView and onViewCreated.
     */
    public CreateThemeViewModel viewModel;
    /**
     * Assigned in onCreateView; showBackgroundState and onViewCreated throw if it is still null.
     */
    public SoundPanelBinding binding;

    static {
        NONE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog and its view are created.
        setStyle(1, 2132083308);
        final FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        // Fetched before onCreateView, which reads backgroundState straight from it.
        viewModel = (CreateThemeViewModel) new ViewModelProvider(requireActivity).get(CreateThemeViewModel.class);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without a parent; the framework attaches the returned root.
        final View inflate = inflater.inflate(2131558571, null, false);
        // i holds the ID being looked up, so a failed lookup names that view; for example a
        // missing toolbar leaves i at 2131363490.
        int i = 2131362109;
        final ToolsItemCard toolsItemCard = (ToolsItemCard) ViewBindings.findChildViewById(inflate, 2131362109);
        if (toolsItemCard != null) {
            i = 2131362115;
            final ToolsItemCard toolsItemCard2 = (ToolsItemCard) ViewBindings.findChildViewById(inflate, 2131362115);
            if (toolsItemCard2 != null) {
                i = 2131362116;
                final ToolsItemCard toolsItemCard3 = (ToolsItemCard) ViewBindings.findChildViewById(inflate, 2131362116);
                if (toolsItemCard3 != null) {
                    i = 2131363490;
                    final CustomToolbar customToolbar = (CustomToolbar) ViewBindings.findChildViewById(inflate, 2131363490);
                    if (customToolbar != null) {
                        // All four child views were found, so the binding is complete before
                        // showBackgroundState reads it.
                        binding = new SoundPanelBinding((ConstraintLayout) inflate, toolsItemCard, toolsItemCard2, toolsItemCard3, customToolbar, 3);
                        final CreateThemeViewModel viewModel = this.viewModel;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // The current value is read directly; a null value skips the call, leaving
                        // the cards as inflated.
                        BackgroundState value = (BackgroundState) viewModel.backgroundState.getValue();
                        if (value != null) {
                            showBackgroundState(value);
                        }
                        // Returned after the initial highlight has been applied.
                        final ConstraintLayout root = binding.getRoot();
                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                        return root;
                    }
                }
            }
        }
        // Reached only after a failed lookup; the ID left in i becomes a resource name in the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Both observers read from this one shared view model.
        final CreateThemeViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        LiveData liveData = viewModel.backgroundState;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        BackgroundCallback callback = new BackgroundCallback(this, 8);
        // backgroundState changes go to BackgroundCallback variant 8, which holds the fragment;
        // the observer ends with the view lifecycle.
        liveData.observe(viewLifecycleOwner, new CallbackObserver(27, callback));
        LiveData selectionState = viewModel.selectionState;
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        ThemeChangeCallback callback2 = new ThemeChangeCallback(7, this, viewModel);
        // selectionState is handled by ThemeChangeCallback variant 7, given both the fragment and
        // the view model.
        selectionState.observe(lifecycleOwner, new CallbackObserver(27, callback2));
        // Click listeners are attached after the observers: ThemeBackgroundClickListener variants
        // 0 to 3 go to the back action, image, color and gradient cards, in that order.
        SoundPanelBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((CustomToolbar) binding.toolbar).setImgBackClickListener(new ThemeBackgroundClickListener(this, 0));
        ((ToolsItemCard) binding.cardImage).setOnClickListener(new ThemeBackgroundClickListener(this, 1));
        ((ToolsItemCard) binding.cardColor).setOnClickListener(new ThemeBackgroundClickListener(this, 2));
        ((ToolsItemCard) binding.cardGradient).setOnClickListener(new ThemeBackgroundClickListener(this, 3));
    }

    /**
     * Resets all three cards and then selects at most one, so exactly one card is marked for an
     * Image, Color or Gradient state and none for any other subtype; for example a Color state
     * leaves image and gradient cleared and marks only the color card.
     */
    public final void showBackgroundState(final BackgroundState backgroundState) {
        SoundPanelBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        final ToolsItemCard cardImage = (ToolsItemCard) binding.cardImage;
        Intrinsics.checkNotNullExpressionValue(cardImage, "cardImage");
        int defaultValue = ToolsItemCard.DEFAULT_VALUE;
        // The reset calls pass false for both flags, while the selection below passes true for
        // both.
        cardImage.setSelectedState(false, false);
        final ToolsItemCard cardColor = (ToolsItemCard) binding.cardColor;
        Intrinsics.checkNotNullExpressionValue(cardColor, "cardColor");
        cardColor.setSelectedState(false, false);
        final ToolsItemCard cardGradient = (ToolsItemCard) binding.cardGradient;
        Intrinsics.checkNotNullExpressionValue(cardGradient, "cardGradient");
        cardGradient.setSelectedState(false, false);
        // Checked in order image, color, gradient; only the first matching branch runs.
        if (backgroundState instanceof BackgroundState.Image) {
            ((ToolsItemCard) binding.cardImage).setSelectedState(true, true);
        } else if (backgroundState instanceof BackgroundState.Color) {
            ((ToolsItemCard) binding.cardColor).setSelectedState(true, true);
        } else if (backgroundState instanceof BackgroundState.Gradient) {
            ((ToolsItemCard) binding.cardGradient).setSelectedState(true, true);
        }
    }
}
