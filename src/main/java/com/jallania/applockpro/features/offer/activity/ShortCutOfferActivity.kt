/*
 * Shows an offer paywall. onCreate closes the activity at once unless
 * SetClassPackage.isApplockPro() holds; otherwise it inflates the offer layout, initialises
 * RevenueCat and builds a ShortcutOfferController whose loading callback drives setLoading. When
 * RevenueCat is configured, the current customer info goes to hasPremiumSubscription, whose
 * callback calls onPremiumActivated to switch to the premium layout and finish. Pressing back
 * calls showOfferDialog, whose positive button starts a purchase through OfferPurchaseHelper using
 * the discount offer product ids.
 */
package com.jallania.applockpro.features.offer.activity

import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager
import com.jallania.applockpro.R
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith
import app.config.AppConfig
import app.preferences.OfferPreferences
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityOfferBinding
import dialog.ConfirmDialog
import extensions.hide
import extensions.invisible
import extensions.show
import javax.inject.Inject
import app.premium.shortcut.ShortcutOfferController
import purchase.OfferPurchaseHelper
import tr.com.sytavex.common.analytics.firebase.Analytics
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.premium.PremiumManager
import tr.com.sytavex.common.premium.RevenueCatManager
import tr.com.sytavex.common.utils.SetClassPackage
import tr.com.sytavex.common.view.animation.AppLockAnimationView

@AndroidEntryPoint
class ShortCutOfferActivity : Hilt_ShortCutOfferActivity() {
    internal lateinit var offerPresenter: ShortcutOfferController

    internal lateinit var binding: ActivityOfferBinding

    internal lateinit var offerpref: OfferPreferences

    @Inject
    lateinit var settingsDataManager: SettingsDataManager

    @Inject
    lateinit var premiumManager: PremiumManager

    @Inject
    lateinit var analyticsFacade: AnalyticsFacade


    /**
     * Kept so that onDestroy can dismiss a dialog that is still open.
     */
    internal var offerDialog: ConfirmDialog? = null

    @Inject
    lateinit var revenueCatManager: RevenueCatManager

    private lateinit var offerDialogHelper: OfferPurchaseHelper

    internal fun showOfferDialog() {
        // Skipped when the activity is finishing or destroyed, because a dialog cannot be shown on
        // a window that is going away.
        if (!isFinishing && !isDestroyed) {
            offerDialog = ConfirmDialog(this@ShortCutOfferActivity).apply {
                binding.title.text = getString(R.string.offer_dialog_title)
                binding.description.text = getString(R.string.offer_dialog_description)
                binding.positiveButton.text = getString(R.string.offer_dialog_buy_now_text)
                // On a positive tap, the callback builds the helper with the discount offer ids
                // and the regular subscription id, starts the purchase and then dismisses the
                // dialog. The button's click listener set below is what invokes this callback.
                onPositiveClick = {
                    offerDialogHelper = OfferPurchaseHelper.newInstance(this@ShortCutOfferActivity).apply {
                        setDiscountOfferSubProductIds(revenueCatManager.getDiscountOfferSubProductIds())
                        setDiscountOfferSubProductId(revenueCatManager.getDiscountOfferSubProductId())
                        setSubProductId(revenueCatManager.getSubProductId())
                        buyFromCallback()
                    }
                    this.dismiss()
                }
                binding.positiveButton.setOnClickListener { onPositiveClick?.invoke() }
                binding.negativeButton.text = getString(R.string.offer_dialog_exit_text)
            }
            offerDialog?.show()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        showOfferDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returns before inflating, so binding and offerPresenter stay unset; onDestroy only
        // touches offerDialog, which is still null at that point.
        if (!SetClassPackage.isApplockPro()) {
            finish()
            return
        }
        binding = ActivityOfferBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // normal bar and text color
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.parseColor("#266CFF")
        }

        // analytics event
        Analytics.instance().offerPaywallOpened(this)

        // revenueCat
        revenueCatManager.initRevenueCatSDK(
            apiKey = AppConfig.purchaseKey
        )

        // The loading lambda forwards each state straight to setLoading; the trailing lambda is
        // empty.
        offerPresenter =
            ShortcutOfferController(this, settingsDataManager, premiumManager, { isLoading ->
                setLoading(isLoading)
            }) { }

        ShortcutOfferController(this, settingsDataManager, premiumManager, null, null)
        // Purchases.sharedInstance is used only once RevenueCat is configured; otherwise the
        // premium check is skipped and the offer stays visible.
        if (Purchases.isConfigured) {
            Purchases.sharedInstance.getCustomerInfoWith { customerInfo ->
                offerPresenter.hasPremiumSubscription(
                    Purchases.sharedInstance,
                    customerInfo
                ) {
                    onPremiumActivated()
                }
            }
        }
        analyticsFacade.visitScreen("Shortcut Offer Screen")
    }

    override fun onDestroy() {
        super.onDestroy()
        offerDialog?.dismiss()
    }

    /**
     * Swaps the two end views: true makes thirdEnd invisible and shows secondEnd, and false shows
     * thirdEnd and hides secondEnd.
     */
    internal fun setLoading(isLoading: Boolean) {
        when (isLoading) {
            true -> {
                binding.thirdEnd.invisible()
                binding.secondEnd.show()
            }
            false -> {
                binding.thirdEnd.show()
                binding.secondEnd.hide()
            }
        }
    }

    /**
     * The activity finishes right after the animation starts, so the premium state is visible only
     * until the activity closes.
     */
    internal fun onPremiumActivated() {
        binding.constraintPremium.show()
        binding.constraintNotPremium.hide()
        (binding.secondStyle as AppLockAnimationView).play()
        finish()
    }

}
