/*
 * Shows the paywall as a frameless dialog, opened through newInstance with the feature that led to
 * it. Its BillingHelper is built in onCreateView against the host activity. Only a true result
 * from the helper logs the stored feature name and dismisses the dialog. The purchase button text
 * follows PremiumManager: a thank-you once premium, otherwise the support text followed by the
 * current price.
 */
package com.torlelix.applocker.presentation.premium

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.torlelix.applocker.R
import com.torlelix.applocker.common.AnalyticsTracker
import com.torlelix.applocker.databinding.FragmentPaywallBinding
import settings.SettingsDataManager
import utils.ViewUtils

class PaywallDialog: DialogFragment(){

    private lateinit var binding: FragmentPaywallBinding
    private lateinit var billingHelper: BillingHelper

    lateinit var settingsDataManager: SettingsDataManager

    private fun clickListener(){
        binding.purchaseAction.setOnClickListener{
            billingHelper.launchPurchaseFlow()
        }
        binding.closePaywall.setOnClickListener {
            dismiss()
        }
        binding.restoreAction.setOnClickListener{
            billingHelper.getPurchaseHistory()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.CustomDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPaywallBinding.inflate(layoutInflater).apply {
            restoreAction.apply {
                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            }
        }
        // The helper receives the host activity, not this fragment, as its first argument.
        billingHelper = BillingHelper(
            requireActivity(),
            {
                if (it) {
                    AnalyticsTracker.getInstance(requireContext())
                        .logEvent(arguments?.getString(from) ?: "dialog")
                    dismiss()
                }
            },
            {
                ViewUtils.showToast(requireContext(),it)
            }
        )
        billingHelper.connect()
        ViewUtils.show(binding.closePaywall)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        clickListener()

        PremiumManager.isPremium().observe(viewLifecycleOwner){
            if(it){
                binding.purchaseAction.text = requireContext().getString(R.string.paywall_thanks)
            }else{
                // Price text applies only while not premium. For example, a price of "$2" gives
                // the support string, a space, then "$2".
                billingHelper.priceData.observe(viewLifecycleOwner){ price ->
                    binding.purchaseAction.text  =  requireContext().getString(R.string.paywall_support_us) + " " + price
                }
            }
        }
    }

    companion object{
        private const val from = "fromPage"
        /**
         * Stores the feature's enum name under the fromPage key, which the success callback reads
         * back for analytics.
         */
        fun newInstance(fromPage: PaywallFeature) : PaywallDialog{
            val dialog = PaywallDialog()
            val arg = Bundle()
            arg.putString(from,fromPage.name)
            dialog.arguments = arg
            return dialog
        }

        const val TAG_PAYWALL = "Paywall"
    }

}
