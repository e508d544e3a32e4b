/*
 * Shows the user's themes in a three-column grid with a back action and one button whose tint and
 * click target depend on a flag passed to updateButtonState. The adapter is built in the
 * constructor, so a single adapter object serves every view this fragment creates. The binding is
 * made in onCreateView and every later step reads it, so onCreateView must run before
 * onViewCreated or updateButtonState. onViewCreated wires the grid, observes the shared purchase
 * state and the activity-scoped view model's themesState, then starts LoadThemesCoroutine on the
 * IO dispatcher in the view's lifecycle scope, so that work is cancelled when the view is
 * destroyed.
 */
package com.torlelix.applocker.features.themes.presentation.fragment;

import G0.CallbackObserver;

import T0.AlertTypeDialogBinding;

import a8.PurchaseBackgrounds;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.applovin.mediation.nativeAds.a_2;
import com.torlelix.applocker.core.presentation.view.CustomToolbar;
import com.google.android.material.button.MaterialButton;

import b8.PurchaseLiveDataHolder;


import k2.ThemesAdapter;
import k2.ThemesDiffCallback;

import m2.CreateThemeViewModel;
import m2.LoadThemesCoroutine;
import m2.MyThemesCallback;
import m2.MyThemesClickListener;

import n2.GridSpacingDecoration;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;



public final class MyThemesFragment extends Hilt_MyThemesFragment {
    public static final int NONE;

    /**
     * Fetched from the activity's ViewModelProvider in onCreate, so it is the same instance other
     * fragments of that activity get for CreateThemeViewModel; the null checks below throw if it
     * is read before then.
     */
    public CreateThemeViewModel viewModel;
    /**
     * Assigned only in onCreateView; every method that reads it throws an uninitialized-property
     * exception if it is still null.
     */
    public AlertTypeDialogBinding binding;
    /**
     * Built once per fragment instance and attached again to each new RecyclerView in
     * onViewCreated, so the same adapter object is reused when the view is recreated.
     */
    public final ThemesAdapter adapter;

    static {
        NONE = 0;
    }

    public MyThemesFragment() {
        // Variant 0 of MyThemesCallback goes to the adapter; variants 1 and 2 are created in
        // onViewCreated for the two LiveData observers.
        MyThemesCallback callback = new MyThemesCallback(this, 0);
        ThemesDiffCallback diffCallback = new ThemesDiffCallback();
        ThemesAdapter themesAdapter = new ThemesAdapter(diffCallback);
        // The callback is stored on the adapter before the adapter is published, so it is in place
        // before any list reaches it.
        themesAdapter.callback = callback;
        adapter = themesAdapter;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        // Scoped to the activity, so state set by other fragments in the same activity is visible
        // here.
        viewModel = (CreateThemeViewModel) new ViewModelProvider(requireActivity).get(CreateThemeViewModel.class);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without a parent; the fragment framework attaches the returned root to its
        // container.
        View inflate = inflater.inflate(2131558558, null, false);
        // i always holds the ID currently being looked up, so a failed lookup leaves it naming
        // that view; for example, if the button is found but the RecyclerView is not, i is
        // 2131363217 when the exception is built.
        int i = 2131362065;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, 2131362065);
        if (materialButton != null) {
            i = 2131363217;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131363217);
            if (recyclerView != null) {
                i = 2131363391;
                ViewSwitcher viewSwitcher = (ViewSwitcher) ViewBindings.findChildViewById(inflate, 2131363391);
                if (viewSwitcher != null) {
                    i = 2131363422;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131363422);
                    if (textView != null) {
                        i = 2131363490;
                        CustomToolbar customToolbar = (CustomToolbar) ViewBindings.findChildViewById(inflate, 2131363490);
                        if (customToolbar != null) {
                            // Reached only when all five child views exist; the root cast requires
                            // the layout's top view to be a ConstraintLayout.
                            binding = new AlertTypeDialogBinding((ConstraintLayout) inflate, materialButton, recyclerView, viewSwitcher, textView, customToolbar, 6);
                            ConstraintLayout root = binding.getRoot();
                            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                            return root;
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; getResourceName turns the ID left in i into a
        // readable name for the exception message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        AlertTypeDialogBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((CustomToolbar) binding.toolbar).setImgBackClickListener(new MyThemesClickListener(this, 0));
        ((MaterialButton) binding.button).setOnClickListener(new MyThemesClickListener(this, 1));
        // Read again through the field, so the same uninitialized check guards the grid setup.
        AlertTypeDialogBinding binding1 = this.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView = (RecyclerView) binding1.recyclerView;
        requireContext();
        // Three columns, matching the span count of 3 passed to GridSpacingDecoration below.
        final GridLayoutManager gridLayoutManager = (GridLayoutManager) new GridLayoutManager(requireContext(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Spacing and edge padding are given as 12 and 16 and passed through
        // PurchaseBackgrounds.dpToPx before reaching the decoration.
        int spacingPx = PurchaseBackgrounds.dpToPx(12);
        int paddingPx = PurchaseBackgrounds.dpToPx(16);
        // A fresh RecyclerView comes with each view, so the decoration is added once per view.
        recyclerView.addItemDecoration(new GridSpacingDecoration(spacingPx, paddingPx, 3, true));
        recyclerView.setAdapter(adapter);
        // With no item animator, list updates are applied without change, move or add animations.
        recyclerView.setItemAnimator(null);
        // purchaseState is a static LiveData shared across the app; observing with the view
        // lifecycle owner removes this observer when the view is destroyed, so recreating the view
        // does not stack observers.
        LiveData backgrounds = PurchaseLiveDataHolder.purchaseState;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        MyThemesCallback callback = new MyThemesCallback(this, 1);
        backgrounds.observe(viewLifecycleOwner, new CallbackObserver(24, callback));
        CreateThemeViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // themesState is observed with callback variant 2, also tied to the view lifecycle.
        LiveData liveData = viewModel.themesState;
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        MyThemesCallback callback2 = new MyThemesCallback(this, 2);
        liveData.observe(lifecycleOwner, new CallbackObserver(24, callback2));
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // Launched after both observers are registered; it runs on the IO dispatcher inside the
        // view's lifecycle scope and is cancelled with that scope.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadThemesCoroutine(this, null));
    }

    /**
     * Static helper that takes the fragment explicitly and needs its binding set, so it can run
     * only after onCreateView. Each call replaces both the tint and the click listener, so the
     * button's colour and its action always come from the same branch.
     */
    public static final void updateButtonState(MyThemesFragment fragment, boolean custom) {
        AlertTypeDialogBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        MaterialButton materialButton = (MaterialButton) binding.button;
        Resources resources1 = materialButton.getResources();
        // When custom is true the button gets the first colour resource and an a_2 listener built
        // around the button itself.
        if (custom) {
            Intrinsics.checkNotNullExpressionValue(resources1, "getResources(...)");
            materialButton.setBackgroundTintList(ColorStateList.valueOf(ResourcesCompat.getColor(resources1, 2131099933, null)));
            materialButton.setOnClickListener(new a_2(materialButton, 13));
            return;
        }
        // Otherwise the second colour resource is applied and clicks go to MyThemesClickListener
        // variant 2 with the fragment.
        Intrinsics.checkNotNullExpressionValue(resources1, "getResources(...)");
        materialButton.setBackgroundTintList(ColorStateList.valueOf(ResourcesCompat.getColor(resources1, 2131100277, null)));
        materialButton.setOnClickListener(new MyThemesClickListener(fragment, 2));
    }
}
