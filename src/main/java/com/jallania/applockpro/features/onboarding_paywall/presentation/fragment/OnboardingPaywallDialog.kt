/*
 * Shows a full-screen onboarding paywall dialog that lists two subscription offers and starts a
 * purchase for the one the user picks. On first view creation it configures the purchases SDK if
 * needed, collects offerings to fill the two cards cheapest first, and observes the purchase
 * manager's close, purchase, error and restore events. A premium state that turns true also closes
 * the dialog. The binding is kept across view recreation, so offers, observers and the
 * screen-visit event are set up only once. On dismissal the manager's event state is cleared
 * before the dismiss callback runs.
 */
package com.jallania.applockpro.features.onboarding_paywall.presentation.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.revenuecat.purchases.LogLevel
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.revenuecat.purchases.getCustomerInfoWith
import app.config.AppConfig
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.OnboardingPaywallBinding
import extensions.setCardBackgroundColorRes
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.paywall2.PaywallPlacement
import purchase.PurchaseManager
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.premium.PremiumManager
import ui.setCardStrokeColorRes

@AndroidEntryPoint
class OnboardingPaywallDialog : Hilt_OnboardingPaywallDialog() {

    /**
     * Kept after the view is destroyed and reused by onCreateView, which is how a recreated view
     * skips reloading.
     */
    private var binding: OnboardingPaywallBinding? = null
    /**
     * Invoked from onDismiss, after the purchase manager's state has been reset.
     */
    var dismissCallback: (() -> Unit)? = null

    @Inject
    lateinit var premiumManager: PremiumManager

    @Inject
    lateinit var analyticsFacade: AnalyticsFacade
    private var hasTrialPricing = false

    @Inject
    lateinit var purchaseManager: PurchaseManager// Component for managing in-app purchases via RevenueCat.

    /**
     * Stays null until an offer card is tapped; a purchase with no selection uses index 0.
     */
    private var selectedProductIndex: Int? = null
    private var triggerPoint: PaywallPlacement? = null

    private var isLoading = false
    /**
     * True when onCreateView reused an existing binding; onViewCreated then skips loading offers,
     * registering event observers and logging the screen visit.
     */
    private var hasSkippedLoading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, which is why it runs here in
        // onCreate.
        val themeResId = 2132083405
        setStyle(STYLE_NO_FRAME, themeResId)

        // The safe cast leaves triggerPoint null when the argument is missing or holds another
        // type.
        arguments?.let {
            @Suppress("DEPRECATION")
            triggerPoint =
                it.getSerializable("trigger_point") as? PaywallPlacement
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        if (binding == null) {
            hasSkippedLoading = false
            binding = OnboardingPaywallBinding.inflate(inflater, container, false)
            return binding!!.root
        }
        // The view already exists, so the offers are not loaded again.
        hasSkippedLoading = true
        return binding!!.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Reset the purchase manager's state
        purchaseManager.clearState()
        dismissCallback?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val finalBinding = binding!!

        // Apply system window insets to the root view.
        ViewCompat.setOnApplyWindowInsetsListener(finalBinding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Padding by the system bar insets keeps the content clear of the status and
            // navigation bars; the insets are returned unconsumed.
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        setupPurchases()

        // Collection is tied to the view lifecycle, so it stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            observePremiumState()
        }

        setupClickListeners()
        if (!hasSkippedLoading) {
            viewLifecycleOwner.lifecycleScope.launch {
                loadOffers()
            }
            observeViewModel()
            analyticsFacade.visitScreen("Trial Paywall")
        }
    }

    private fun setupPurchases() {
        val manager = purchaseManager
        // Configuration happens at most once per process; later dialogs reuse the shared instance.
        if (!Purchases.isConfigured) {
            Purchases.logLevel = LogLevel.DEBUG
            val apiKey = AppConfig.REVENUECAT_API_KEY
            val context = manager.context
            Purchases.configure(
                PurchasesConfiguration.Builder(context, apiKey)
                    .showInAppMessagesAutomatically(false)
                    .appUserID(manager.userIdProvider.getUserId())
                    .build()
            )
            val sharedInstance = Purchases.sharedInstance
            sharedInstance.allowSharingPlayStoreAccount = true
            sharedInstance.collectDeviceIdentifiers()
        }
        // Pushes the current customer info into the manager immediately, and the listener below
        // delivers later updates to it.
        if (Purchases.isConfigured) {
            Purchases.sharedInstance.getCustomerInfoWith { customerInfo ->
                manager.onReceived(customerInfo)
            }
        }
        if (Purchases.isConfigured) {
            Purchases.sharedInstance.updatedCustomerInfoListener = manager
        }
    }

    /**
     * The first emission only records the starting state. The dialog closes only on a change from
     * false to true: an initial true does nothing, while false followed by true dismisses.
     */
    private suspend fun observePremiumState() {
        var previousPremiumState: Boolean? = null
        premiumManager.isPremiumState().collect { isPremium ->
            if (previousPremiumState != null && previousPremiumState != isPremium) {
                if (isPremium) {
                    dismissAllowingStateLoss()
                }
            }
            previousPremiumState = isPremium
        }
    }

    private fun setupClickListeners() {
        val currentBinding = binding!!
        currentBinding.ivClose.setOnClickListener {
            dismiss()
        }
        // Selecting a card only stores its index and resets both cards to the same look.
        currentBinding.mcvFirstOffer.setOnClickListener {
            selectedProductIndex = 0
            resetOfferCards()
        }
        currentBinding.mcvSecondOffer.setOnClickListener {
            selectedProductIndex = 1
            resetOfferCards()
        }
        // Both continue controls start the same purchase.
        currentBinding.lottieContinue.setOnClickListener {
            isLoading = true
            purchaseManager.purchase(requireActivity(), selectedProductIndex ?: 0)
        }
        currentBinding.btnContinue.setOnClickListener {
            isLoading = true
            purchaseManager.purchase(requireActivity(), selectedProductIndex ?: 0)
        }
    }

    private suspend fun loadOffers() {
        // Runs for every emission. A null offering or an offering without a current entry leaves
        // the cards and isLoading unchanged.
        purchaseManager.getOfferingsFlow().collect { offerings ->
            offerings?.current?.let { offering ->
                withContext(Dispatchers.Main) {
                    val monthlyPackage = offering.monthly
                    val yearlyPackage = offering.annual

                    val availablePackages = listOfNotNull(monthlyPackage, yearlyPackage)
                    // Cheapest first: monthly at 4_990_000 micros sorts before annual at
                    // 29_990_000, so monthly fills the first card.
                    val sortedPackages = availablePackages.sortedBy { it.product.price.amountMicros }

                    val firstPackage = sortedPackages.getOrNull(0)
                    val secondPackage = sortedPackages.getOrNull(1)

                    with(binding!!) {
                        // The text is set only when both a monthly and an annual package exist.
                        // With one package the cards keep their layout text, but isLoading is
                        // still cleared.
                        if (firstPackage != null && secondPackage != null) {
                            // --- FIRST PACKAGE CONFIGURATION ---
                            firstTitle.text = getPeriodLabel(firstPackage)
                            firstPrice.text = getPriceLabel(firstPackage)
                            firstWeekly.text = getWeeklyPriceText(firstPackage)

                            // --- SECOND PACKAGE CONFIGURATION ---
                            secondTitle.text = getPeriodLabel(secondPackage)
                            secondPrice.text = getPriceLabel(secondPackage)
                            secondWeekly.text = getWeeklyPriceText(secondPackage)
                        }
                        isLoading = false
                    }
                }
            }
        }
    }

    // The plan name loses its last two characters to give the period unit.
    fun getPeriodLabel(pkg: Package): String {
        return when (pkg.packageType.name.lowercase()) {
            "weekly"  -> { val s = getString(2132018576).lowercase().dropLast(2); "1 $s" }
            "monthly" -> { val s = getString(2132018564).lowercase().dropLast(2); "1 $s" }
            "annual"  -> { val s = getString(2132018564).lowercase().dropLast(2); "12 $s" }
            else      -> ""
        }
    }

    fun getPriceLabel(pkg: Package): String {
        // Micros are divided by a million: 4_990_000 becomes 4.99, formatted with the default
        // locale's decimal separator.
        val amount = String.format("%.2f", pkg.product.price.amountMicros / 1_000_000.0)
        val unit = when (pkg.packageType.name.lowercase()) {
            "weekly"  -> getString(2132019297).lowercase()
            "monthly" -> getString(2132018247).lowercase()
            "annual"  -> getString(2132019311).lowercase()
            else      -> ""
        }
        val joiner = getString(2132019006).uppercase()
        // Gives the joiner string, then the amount and unit separated by a slash.
        return "$joiner $amount/$unit"
    }

    fun getWeeklyPriceText(pkg: Package): String {
        // Uses the product's own per-week price, formatted by the library.
        val perWeek = pkg.product.pricePerWeek()
        return "${perWeek?.formatted}/${getString(2132019297)}"
    }

    fun getPlanTitle(type: String): String {
        // Fails fast with an exception if the view has been destroyed.
        binding!!
        var label = when (type) {
            "weekly"  -> getString(2132018576)
            "monthly" -> getString(2132018564)
            "annual"  -> getString(2132018546)
            else      -> ""
        }
        if (label.isNotEmpty()) {
            // Only the first character is upper-cased, so "monthly" becomes "Monthly". An empty
            // label is returned as is.
            label = label[0].uppercaseChar() + label.substring(1)
        }
        return label
    }

    // Restores both offer cards to their unselected look.
    fun resetOfferCards() {
        val currentBinding = binding!!
        val firstCard = currentBinding.mcvFirstOffer
        firstCard.setCardBackgroundColorRes(requireContext(), 2131099740)
        val secondCard = currentBinding.mcvSecondOffer
        secondCard.setCardBackgroundColorRes(requireContext(), 2131099740)
        firstCard.setCardStrokeColorRes(requireContext(), 2131100024)
        secondCard.setCardStrokeColorRes(requireContext(), 2131100024)
        currentBinding.ivFirstOfferSelect.setImageResource(2131232032)
        currentBinding.ivSecondOfferSelect.setImageResource(2131232032)
    }

    /**
     * Resets every event the observers react to, so a reopened dialog does not replay a stale
     * close, purchase, error or restore result.
     */
    private fun PurchaseManager.clearState() {
        _closeEvent.value = null
        _purchaseEvent.value = null
        _loading.value = false
        _errorEvent.value = null
        _restoreEvent.value = null
        isPurchasing = false
    }


    private fun observeViewModel() {
        // A null value means no pending event, which is why each observer checks for non-null
        // before acting.
        purchaseManager.closeEvent.observe(viewLifecycleOwner) {
            if (it != null) {
                dismiss()
            }
        }

        // On success the dialog closes; on failure it stays open with loading cleared so the user
        // can retry.
        purchaseManager.purchaseEvent.observe(viewLifecycleOwner) { result ->
            result?.onSuccess {
                isLoading = false
                dismiss()
            }?.onFailure {
                isLoading = false
            }
        }
        purchaseManager.errorEvent.observe(viewLifecycleOwner) {
            if (it != null) {
                isLoading = false
            }
        }
        // Restore results are handled like purchases: success closes the dialog and failure only
        // clears loading.
        purchaseManager.restoreEvent.observe(viewLifecycleOwner) { result ->
            result?.onSuccess {
                isLoading = false
                dismiss()
            }?.onFailure {
                isLoading = false
            }
        }
    }
}
