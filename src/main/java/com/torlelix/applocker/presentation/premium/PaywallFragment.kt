/*
 * Embeds the paywall as a fragment with purchase and restore actions but no close button. The
 * layout is inflated once in onCreate, and the same root is returned from every onCreateView, so
 * bindings and listeners always refer to one view set. A true purchase result only logs the
 * premium_tab event, and errors are shown as toasts.
 */
package com.torlelix.applocker.presentation.premium

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.torlelix.applocker.common.AnalyticsTracker
import com.torlelix.applocker.databinding.FragmentPaywallBinding
import dagger.hilt.android.AndroidEntryPoint
import utils.ViewUtils

@AndroidEntryPoint
class PaywallFragment:Fragment(){
    private lateinit var binding: FragmentPaywallBinding
    private val billingHelper: BillingHelper by lazy {
        BillingHelper(
            requireActivity(),
            {
                if(it){
                    AnalyticsTracker.getInstance(requireContext()).logEvent(PaywallFeature.premium_tab.name)
                }
            },
            {
                ViewUtils.showToast(requireContext(),it)

            }
        )
    }
    // Root view kept across view recreation so the layout is inflated only once
    private var oldView: View? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentPaywallBinding.inflate(layoutInflater).apply {
            restoreAction.apply {
                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            }
        }
        // The close button stays hidden, and clickEvents wires only purchase and restore.
        ViewUtils.hide(binding.closePaywall)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return oldView ?: binding.root.also { oldView = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so connect and the listener setup repeat whenever the view
        // is recreated.
        billingHelper.connect()
        clickEvents()
        fetchDatas()
    }

    private fun clickEvents(){
        binding.purchaseAction.setOnClickListener{
            billingHelper.launchPurchaseFlow()
        }
        binding.restoreAction.setOnClickListener{
            billingHelper.getPurchaseHistory()
        }
    }

    /**
     * Both observers discard their values and are removed with the view lifecycle.
     */
    private fun fetchDatas(){
        billingHelper.priceData.observe(viewLifecycleOwner){ }
        PremiumManager.purchaseState().observe(viewLifecycleOwner){ }
    }
}
