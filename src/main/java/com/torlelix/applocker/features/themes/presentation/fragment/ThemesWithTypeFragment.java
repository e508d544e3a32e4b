/*
 * Shows a grid of themes from the activity-scoped NormalThemeViewModel under a toolbar whose title
 * comes from that view model. The layout, the back action, the grid decoration, the item animator
 * tweak and the adapter are all set up in onCreate, so they happen once per fragment instance, and
 * onCreateView never inflates. onViewCreated observes themesResult with the view lifecycle and,
 * only when titleState holds a value, sets the toolbar text and submits the current themesList to
 * the adapter.
 */
package com.torlelix.applocker.features.themes.presentation.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.applovin.mediation.nativeAds.a_2;
import com.torlelix.applocker.core.presentation.view.CustomToolbar;

import h2.ThemesWithTypeBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import k2.ThemesWithTypeAdapter;

import k4.ViewUtils;

import m2.ThemesCallbackObserver;
import m2.ThemesWithTypeCallback;

import n2.GridSpacingDecoration;

import o2.NormalThemeViewModel;

public final class ThemesWithTypeFragment extends Hilt_ThemesWithTypeFragment {
    public static final int NONE;

    /**
     * Shared with the activity's other fragments; fetched in onCreate before the layout is built.
     */
    public NormalThemeViewModel viewModel;
    /**
     * Built in onCreate, so it already exists when onCreateView returns its root.
     */
    public ThemesWithTypeBinding binding;
    /**
     * Created at field initialization with the flag true and ThemesWithTypeCallback variant 1;
     * variant 0 is used later for the themesResult observer.
     */
    public final ThemesWithTypeAdapter adapter = new ThemesWithTypeAdapter(true, new ThemesWithTypeCallback(this, 1));

    static {
        NONE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        // Scoped to the activity, so titleState and themesList carry values set by other screens
        // of that activity.
        viewModel = (NormalThemeViewModel) new ViewModelProvider(requireActivity).get(NormalThemeViewModel.class);
        // The view is inflated once here and returned by onCreateView.
        View inflate = getLayoutInflater().inflate(2131558815, null, false);
        // i holds the ID being looked up, so the exception names the view that is missing; for
        // example a missing toolbar leaves i at 2131363490.
        int i = 2131363217;
        RecyclerView inflatedRecyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131363217);
        if (inflatedRecyclerView != null) {
            i = 2131363490;
            CustomToolbar customToolbar = (CustomToolbar) ViewBindings.findChildViewById(inflate, 2131363490);
            if (customToolbar != null) {
                ConstraintLayout layout = (ConstraintLayout) inflate;
                // Both child views exist; the root cast requires the layout's top view to be a
                // ConstraintLayout.
                ThemesWithTypeBinding themesWithTypeBinding = new ThemesWithTypeBinding(layout, inflatedRecyclerView, customToolbar);
                // The back action is attached here rather than in onViewCreated, since this
                // toolbar is created only in onCreate.
                customToolbar.setImgBackClickListener(new a_2(this, 15));
                binding = themesWithTypeBinding;
                final RecyclerView recyclerView = (RecyclerView) themesWithTypeBinding.recyclerView;
                // Added once per fragment instance, so recreating the view does not stack
                // decorations on the same RecyclerView.
                recyclerView.addItemDecoration(new GridSpacingDecoration(10, 5, 3, true));
                // The animator may be null, hence the check; a change duration of 0 makes item
                // changes apply instantly while adds and removes keep their animations.
                RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
                if (itemAnimator != null) {
                    itemAnimator.setChangeDuration(0L);
                }
                // The adapter is attached before any list is submitted in onViewCreated.
                recyclerView.setAdapter(adapter);
                // Returning here skips the exception, which is reached only after a failed lookup.
                return;
            }
        }
        String message = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(i));
        throw new NullPointerException(message);
    }

    /**
     * Returns the root built in onCreate; if onCreate did not set the binding, the check below
     * throws.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ThemesWithTypeBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The same root object is handed back on every call.
        final ConstraintLayout root = (ConstraintLayout) binding.root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Observed with the view lifecycle owner, so the observer ends when the view is destroyed.
        NormalThemeViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        ThemesWithTypeCallback callback = new ThemesWithTypeCallback(this, 0);
        ThemesCallbackObserver observer = new ThemesCallbackObserver(0, callback);
        // themesResult updates go through ThemesCallbackObserver wrapping ThemesWithTypeCallback
        // variant 0.
        viewModel.themesResult.observe(viewLifecycleOwner, observer);
        NormalThemeViewModel viewModel3 = this.viewModel;
        if (viewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // A null title skips both the toolbar text and the initial list submission.
        String title = (String) viewModel3.titleState.getValue();
        if (title != null) {
            ThemesWithTypeBinding themesWithTypeBinding = binding;
            if (themesWithTypeBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            final CustomToolbar toolbar = (CustomToolbar) themesWithTypeBinding.toolbar;
            final Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            // The raw title is passed through ViewUtils.resolveTitle with the context before it
            // reaches the toolbar.
            toolbar.setAppBarText(ViewUtils.resolveTitle(requireContext, title));
            final NormalThemeViewModel viewModel4 = this.viewModel;
            if (viewModel4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            Object value = viewModel4.themesList.getValue();
            // themesList must hold a value whenever titleState does, or checkNotNull throws; the
            // cast then requires that value to be an ArrayList.
            Intrinsics.checkNotNull(value);
            ArrayList list = (ArrayList) value;
            // Submitting the current list fills the grid with what the view model already holds.
            adapter.submitList(list);
        }
    }
}
