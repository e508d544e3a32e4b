/*
 * Shows a paywall dialog offering two purchase packages and keeps its views in step with a shared
 * purchase view model. The binding is inflated in onCreate, and onCreateView returns its cached
 * root. onViewCreated wires LiveData observers and click listeners, asks the view model to
 * refresh, and logs that the paywall was shown. Choosing a package restyles both cards, stores 1
 * or 2 in selectedPackage and passes that number to the view model.
 */
package com.torlelix.applocker.features.premium.presentation.fragment;

import bindings.DialogPaywallBinding;

import providers.PurchasesProvider;

import observers.CallbackObserver;

import diagnostics.DebugChecks;

import holders.PurchaseStateHolder;

import ui.PaywallBindingListener;
import ui.PaywallCallback;
import ui.PaywallClickListener;

import backgrounds.PurchaseBackgrounds;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LifecycleOwner;

import purchases.PurchaseLiveDataHolder;
import purchases.PurchaseViewModel;

import kotlin.jvm.internal.Intrinsics;

import views.ViewUtils;

import analytics.AnalyticsEvent;
import analytics.AnalyticsParam;

public final class PaywallDialog extends DialogFragment {
    /**
     * Assigned in onCreate; the methods that check it throw an uninitialized-property exception
     * when it is still null.
     */
    public DialogPaywallBinding binding;
    /**
     * Caches the binding's root, so repeated onCreateView calls return the same view instance.
     */
    public NestedScrollView rootView;
    /**
     * Package 2 starts out selected. The select methods overwrite this with 1 or 2.
     */
    public int selectedPackage = 2;

    /**
     * Each flag marks whether its card is selected. Both the card background and its check
     * indicator are rebuilt from that flag; for example, (true, false) highlights card 1 and
     * clears card 2. requireContext throws if the dialog is not attached.
     */
    public final void updatePurchaseBackgrounds(final boolean first, final boolean second) {
        // Update first purchase card
        var container1 = binding.purchaseActionPackage1;
        Intrinsics.checkNotNullExpressionValue(container1, "purchaseActionPackage1");
        var ctx1 = requireContext();
        Intrinsics.checkNotNullExpressionValue(ctx1, "requireContext(...)");
        var bg1 = PurchaseBackgrounds.createBackground(ctx1, container1, first);
        container1.setBackground(bg1);

        // Update second purchase card
        var container2 = binding.purchaseActionPackage2;
        Intrinsics.checkNotNullExpressionValue(container2, "purchaseActionPackage2");
        var ctx2 = requireContext();
        Intrinsics.checkNotNullExpressionValue(ctx2, "requireContext(...)");
        var bg2 = PurchaseBackgrounds.createBackground(ctx2, container2, second);
        container2.setBackground(bg2);

        // Update the selection indicators
        var checkbox1Bg = PurchaseBackgrounds.createDrawable(
                requireContext(), binding.purchaseActionPackage1, first);
        binding.package1Check.setBackground(checkbox1Bg);

        var checkbox2Bg = PurchaseBackgrounds.createDrawable(
                requireContext(), binding.purchaseActionPackage2, second);
        binding.package2Check.setBackground(checkbox2Bg);
    }

    public static final int defaultFlags;

    static {
        defaultFlags = 0;
    }

    /**
     * Unlike selectPackage2, this also reports a plan selection to the tracker. The visuals are
     * updated before the new choice is stored and pushed to the view model.
     */
    public final void selectPackage1() {
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        var ctx = requireContext();
        Intrinsics.checkNotNullExpressionValue(ctx, "requireContext(...)");
        PurchasesProvider.getTracker(ctx).trackPlanSelected();
        this.updatePurchaseBackgrounds(true, false);
        this.selectedPackage = 1;
        PurchaseViewModel viewModel = PurchaseStateHolder.getViewModel();
        viewModel.setSelectedPackage(this.selectedPackage);
    }

    public final void selectPackage2() {
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        this.updatePurchaseBackgrounds(false, true);
        this.selectedPackage = 2;
        PurchaseViewModel viewModel = PurchaseStateHolder.getViewModel();
        viewModel.setSelectedPackage(this.selectedPackage);
    }

    /**
     * Static helper taking the TextView and the dialog explicitly. It maps "annual", "monthly" or
     * "weekly" to a string resource; any other id gives an empty label.
     */
    public static final void setPlanLabel(final TextView $this$setPlanLabel, final PaywallDialog this$0, final String productId) {
        String labelText;
        if (this$0.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        DebugChecks.check();
        // A String switch throws NullPointerException on a null productId, whereas setRcPlanText
        // returns early on null.
        switch (productId) {
            case "annual":
                labelText = this$0.getString(2132018126);
                Intrinsics.checkNotNullExpressionValue(labelText, "getString(...)");
                break;

            case "monthly":
                labelText = this$0.getString(2132018143);
                Intrinsics.checkNotNullExpressionValue(labelText, "getString(...)");
                break;

            case "weekly":
                labelText = this$0.getString(2132018153);
                Intrinsics.checkNotNullExpressionValue(labelText, "getString(...)");
                break;

            default:
                labelText = "";
        }
        // The empty label is skipped so charAt(0) cannot throw. Only the first character changes,
        // e.g. "abc" becomes "Abc".
        if (labelText.length() > 0) {
            var firstChar = labelText.charAt(0);
            var capitalFirstChar = Character.toUpperCase(firstChar);
            var remaining = labelText.substring(1);
            Intrinsics.checkNotNullExpressionValue(remaining, "substring(...)");
            labelText = capitalFirstChar + remaining;
        }
        $this$setPlanLabel.setText(labelText);
    }

    /**
     * Matches the "$rc_"-prefixed identifiers. A null or unmatched id leaves the current text
     * unchanged.
     */
    public static final void setRcPlanText(final TextView $this$setRcPlanText, final PaywallDialog this$0, final String productId) {
        if (productId == null) return;

        switch (productId) {
            case "$rc_weekly":
                $this$setRcPlanText.setText(this$0.getString(2132018152));
                break;
            case "$rc_monthly":
                $this$setRcPlanText.setText(this$0.getString(2132018142));
                break;
            case "$rc_annual":
                $this$setRcPlanText.setText(this$0.getString(2132018154));
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set in onCreate, before the dialog is built, to take effect.
        setStyle(STYLE_NO_FRAME, 2132083308);
        // Inflating here, before any view is requested, lets onCreateView hand back a ready-made
        // root.
        var binding = DialogPaywallBinding.inflate(getLayoutInflater());

        // Underline the terms text
        TextView termsText = binding.termsText;
        // OR-ing keeps the existing paint flags and only adds the underline.
        termsText.setPaintFlags(termsText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        this.binding = binding;
        ImageView closeBtn = binding.closePaywall;
        Intrinsics.checkNotNullExpressionValue(closeBtn, "closePaywall");
        ViewUtils.applyDefaults(closeBtn);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        NestedScrollView nestedScrollView = this.rootView;
        // After the view is destroyed and recreated, the same NestedScrollView is returned instead
        // of a fresh inflation.
        if (nestedScrollView == null) {
            DialogPaywallBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            nestedScrollView = binding.rootView;
            this.rootView = nestedScrollView;
            Intrinsics.checkNotNullExpressionValue(nestedScrollView, "also(...)");
        }
        return nestedScrollView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Each observer here is tied to the view lifecycle owner, so it is dropped when the view
        // is destroyed and registered again on the next onViewCreated. Each PaywallCallback in
        // this method gets a different integer, 2 through 5.
        var purchaseLiveData = PurchaseLiveDataHolder.purchaseStates;
        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        var purchaseStateObserver = new PaywallCallback(this, 3);
        purchaseLiveData.observe(viewLifecycleOwner, new CallbackObserver(12, purchaseStateObserver));

        var viewModel = PurchaseStateHolder.getViewModel();
        var purchaseCtx = requireContext();
        Intrinsics.checkNotNullExpressionValue(purchaseCtx, "requireContext(...)");
        var purchaseStateObserverPair = new PaywallCallback(this, 2);
        // The view model is bound again each time the view is created, with the current context
        // and a new callback.
        viewModel.bind(purchaseCtx, purchaseStateObserverPair);

        // PaywallClickListener gets indexes 0 to 8 in this order: package 1, cancel, package 2,
        // restore, retry, terms, close, privacy, support.
        var purchaseBtn1 = this.binding.purchaseActionPackage1;
        var clickListener1 = new PaywallClickListener(this, 0);
        purchaseBtn1.setOnClickListener(clickListener1);
        var cancelBtn = this.binding.cancelButton;
        var clickListener2 = new PaywallClickListener(this, 1);
        cancelBtn.setOnClickListener(clickListener2);
        var purchaseBtn2 = this.binding.purchaseActionPackage2;
        var clickListener3 = new PaywallClickListener(this, 2);
        purchaseBtn2.setOnClickListener(clickListener3);
        var restoreBtn = this.binding.restoreButton;
        var clickListener4 = new PaywallClickListener(this, 3);
        restoreBtn.setOnClickListener(clickListener4);

        var retryBtn = this.binding.retryButton;
        var clickListener5 = new PaywallClickListener(this, 4);
        retryBtn.setOnClickListener(clickListener5);
        var termsTextView = this.binding.termsText;
        var clickListener6 = new PaywallClickListener(this, 5);
        termsTextView.setOnClickListener(clickListener6);
        var closeBtn = this.binding.closePaywall;
        var clickListener7 = new PaywallClickListener(this, 6);
        closeBtn.setOnClickListener(clickListener7);
        var privacyTextView = this.binding.privacyText;
        var clickListener8 = new PaywallClickListener(this, 7);
        privacyTextView.setOnClickListener(clickListener8);
        var supportTextView = this.binding.supportText;
        var clickListener9 = new PaywallClickListener(this, 8);
        supportTextView.setOnClickListener(clickListener9);

        var restoreMessages = PurchaseStateHolder.getViewModel().restoreMessages;
        var activity = requireActivity();
        var restoreMessageObserver = new PaywallCallback(this, 5);
        // Restore messages are observed with the view lifecycle as owner, so this observer stops
        // when the dialog's view is destroyed.
        restoreMessages.observe(this.getViewLifecycleOwner(), new CallbackObserver(12, restoreMessageObserver));
        var restoreInProgress = PurchaseStateHolder.getViewModel().restoreInProgress;
        LifecycleOwner viewLifecycleOwner2 = this.getViewLifecycleOwner();
        var restoreProgressObserver = new PaywallCallback(this, 4);
        restoreInProgress.observe(viewLifecycleOwner2, new CallbackObserver(12, restoreProgressObserver));
        // The refresh is requested after the restore observers are attached, and again on every
        // onViewCreated.
        PurchaseStateHolder.getViewModel().refresh();

        DialogPaywallBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        var product1PriceLiveData = PurchaseStateHolder.getViewModel().packagePrice1;
        // Both price listeners receive the binding; index 0 goes with packagePrice1 and index 1
        // with packagePrice2.
        var price1Observer = new PaywallBindingListener(this, binding, 0);
        product1PriceLiveData.observe(this.getViewLifecycleOwner(), new CallbackObserver(12, price1Observer));
        var product2PriceLiveData = PurchaseStateHolder.getViewModel().packagePrice2;
        var price2Observer = new PaywallBindingListener(this, binding, 1);
        product2PriceLiveData.observe(this.getViewLifecycleOwner(), new CallbackObserver(12, price2Observer));

        var eventContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(eventContext, "requireContext(...)");
        var eventTracker = PurchasesProvider.getTracker(eventContext);
        var args = new AnalyticsParam[0];
        // Logged with an empty parameter array each time the view is created, so a recreated view
        // logs it again.
        AnalyticsEvent.paywall_shown.log(eventTracker.analytics, args);
    }
}
