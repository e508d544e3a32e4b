/*
 * Presents the paywall as a full-screen activity whose buttons buy, restore or close through one
 * lazily built BillingHelper. A reported purchase logs the tips event, resets the paywall flags in
 * SettingsDataManager and finishes the activity. Error text from the helper is shown as a toast.
 */
package com.torlelix.applocker.presentation.premium

import android.content.ComponentName
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.torlelix.applocker.ads.IAD
import com.torlelix.applocker.common.AnalyticsTracker
import com.torlelix.applocker.databinding.FragmentPaywallBinding
import settings.SettingsDataManager
import utils.ViewUtils

class PaywallActivity : AppCompatActivity() {
    private lateinit var binding: FragmentPaywallBinding
    lateinit var settingsDataManager: SettingsDataManager

    /**
     * The first callback ignores its argument, so every call from the helper is handled as a
     * success. settingsDataManager must be assigned before that callback runs, or the lateinit
     * read throws.
     */
    private val billingHelper: BillingHelper by lazy {
        BillingHelper(
            this,
            {
                AnalyticsTracker.getInstance(this).logEvent(PaywallFeature.tips.name)
                settingsDataManager.setLaunchCount(1)
                settingsDataManager.setPaywallPending(false)
                settingsDataManager.setOfferPending(false)
                finish()
            },
            {
                ViewUtils.showToast(this,it)
            }
        )
    }

    private fun clickListener(){
        binding.purchaseAction.setOnClickListener{
            billingHelper.launchPurchaseFlow()
        }
        binding.closePaywall.setOnClickListener {
            finish()
        }
        binding.restoreAction.setOnClickListener{
            billingHelper.getPurchaseHistory()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentPaywallBinding.inflate(layoutInflater).apply {
            restoreAction.apply {
                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            }
        }
        setContentView(binding.root)
        settingsDataManager = SettingsDataManager(applicationContext)

        ViewUtils.show(binding.closePaywall)
        // This is the first access to billingHelper, so the helper is built here, after
        // settingsDataManager has been set.
        billingHelper.connect()
        // Unless the ad-free flag is set, the IAD activity is started by explicit component name
        // as a new task.
        if (!settingsDataManager.isAdFree()) {
            val i = Intent(Intent.ACTION_MAIN)
            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            i.component = ComponentName("com.torlelix.applocker", IAD::class.java.name)
            startActivity(i)
        }

        billingHelper.priceData.observe(this) { }
        clickListener()
        // Opening the paywall already resets the launch count to 1 and clears both pending flags,
        // just as a purchase does.
        settingsDataManager.setLaunchCount(1)
        settingsDataManager.setPaywallPending(false)
        settingsDataManager.setOfferPending(false)
    }
}
