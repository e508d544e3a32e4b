/*
 * Shows a discounted subscription offer as a dialog and lets the user buy it. The offerType picks
 * the artwork, an HTML subtitle and an offering key. RevenueCat offerings are fetched and handed,
 * with that key, to a PremiumPurchaseListener. That listener's loading, error and success LiveData
 * then drive the views: a shimmer covers the price button until a Package arrives, and a purchase
 * success sets the free-trial flag and dismisses. Annotated spans in the agreement text become
 * links to the terms and privacy screens, and every dismissal is tracked before the optional
 * callback runs.
 */
package com.jallania.applockpro.features.premium.presentation.fragment

import app.soundlist.PreviewListAdapter
import app.databinding.DialogPaywallTrialBinding
import app.tipmodels.TipItem
import offers.OfferType
import app.paywall.PremiumPurchaseListener

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Annotation
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.jallania.applockpro.R
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PackageType
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.getOfferingsWith

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

import tr.com.sytavex.common.analytics.model.AnalyticsEvent
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.extension.CustomClickSpan
import tr.com.sytavex.common.extension.replaceColorIfDark
import tr.com.sytavex.common.extension.shortToast
import tr.com.sytavex.common.premium.PremiumManager

/**
 * The callback is optional and runs on each dismissal, after the close event has been sent to
 * analytics.
 */
@AndroidEntryPoint
class PaywallTrialDialog(private val onDismissCallback: (() -> Unit)? = null) :
    Hilt_PaywallTrialDialog() {

    /**
     * Assigned in onCreateView, so it must not be touched before the view exists.
     */
    lateinit var binding: DialogPaywallTrialBinding

    private lateinit var tipsBenefitsAdapter: PreviewListAdapter

    @Inject
    lateinit var settingsDataManager: SettingsDataManager

    @Inject
    lateinit var premiumManager: PremiumManager

    @Inject
    lateinit var analyticsFacade: AnalyticsFacade

    /**
     * Built in onViewCreated. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var revenueCatTrialPopupManager: PremiumPurchaseListener
    /**
     * Must be set before the view is created. A null or unmatched value takes the else branch:
     * empty subtitle, no image, an empty offering key, and the screen name "Special Promotion
     * null".
     */
    var offerType: OfferType? = null


    override fun getTheme() = R.style.paywall_screen_theme

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DialogPaywallTrialBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * The super call comes first, then the close event, then the caller's callback, so the
     * callback sees the dialog already dismissed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        analyticsFacade.trackEvent(AnalyticsEvent.PremiumSubscriptionOfferClosed)
        onDismissCallback?.invoke()
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then. The dialog spans the full
        // width and is only as tall as its content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before any offering request, so the shimmer and the empty button are in place when
        // results arrive.
        setupSubscriptionViews()

        // The first lambda handles the purchase result: only success sets the flag and dismisses.
        // The second lambda does nothing. The injected PremiumManager is handed to the listener
        // through apply.
        revenueCatTrialPopupManager = PremiumPurchaseListener(
            requireActivity(), { isSuccess ->
                if (isSuccess) {
                    settingsDataManager.freeTrialForNewPremium = true
                    dismiss()
                }
            }, { }).apply { this.premiumManager = this@PaywallTrialDialog.premiumManager }
        analyticsFacade.visitScreen("Special Promotion ${offerType?.name}")

        var subtitleStringRes = ""
        var mediaImageResId: Drawable? = null
        // Each branch ends with an offering key that is later passed to onOfferingLoaded. For
        // example, SECOND_OFFER yields "specialDiscount1" and the tag-free subtitle
        // choose_special_one_time2.
        val discountPercentageStrRes = when (offerType) {
            OfferType.FIRST_OPEN_OFFER -> {
                // The !! throws NullPointerException if the drawable cannot be loaded.
                mediaImageResId = ResourcesCompat.getDrawable(
                    resources, R.drawable.discount_60_percent_off_small3, null
                )!!
                binding.badgeView.text = getString(R.string.banner_premium)
                subtitleStringRes = resources.getString(R.string.special_waranty)
                subtitleStringRes.replaceColorIfDark(
                    requireContext(), "black", "ivory"
                )
                "trialOfferSingleProduct"
            }

            OfferType.FIRST_OFFER -> {
                mediaImageResId = ResourcesCompat.getDrawable(
                    resources, R.drawable.discount_percentage_5off, null
                )!!

                subtitleStringRes = resources.getString(R.string.choose_special_one_time)
                subtitleStringRes = subtitleStringRes.replaceColorIfDark(
                    requireContext(), "#0F131D", "ivory"
                )
                "specialDiscount"
            }


            OfferType.SECOND_OFFER -> {
                mediaImageResId = ResourcesCompat.getDrawable(
                    resources, R.drawable.adblock_discount_logo, null
                )!!

                subtitleStringRes = resources.getString(R.string.choose_special_one_time2)
                subtitleStringRes = subtitleStringRes.replaceColorIfDark(
                    requireContext(), "#0F131D", "ivory"
                )
                "specialDiscount1"
            }

            OfferType.THIRD_OFFER -> {
                mediaImageResId = ResourcesCompat.getDrawable(
                    resources, R.drawable.tag1, null
                )!!

                subtitleStringRes = resources.getString(R.string.choose_special_one_time3)
                subtitleStringRes = subtitleStringRes.replaceColorIfDark(
                    requireContext(), "#0F131D", "ivory"
                )
                "specialDiscount2"
            }

            else -> {
                subtitleStringRes = ""
                ""
            }
        }

        // Called without arguments, so only format escapes change: "%%" in the text becomes "%".
        subtitleStringRes = String.format(subtitleStringRes)

        // COMPACT mode turns the HTML markup into styled spans, using single line breaks between
        // blocks.
        binding.flipperView.text = Html.fromHtml(subtitleStringRes, Html.FROM_HTML_MODE_COMPACT)

        // In the else case the drawable is null, which clears the image.
        binding.footerLayout.setImageDrawable(mediaImageResId)


        // Loads the offering matching the selected offer type
        if (Purchases.isConfigured) {
            // Skipped when the SDK is not configured. In that case the shimmer keeps running and
            // no price is shown. The first lambda receives the error and the second receives the
            // offerings.
            Purchases.sharedInstance.getOfferingsWith(
                {
                    revenueCatTrialPopupManager.state.onExceptionError(it)
                },
                {

                    revenueCatTrialPopupManager.state.onOfferingLoaded(it, discountPercentageStrRes)
                })
        }


        // The loaded plan replaces the loading shimmer: its price and period on the button.
        revenueCatTrialPopupManager.loadingLiveData.observe(viewLifecycleOwner) { plan ->
            if (plan is Package) {
                binding.shimmerLayout.stopShimmer()
                binding.shimmerLayout.visibility = View.GONE
                binding.layoutContainer.visibility = View.VISIBLE
                binding.switcherView.visibility = View.GONE
                // Annual and weekly packages get their own period; every other type is labelled
                // monthly.
                val period = when (plan.packageType) {
                    PackageType.ANNUAL -> R.string.period_year
                    PackageType.WEEKLY -> R.string.period_week
                    else -> R.string.period_month
                }
                // For example, a price formatted "$29.99" with period_year reading "Year" gives
                // "$29.99/year".
                binding.actionView.text = "${plan.product.price.formatted}/${getString(period).lowercase()}"
            }
        }
        // A refused purchase (or offering load) is told with the store's message.
        revenueCatTrialPopupManager.errorLiveData.observe(viewLifecycleOwner) { error ->
            if (error is PurchasesError) requireContext().shortToast(error.message)
        }

        // The isAdded check matters because requireContext and dismiss need the fragment to still
        // be attached when the LiveData fires.
        revenueCatTrialPopupManager.successLiveData.observe(viewLifecycleOwner) {
            if (it) {
                settingsDataManager.freeTrialForNewPremium = true
                if (isAdded) {
                    Toast.makeText(
                        requireContext(), getString(R.string.pro_features_activated), Toast.LENGTH_LONG
                    ).show()

                    dismiss()
                }
            }
        }

        // getText returns a SpannedString only when the resource carries markup. A plain string
        // would make this cast throw ClassCastException.
        val resourceString = getText(R.string.special_agreement) as SpannedString

        // Turns the "action" annotations of the agreement text into clickable links
        val annotations = resourceString.getSpans(0, resourceString.length, Annotation::class.java)
        // The copy is needed because SpannedString cannot take new spans. Offsets match the
        // original, which is why start and end are read from resourceString below.
        val spannable = SpannableString(resourceString)

        // Annotations with other keys are ignored. An "action" with an unknown value throws
        // NotImplementedError while the view is being built.
        for (a in annotations) {
            if (a.key == "action") {
                when (a.value) {
                    "openTC" -> {
                        // The link is styled white in the given font. Tapping it opens the terms
                        // screen only when the host activity is a NavActivity; otherwise nothing
                        // happens.
                        spannable.setSpan(
                            CustomClickSpan(
                                { (activity as? NavActivity)?.startTermsOfServiceFragment() },
                                requireContext().getColor(R.color.white),
                                true,
                                ResourcesCompat.getFont(
                                    requireContext(), R.font.fredoka_medium
                                )
                            ),
                            resourceString.getSpanStart(a),
                            resourceString.getSpanEnd(a),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }

                    "openPP" -> {
                        spannable.setSpan(
                            CustomClickSpan(
                                { (activity as? NavActivity)?.startPrivacyPolicyFragment() },
                                requireContext().getColor(R.color.white),
                                true,
                                ResourcesCompat.getFont(
                                    requireContext(), R.font.fredoka_medium
                                )
                            ),
                            resourceString.getSpanStart(a),
                            resourceString.getSpanEnd(a),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }

                    else -> {
                        throw NotImplementedError("action ${a.value} not implemented")
                    }
                }
            }
        }

        binding.subtitleView.text = spannable
        // Without LinkMovementMethod the click spans would receive no taps.
        binding.subtitleView.movementMethod = LinkMovementMethod.getInstance()
        // Stops the pressed link from flashing a coloured highlight box.
        binding.subtitleView.highlightColor = Color.TRANSPARENT

        binding.imageView.setOnClickListener {
            dismiss()
        }

        binding.actionView.setOnClickListener {
            analyticsFacade.trackEvent(AnalyticsEvent.PremiumSubscriptionOfferClicked)
            // The tap is tracked before the purchase flow starts. The outcome comes back through
            // the listener's callback and LiveData.
            revenueCatTrialPopupManager.makePurchase(requireActivity())
        }

        // Uses the same NavActivity check as the agreement link.
        binding.titleView.setOnClickListener {
            (activity as? NavActivity)?.startTermsOfServiceFragment()
        }
    }

    private fun setupSubscriptionViews() {
        // Starts with an empty ArrayList. loadBenefitsData relies on it being an ArrayList.
        tipsBenefitsAdapter = PreviewListAdapter(1)
        tipsBenefitsAdapter.items =
            ArrayList()

        binding.recyclerView.setAdapter(tipsBenefitsAdapter)

        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.layoutManager = layoutManager
        // Allowed because the number of items never changes the list's size on screen.
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.parent.requestLayout()

        loadBenefitsData(requireContext())

        // This loading state lasts until the loadingLiveData observer receives a Package and swaps
        // the views.
        binding.shimmerLayout.visibility = View.VISIBLE
        binding.shimmerLayout.startShimmer()

        binding.layoutContainer.visibility = View.INVISIBLE
        binding.switcherView.visibility = View.VISIBLE

        // The button starts with no text, and the observer fills in the price later.
        binding.actionView.text = ""
        binding.actionView.isClickable = false

    }

    /**
     * Fills the horizontal list with five fixed benefit cards, each a localized title paired with
     * an icon.
     */
    private fun loadBenefitsData(context: Context) {
        val benefits: MutableList<TipItem> = ArrayList()

        benefits.add(
            TipItem
                (context.resources.getString(R.string.privacy_protection),
                R.drawable.ic_privacy_protection
            )
        )

        benefits.add(
            TipItem
                (context.resources.getString(R.string.premium_content),
                R.drawable.ic_premium_offer_choices2_gradient_icon
            )
        )

        benefits.add(
            TipItem
                (context.resources.getString(R.string.day_free_trial_title),
                R.drawable.ic_free_trial_24h_gradient
            )
        )
        
        benefits.add(
            TipItem
                (context.resources.getString(R.string.free_trial_title),
                R.drawable.ic_free_trial_gradient
            )
        )

        benefits.add(
            TipItem
                (context.resources.getString(R.string.premium_special_offer),
                R.drawable.ic_customer_support_time

            )
        )




        // The cast holds because setupSubscriptionViews assigned an ArrayList before calling this.
        // The items are refilled in place so the adapter keeps the same list instance.
        val items = tipsBenefitsAdapter.items as ArrayList<TipItem>

        // Clearing first means a repeated call never leaves duplicate cards.
        items.clear()
        items.addAll(benefits)

        // A full refresh is used because the whole list has just been replaced.
        tipsBenefitsAdapter.notifyDataSetChanged()
    }


}
