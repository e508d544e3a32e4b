/*
 * Shows the theme-creation screen: a toolbar plus cards for a background and two colours, driven
 * by a CreateThemeViewModel that is shared with the host activity. onCreate fetches that view
 * model from the activity and resets its passcode. onCreateView inflates and binds the layout once
 * and keeps the root for reuse. onViewCreated attaches click listeners and LiveData observers.
 * Taps are handled by ThemeClickListener variants that receive this fragment, and observed values
 * are pushed into the views by ThemeUpdateLambda variants. updateStepText enables or disables the
 * toolbar's step text depending on whether the view model reports the passcode complete.
 */
package com.jallania.applockpro.features.themes.presentation.fragment;

import A1.CreateThemeBinding;

import app.albumdetail.FunctionObserver;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.jallania.applockpro.core.presentation.view.CustomToolbar;
import com.google.android.material.card.MaterialCardView;

import tr.com.sytavex.common.vectormaster.VectorMasterDrawable;


import kotlin.jvm.internal.Intrinsics;

import tr.com.sytavex.common.ads.common.AdsHolder;
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade;

import app.theme.callbacks.ThemeClickListener;
import app.theme.callbacks.ThemeUpdateLambda;
import app.themes.CreateThemeViewModel;
import app.dispatch11.DispatchFunction;

public final class CreateThemeFragment extends Hilt_CreateThemeFragment {
    public static final int initialState = 0;
    /**
     * Set in onCreate from the activity-scoped provider. updateStepText and onViewCreated both
     * read it and throw UninitializedPropertyAccessException if it is still null.
     */
    public CreateThemeViewModel viewModel;
    /**
     * Assigned only on the first successful inflation in onCreateView and never rebuilt, so every
     * later use sees the views of that first layout.
     */
    public CreateThemeBinding binding;
    public VectorMasterDrawable vectorMasterDrawable;
    /**
     * Null until the layout has been inflated once; after that, onCreateView returns it instead of
     * inflating again.
     */
    public ConstraintLayout rootLayout;
    public AnalyticsFacade analyticsFacade;
    public AdsHolder adsHolder;

    /**
     * Static and given the fragment explicitly, so code that holds only a fragment reference can
     * refresh the step text. The result hangs on one flag. When isPasscodeComplete() is true the
     * text gets one colour resource and is made enabled and clickable. Otherwise it gets a
     * different colour and is made disabled and unclickable.
     */
    public static final void updateStepText(CreateThemeFragment createThemeFragment) {
        CreateThemeViewModel createThemeViewModel = createThemeFragment.viewModel;
        // Throws if called before onCreate has stored the view model.
        if (createThemeViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        if (createThemeViewModel.isPasscodeComplete()) {
            // Reads the view through binding, so onCreateView must already have run for this
            // fragment.
            TextView textView = createThemeFragment.binding.toolbar.stepText;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("stepText");
                throw null;
            }
            Resources resources = textView.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
            textView.setTextColor(ResourcesCompat.getColor(resources, 2131099933, null));
            // Enabling and making it clickable together let the Save listener attached in
            // onViewCreated receive taps again.
            textView.setEnabled(true);
            textView.setClickable(true);
            return;
        }
        TextView textView2 = createThemeFragment.binding.toolbar.stepText;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stepText");
            throw null;
        }
        Resources resources2 = textView2.getResources();
        Intrinsics.checkNotNullExpressionValue(resources2, "getResources(...)");
        textView2.setTextColor(ResourcesCompat.getColor(resources2, 2131099929, null));
        // A disabled view does not pass clicks to its listener, so the step text cannot trigger
        // Save until the passcode is complete.
        textView2.setEnabled(false);
        textView2.setClickable(false);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        FragmentActivity fragmentActivityRequireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(fragmentActivityRequireActivity, "requireActivity(...)");
        // Keyed to the activity, not the fragment, so the same view model instance is shared by
        // every fragment that asks this activity for it. It also outlives this fragment's own
        // recreation.
        CreateThemeViewModel createThemeViewModel = (CreateThemeViewModel) new ViewModelProvider(fragmentActivityRequireActivity).get(CreateThemeViewModel.class);
        // Runs each time a fragment instance is created, so the shared passcode state is reset
        // whenever the screen is opened anew. What false selects is decided inside the view model.
        createThemeViewModel.resetPasscode(false);
        this.viewModel = createThemeViewModel;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // A later call, for example when the fragment comes back from the back stack, reuses the
        // first root. The views keep whatever they were last set to, and binding is not rebuilt.
        ConstraintLayout constraintLayout = this.rootLayout;
        if (constraintLayout != null) {
            return constraintLayout;
        }
        // The container is not used as parent and attachToRoot is false; the fragment manager
        // attaches the returned view itself.
        View viewInflate = layoutInflater.inflate(2131558544, null, false);
        // i always holds the ID being looked up at that moment, so the exception at the end names
        // the first view that was missing.
        int i = 2131362106;
        MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(viewInflate, 2131362106);
        if (materialCardView != null) {
            i = 2131362107;
            CardView cardView = (CardView) ViewBindings.findChildViewById(viewInflate, 2131362107);
            if (cardView != null) {
                i = 2131362110;
                MaterialCardView materialCardView2 = (MaterialCardView) ViewBindings.findChildViewById(viewInflate, 2131362110);
                if (materialCardView2 != null) {
                    i = 2131362111;
                    MaterialCardView materialCardView3 = (MaterialCardView) ViewBindings.findChildViewById(viewInflate, 2131362111);
                    if (materialCardView3 != null) {
                        i = 2131362112;
                        MaterialCardView materialCardView4 = (MaterialCardView) ViewBindings.findChildViewById(viewInflate, 2131362112);
                        if (materialCardView4 != null) {
                            i = 2131362113;
                            MaterialCardView materialCardView5 = (MaterialCardView) ViewBindings.findChildViewById(viewInflate, 2131362113);
                            if (materialCardView5 != null) {
                                i = 2131362114;
                                MaterialCardView materialCardView6 = (MaterialCardView) ViewBindings.findChildViewById(viewInflate, 2131362114);
                                if (materialCardView6 != null) {
                                    i = 2131362122;
                                    MaterialCardView materialCardView7 = (MaterialCardView) ViewBindings.findChildViewById(viewInflate, 2131362122);
                                    if (materialCardView7 != null) {
                                        i = 2131362308;
                                        // Looked up as a plain View, so any view type at this ID
                                        // passes the check.
                                        View viewA = ViewBindings.findChildViewById(viewInflate, 2131362308);
                                        if (viewA != null) {
                                            i = 2131362470;
                                            // These guidelines, the LinearLayout, and three of the
                                            // TextViews further down are checked for presence only
                                            // and are not kept in the binding. Six of the 27
                                            // lookups are of this kind, and a missing one still
                                            // fails creation.
                                            if (((Guideline) ViewBindings.findChildViewById(viewInflate, 2131362470)) != null) {
                                                i = 2131362482;
                                                if (((Guideline) ViewBindings.findChildViewById(viewInflate, 2131362482)) != null) {
                                                    i = 2131362563;
                                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, 2131362563);
                                                    if (imageView != null) {
                                                        i = 2131362564;
                                                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(viewInflate, 2131362564);
                                                        if (imageView2 != null) {
                                                            i = 2131362571;
                                                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(viewInflate, 2131362571);
                                                            if (imageView3 != null) {
                                                                i = 2131362574;
                                                                ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(viewInflate, 2131362574);
                                                                if (imageView4 != null) {
                                                                    i = 2131362575;
                                                                    ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(viewInflate, 2131362575);
                                                                    if (imageView5 != null) {
                                                                        i = 2131362576;
                                                                        ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(viewInflate, 2131362576);
                                                                        if (imageView6 != null) {
                                                                            i = 2131362699;
                                                                            if (((LinearLayout) ViewBindings.findChildViewById(viewInflate, 2131362699)) != null) {
                                                                                i = 2131363379;
                                                                                ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(viewInflate, 2131363379);
                                                                                if (imageView7 != null) {
                                                                                    i = 2131363393;
                                                                                    ViewSwitcher viewSwitcher = (ViewSwitcher) ViewBindings.findChildViewById(viewInflate, 2131363393);
                                                                                    if (viewSwitcher != null) {
                                                                                        i = 2131363419;
                                                                                        TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, 2131363419);
                                                                                        if (textView != null) {
                                                                                            i = 2131363420;
                                                                                            if (((TextView) ViewBindings.findChildViewById(viewInflate, 2131363420)) != null) {
                                                                                                i = 2131363434;
                                                                                                if (((TextView) ViewBindings.findChildViewById(viewInflate, 2131363434)) != null) {
                                                                                                    i = 2131363435;
                                                                                                    if (((TextView) ViewBindings.findChildViewById(viewInflate, 2131363435)) != null) {
                                                                                                        i = 2131363437;
                                                                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, 2131363437);
                                                                                                        if (textView2 != null) {
                                                                                                            i = 2131363438;
                                                                                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(viewInflate, 2131363438);
                                                                                                            if (textView3 != null) {
                                                                                                                i = 2131363490;
                                                                                                                CustomToolbar customToolbar = (CustomToolbar) ViewBindings.findChildViewById(viewInflate, 2131363490);
                                                                                                                if (customToolbar != null) {
                                                                                                                    // The inflated root is cast to ConstraintLayout, so
                                                                                                                    // the layout's top element has to be one.
                                                                                                                    ConstraintLayout root = (ConstraintLayout) viewInflate;
                                                                                                                    // The binding receives the root plus the 21
                                                                                                                    // looked-up views that are kept, in this fixed
                                                                                                                    // positional order; adding or removing a view
                                                                                                                    // changes this call.
                                                                                                                    this.binding = new CreateThemeBinding(root, materialCardView, cardView, materialCardView2, materialCardView3, materialCardView4, materialCardView5, materialCardView6, materialCardView7, viewA, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, viewSwitcher, textView, textView2, textView3, customToolbar);
                                                                                                                    // Cached before returning, which sends every later
                                                                                                                    // call through the early return above.
                                                                                                                    this.rootLayout = root;
                                                                                                                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                                                                                    return root;
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Thrown with the resource name of the ID held in i. Nothing has been cached at this
        // point, so a later call would try to inflate again.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Throws a NullPointerException naming "view" if null is passed in.
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Set in onCreateView, which the fragment lifecycle runs before this method.
        CreateThemeBinding createThemeBinding = this.binding;
        // The back button gets Done, while the three step controls below share one Save instance.
        ThemeClickListener createThemeClickListener = new ThemeClickListener.Done(this);
        CustomToolbar toolbar = createThemeBinding.toolbar;
        // The ThemeClickListener subclass chooses which action a click performs. The step text,
        // step icon and switcher share Save, so tapping any of them does the same thing.
        toolbar.setImgBackClickListener(createThemeClickListener);
        ThemeClickListener createThemeClickListener2 = new ThemeClickListener.Save(this);
        // stepText, stepIcon and switcher are late-initialised toolbar fields; reading one the
        // toolbar has not yet set throws UninitializedPropertyAccessException.
        View stepText = toolbar.stepText;
        if (stepText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stepText");
            throw null;
        }
        stepText.setOnClickListener(createThemeClickListener2);
        View stepIcon = toolbar.stepIcon;
        if (stepIcon == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stepIcon");
            throw null;
        }
        stepIcon.setOnClickListener(createThemeClickListener2);
        View switcher = toolbar.switcher;
        if (switcher == null) {
            Intrinsics.throwUninitializedPropertyAccessException("switcher");
            throw null;
        }
        switcher.setOnClickListener(createThemeClickListener2);
        // card3 is the second colour's card (the knock-code state disables it), card4 picks the
        // first colour and card1 the background.
        createThemeBinding.card3.setOnClickListener(new ThemeClickListener.SecondColorSelect(this));
        createThemeBinding.card4.setOnClickListener(new ThemeClickListener.FirstColorSelect(this));
        createThemeBinding.card1.setOnClickListener(new ThemeClickListener.BackgroundSelect(this));
        // Same instance that onCreate stored; the null check throws if it was never set.
        CreateThemeViewModel createThemeViewModel = this.viewModel;
        if (createThemeViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Each observer is tied to getViewLifecycleOwner(), so it is removed when this view
        // lifecycle ends. A later onViewCreated on the reused root registers a fresh set rather
        // than adding to the old ones. LiveData sends its current value once the owner becomes
        // active, so the views show the latest state on each return. The passcode-state handler
        // receives both this fragment and the view model.
        createThemeViewModel.getPasscodeState().observe(getViewLifecycleOwner(), new FunctionObserver(22, new DispatchFunction(7, this, createThemeViewModel)));
        // The pairing is firstCode to BackgroundChange, secondCode to FirstColorChange and
        // patternCode to SecondColorChange; keep these pairs in step when changing either the view
        // model streams or the lambdas.
        createThemeViewModel.getFirstCode().observe(getViewLifecycleOwner(), new FunctionObserver(22, new ThemeUpdateLambda.BackgroundChange(this)));
        createThemeViewModel.getSecondCode().observe(getViewLifecycleOwner(), new FunctionObserver(22, new ThemeUpdateLambda.FirstColorChange(this)));
        createThemeViewModel.getPatternCode().observe(getViewLifecycleOwner(), new FunctionObserver(22, new ThemeUpdateLambda.SecondColorChange(this)));
    }
}
