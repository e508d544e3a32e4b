/*
 * Shows the subscription paywall: onCreate inflates the binding, wires nine views to numbered
 * click listeners, and observes the shared premium state plus the purchase view model's
 * initialized, error, plan label and price LiveData. PurchaseStateHolder.get() is called each time
 * the view model is needed; the view model is initialized with the application context, and load()
 * is called after that. The binding field, set in onCreate, is read by updatePurchaseBackgrounds,
 * selectDefaultPlan and setPeriodText, which throw UninitializedPropertyAccessException if it is
 * still null. selectDefaultPlan keeps selectedPlan and the two package backgrounds in step.
 */
package com.torlelix.applocker.features.premium.presentation.activity;

import paywallbinding.DialogPaywallBinding;

import providers.PurchasesProvider;

import observers.CallbackObserver;

import debug.DebugChecks;

import holders.PurchaseStateHolder;

import paywall.PaywallBindingObserver;
import paywall.PaywallCallback;
import paywall.PaywallClickListener;

import backgrounds.PurchaseBackgrounds;

import analytics.PurchaseEvent;
import analytics.PurchaseParam;
import analytics.PurchaseUser;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.navigation.Navigation;

import billing.PremiumState;
import billing.PurchaseViewModel;

import kotlin.jvm.internal.Intrinsics;

import util.ViewUtils;

public final class PaywallActivity extends AppCompatActivity {
    /**
     * Null until onCreate assigns it; code that reads it throws
     * UninitializedPropertyAccessException rather than a plain NullPointerException when it is
     * missing.
     */
    public DialogPaywallBinding binding;
    /**
     * Starts at 2, the same plan that selectDefaultPlan restores and forwards to the view model.
     */
    public int selectedPlan = 2;

    /**
     * Needs the activity's binding to be set, even though only the passed view is written. Known
     * period keys map to string resources; any other key gives empty text, and a null key makes
     * the String switch throw NullPointerException. Example: if the weekly resource reads "per
     * week", the view shows "Per week".
     */
    public static final void setPeriodText(TextView view, PaywallActivity activity, String period) {
        if (activity.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        DebugChecks.checkState();
        String text;
        switch (period) {
            case "monthly":
                text = activity.getString(2132018143);
                break;
            case "weekly":
                text = activity.getString(2132018153);
                break;
            case "annual":
                text = activity.getString(2132018126);
                break;
            default:
                text = "";
                break;
        }
        // Capitalize the first letter of the period label
        if (text.length() > 0) {
            text = Character.toUpperCase(text.charAt(0)) + text.substring(1);
        }
        view.setText(text);
    }

    /**
     * Maps store package identifiers to title strings; a null or unknown identifier leaves the
     * view's current text untouched, unlike setPeriodText, which clears it.
     */
    public static final void setPackageTitle(TextView view, PaywallActivity activity, String packageId) {
        if (packageId != null) {
            switch (packageId) {
                case "$rc_weekly":
                    view.setText(activity.getString(2132018152));
                    break;
                case "$rc_monthly":
                    view.setText(activity.getString(2132017966));
                    break;
                case "$rc_annual":
                    view.setText(activity.getString(2132018636));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Any exception from the Navigation call chain falls back to the activity's default back
     * handling.
     */
    public final void navigateBack() {
        try {
            Navigation.a(this).r();
        } catch (Exception e) {
            DebugChecks.check();
            super.onBackPressed();
        }
    }

    /**
     * The first flag styles package 1 and the second styles package 2; each package's frame and
     * highlight view both get drawables computed from that package's frame and flag.
     * selectDefaultPlan passes (false, true), so package 2 gets the true-state drawables while
     * plan 2 is selected. binding is read again before each step and throws if unset.
     */
    public final void updatePurchaseBackgrounds(boolean first, boolean second) {
        DialogPaywallBinding dialogPaywallBinding = this.binding;
        if (dialogPaywallBinding != null) {
            FrameLayout frameLayout = dialogPaywallBinding.purchaseActionPackage1;
            frameLayout.setBackground(PurchaseBackgrounds.frameBackground(this, frameLayout, first));
            DialogPaywallBinding dialogPaywallBinding2 = this.binding;
            if (dialogPaywallBinding2 != null) {
                FrameLayout frameLayout2 = dialogPaywallBinding2.purchaseActionPackage2;
                frameLayout2.setBackground(PurchaseBackgrounds.frameBackground(this, frameLayout2, second));
                DialogPaywallBinding dialogPaywallBinding3 = this.binding;
                if (dialogPaywallBinding3 != null) {
                    FrameLayout frameLayout3 = dialogPaywallBinding3.purchaseActionPackage1;
                    // The highlight drawable is derived from the package frame, not from the
                    // highlight view it is applied to.
                    Drawable drawable = PurchaseBackgrounds.highlightBackground(this, frameLayout3, first);
                    dialogPaywallBinding3.package1Highlight.setBackground(drawable);
                    DialogPaywallBinding dialogPaywallBinding4 = this.binding;
                    if (dialogPaywallBinding4 != null) {
                        FrameLayout frameLayout4 = dialogPaywallBinding4.purchaseActionPackage2;
                        Drawable drawable2 = PurchaseBackgrounds.highlightBackground(this, frameLayout4, second);
                        dialogPaywallBinding4.package2Highlight.setBackground(drawable2);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Checks binding first, so a call before onCreate throws without touching selectedPlan or the
     * view model; only then does it restyle the packages, reset the field to 2 and forward that
     * plan.
     */
    public final void selectDefaultPlan() {
        DialogPaywallBinding dialogPaywallBinding = this.binding;
        if (dialogPaywallBinding != null) {
            updatePurchaseBackgrounds(false, true);
            this.selectedPlan = 2;
            PurchaseStateHolder.get().selectPlan(this.selectedPlan);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        PaywallActivity paywallActivity = this;
        super.onCreate(savedInstanceState);
        DialogPaywallBinding iter = DialogPaywallBinding.inflate(getLayoutInflater());
        TextView textView = iter.underlinedLink;
        // Underline the link text
        textView.setPaintFlags(textView.getPaintFlags() | 8);
        // binding is stored before any listener or observer is set up, so every later null check
        // in this method passes.
        paywallActivity.binding = iter;
        setContentView(iter.root);
        LiveData isPremiumLiveData = PremiumState.premiumLiveData;
        PaywallCallback cb4;
        cb4 = new PaywallCallback(paywallActivity, 3);
        // Each observer uses this activity as its lifecycle owner, so LiveData delivers values
        // only while the activity is at least started and drops the observer when it is destroyed.
        isPremiumLiveData.observe(paywallActivity, new CallbackObserver(11, cb4));
        PurchaseViewModel purchaseViewModel = PurchaseStateHolder.get();
        Context applicationContext = paywallActivity.getApplicationContext();
        cb4 = new PaywallCallback(paywallActivity, 2);
        // The view model is initialized with the application context and callback variant 2 before
        // any of its LiveData are observed.
        purchaseViewModel.initialize(applicationContext, cb4);
        DialogPaywallBinding binding2 = paywallActivity.binding;
        PaywallClickListener clickListener;
        if (binding2 != null) {
            // The click listeners differ only by index: 0 to 8 go to the two package frames and
            // their detail views, then close, the underlined link, continue, terms and privacy, in
            // that order.
            clickListener = new PaywallClickListener(paywallActivity, 0);
            binding2.purchaseActionPackage1.setOnClickListener(clickListener);
            DialogPaywallBinding binding10 = paywallActivity.binding;
            if (binding10 != null) {
                clickListener = new PaywallClickListener(paywallActivity, 1);
                binding10.package1Details.setOnClickListener(clickListener);
                DialogPaywallBinding binding18 = paywallActivity.binding;
                if (binding18 != null) {
                    clickListener = new PaywallClickListener(paywallActivity, 2);
                    binding18.purchaseActionPackage2.setOnClickListener(clickListener);
                    DialogPaywallBinding binding26 = paywallActivity.binding;
                    if (binding26 != null) {
                        clickListener = new PaywallClickListener(paywallActivity, 3);
                        binding26.package2Details.setOnClickListener(clickListener);
                        DialogPaywallBinding binding34 = paywallActivity.binding;
                        if (binding34 != null) {
                            clickListener = new PaywallClickListener(paywallActivity, 4);
                            binding34.closeButton.setOnClickListener(clickListener);
                            DialogPaywallBinding binding42 = paywallActivity.binding;
                            if (binding42 != null) {
                                clickListener = new PaywallClickListener(paywallActivity, 5);
                                binding42.underlinedLink.setOnClickListener(clickListener);
                                DialogPaywallBinding binding50 = paywallActivity.binding;
                                if (binding50 != null) {
                                    clickListener = new PaywallClickListener(paywallActivity, 6);
                                    binding50.continueButton.setOnClickListener(clickListener);
                                    DialogPaywallBinding binding58 = paywallActivity.binding;
                                    if (binding58 != null) {
                                        clickListener = new PaywallClickListener(paywallActivity, 7);
                                        binding58.termsLink.setOnClickListener(clickListener);
                                        DialogPaywallBinding binding66 = paywallActivity.binding;
                                        if (binding66 != null) {
                                            clickListener = new PaywallClickListener(paywallActivity, 8);
                                            binding66.privacyLink.setOnClickListener(clickListener);
                                            // The initialized and error observers are attached
                                            // before load() is called; planLabel and price are
                                            // attached after it, which loses nothing, because
                                            // LiveData replays its latest value to a newly active
                                            // observer.
                                            LiveData isInitializedLiveData = PurchaseStateHolder.get().isInitialized;
                                            PaywallCallback cb5;
                                            cb5 = new PaywallCallback(paywallActivity, 5);
                                            isInitializedLiveData.observe(paywallActivity, new CallbackObserver(11, cb5));
                                            LiveData errorLiveData = PurchaseStateHolder.get().error;
                                            PaywallCallback cb6;
                                            cb6 = new PaywallCallback(paywallActivity, 4);
                                            errorLiveData.observe(paywallActivity, new CallbackObserver(11, cb6));
                                            PurchaseStateHolder.get().load();
                                            DialogPaywallBinding binding71 = paywallActivity.binding;
                                            if (binding71 != null) {
                                                LiveData planLabelData = PurchaseStateHolder.get().planLabel;
                                                PaywallBindingObserver cb7;
                                                // These observers receive the binding captured at
                                                // this point; index 0 serves the plan label and
                                                // index 1 the price.
                                                cb7 = new PaywallBindingObserver(paywallActivity, binding71, 0);
                                                planLabelData.observe(paywallActivity, new CallbackObserver(11, cb7));
                                                binding26 = paywallActivity.binding;
                                                if (binding26 != null) {
                                                    LiveData priceData = PurchaseStateHolder.get().price;
                                                    PaywallBindingObserver cb8;
                                                    cb8 = new PaywallBindingObserver(paywallActivity, binding26, 1);
                                                    priceData.observe(paywallActivity, new CallbackObserver(11, cb8));
                                                    PurchaseUser user = PurchasesProvider.from(paywallActivity);
                                                    // The shown event is logged with no parameters on
                                                    // every onCreate, so a recreated activity logs it
                                                    // again.
                                                    PurchaseEvent.paywall_shown.log(user.tracker, new PurchaseParam[0]);
                                                    // This static flag is only set here, and nothing in
                                                    // this class resets it to false.
                                                    ViewUtils.paywallShown = true;
                                                    return;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
