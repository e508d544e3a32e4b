/*
 * Shows a two-plan subscription paywall and routes the user's taps to a shared purchase view
 * model. The binding is inflated once in onCreate and its root is cached, so onCreateView can hand
 * back the same views each time the view is recreated. onViewCreated registers the click handlers
 * and the observers on the view model. When a purchase succeeds, the screen closes through the
 * back dispatcher. Errors appear as toasts, and the restore state switches between the link and a
 * spinner. The plan labels and titles fill in as the view model publishes them. Tapping a plan
 * highlights it and then starts the purchase for that plan.
 */
package com.torlelix.applocker.features.premium.presentation.fragment

import A1.DialogPaywallBinding
import D.PurchasesProvider
import P7.DebugChecks
import R3.PurchaseStateHolder
import U1.PaywallClickListener
import W7.AnalyticsEvent
import a8.PurchaseBackgrounds
import android.annotation.SuppressLint
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import b8.PurchaseLiveDataHolder
import b8.PurchaseViewModel
import com.torlelix.applocker.R
import com.torlelix.applocker.features.main.presentation.activity.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import k4.ViewUtils

@AndroidEntryPoint
@SuppressLint("SetTextI18n")
class PaywallFragment : Hilt_PaywallFragment() {

    /**
     * Created in onCreate, so it lives as long as the fragment rather than only as long as its
     * view.
     */
    private lateinit var binding: DialogPaywallBinding
    private var rootView: NestedScrollView? = null
    private lateinit var revenueCatManager: PurchaseViewModel

    companion object {
        private const val zeroValue = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated here instead of in onCreateView, which lets the same views be
        // reused. OR-ing in the underline flag keeps the restore link's existing paint flags.
        binding = DialogPaywallBinding.inflate(layoutInflater).also {
            it.restoreAction.paintFlags = it.restoreAction.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
        // This must be assigned before onViewCreated, since every observer and click handler there
        // reads it.
        revenueCatManager = PurchaseStateHolder.viewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = rootView ?: binding.root.also { rootView = it }

    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).hideBottomSheetAndBackground()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DebugChecks.forTag("XYZ").log()

        // On a successful result the fragment pops itself through the back dispatcher. A failed
        // result is ignored here, because user-facing errors arrive through errorMessage instead.
        PurchaseLiveDataHolder.purchaseResult.observe(viewLifecycleOwner) { result ->
            result.fold(
                onSuccess = {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                },
                onFailure = { }
            )
        }

        // Once initialization completes, the first plan is shown as selected without starting a
        // purchase.
        revenueCatManager.initialize(requireContext()) {
            updatePurchaseBackgrounds(true, false)
        }

        binding.apply {
            purchaseActionPackage1.setOnClickListener { purchaseFirstPlan() }
            package1Selector.setOnClickListener { purchaseFirstPlan() }
            purchaseActionPackage2.setOnClickListener { purchaseSecondPlan() }
            package2Selector.setOnClickListener { purchaseSecondPlan() }
            closeAction.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
            restoreAction.setOnClickListener { restoreInProgress() }
            contactAction.setOnClickListener(PaywallClickListener(this@PaywallFragment, 6))
            privacyPolicyAction.setOnClickListener(PaywallClickListener(this@PaywallFragment, 7))
            privacyPolicyLink.setOnClickListener(PaywallClickListener(this@PaywallFragment, 8))
            termsOfUseLink.setOnClickListener(PaywallClickListener(this@PaywallFragment, 9))
        }

        // This observer's lifecycle owner is the activity, not the view. A null message produces
        // no toast.
        revenueCatManager.errorMessage.observe(requireActivity()) {
            it?.let { message -> Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show() }
        }
        // The observed value drives setRestoreInProgress, so the restore link and its spinner
        // always reflect the view model's state.
        revenueCatManager.restoreInProgress.observe(viewLifecycleOwner) { setRestoreInProgress(it) }

        revenueCatManager.loadPurchases()

        with(binding) {
            // Each pair is destructured so that the first value fills package 1 and the second
            // fills package 2.
            revenueCatManager.planLabels.observe(viewLifecycleOwner) { (first, second) ->
                setPlanLabel(planPeriodPackage1, first)
                setPlanLabel(planPeriodPackage2, second)
            }
        }

        with(binding) {
            revenueCatManager.productTitles.observe(viewLifecycleOwner) { (first, second) ->
                setProductTitle(planTitlePackage1, first)
                setProductTitle(planTitlePackage2, second)
            }
        }

        // The shown event is tracked each time the view is created, not just once per fragment
        // instance.
        AnalyticsEvent.paywall_shown.track(PurchasesProvider.analytics(requireContext()).tracker)
    }

    @SuppressLint("SetTextI18n")
    private fun setPlanLabel(view: TextView, product: String) {
        with(binding) {
            DebugChecks.check()
            // An unrecognized period maps to an empty string, and the capitalising step then
            // leaves it empty. For example, "monthly" becomes R.string.monthly with its first
            // character upper-cased.
            val label = when (product) {
                "weekly" -> getString(R.string.weekly)
                "monthly" -> getString(R.string.monthly)
                "annual" -> getString(R.string.annually)
                else -> ""
            }
            view.text =
                label.replaceFirstChar { firstChar -> firstChar.uppercaseChar().toString() }
        }
    }

    private fun setProductTitle(view: TextView, product: String?) {
        // The dollar signs are escaped so Kotlin does not read them as string templates. A null or
        // unmatched identifier leaves the previous text unchanged.
        if (product != null) {
            when (product) {
                "\$rc_weekly" -> view.text = getString(R.string.subscription_plan_weekly_title)
                "\$rc_monthly" -> view.text = getString(R.string.subscription_plan_monthly_title)
                "\$rc_annual" -> view.text = getString(R.string.subscription_plan_annual_title)
            }
        }
    }

    /**
     * The same flag drives both the button's own background and the card behind it. Each card's
     * drawable is built using its package button as the reference view.
     */
    private fun updatePurchaseBackgrounds(isFirstSelected: Boolean, isSecondSelected: Boolean) {
        binding.purchaseActionPackage1.background =
            PurchaseBackgrounds.selectedBackground(requireContext(), binding.purchaseActionPackage1, isFirstSelected)
        binding.purchaseActionPackage2.background =
            PurchaseBackgrounds.selectedBackground(requireContext(), binding.purchaseActionPackage2, isSecondSelected)

        binding.package1Background.background =
            PurchaseBackgrounds.backgroundDrawable(requireContext(), binding.purchaseActionPackage1, isFirstSelected)
        binding.package2Background.background =
            PurchaseBackgrounds.backgroundDrawable(requireContext(), binding.purchaseActionPackage2, isSecondSelected)
    }

    private fun purchaseFirstPlan() {
        updatePurchaseBackgrounds(true, false)
        // Plan 1 corresponds to the package-1 views; the highlight is applied before the purchase
        // request is made.
        revenueCatManager.purchasePlan(1)
    }

    private fun purchaseSecondPlan() {
        updatePurchaseBackgrounds(false, true)
        revenueCatManager.purchasePlan(2)
    }

    private fun restoreInProgress() {
        revenueCatManager.restorePurchases()
    }

    private fun setRestoreInProgress(restoreInProgress: Boolean) {
        if (restoreInProgress) {
            // GONE collapses the link's space while the spinner takes its place. When idle, the
            // spinner becomes INVISIBLE, so it still keeps its layout space.
            ViewUtils.gone(binding.restoreAction)
            ViewUtils.visible(binding.progressRestore)
        } else {
            ViewUtils.visible(binding.restoreAction)
            ViewUtils.invisible(binding.progressRestore)
        }
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
    }
}
