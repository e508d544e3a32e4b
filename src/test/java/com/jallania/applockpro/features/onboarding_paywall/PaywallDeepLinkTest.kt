package com.jallania.applockpro.features.onboarding_paywall

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.jallania.applockpro.R
import androidx.fragment.app.FragmentActivity
import com.jallania.applockpro.ComposeScreens
import com.jallania.applockpro.StartProgram
import com.jallania.applockpro.features.main.presentation.activity.MainActivity
import com.jallania.applockpro.features.onboarding_paywall.presentation.fragment.OnboardingPaywallDialog
import com.jallania.applockpro.features.premium.presentation.fragment.PaywallTrialDialog
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PackageType
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.models.Period
import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.StoreProduct
import offers.OfferType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** The paywalls a link opens in the main screen (a push's deep link), as a non-premium user gets them. */
class PaywallDeepLinkTest : ComposeScreens() {
    private fun plan(id: String, type: PackageType, micros: Long, period: Period) =
        Package(id, type, StoreProduct(id, Price("$" + micros / 1_000_000.0, micros, "USD"), period, null, null), "default")

    private fun link(url: String): FragmentActivity {
        StartProgram.giveDisksRoom()
        return open(Intent(app, MainActivity::class.java).setData(Uri.parse(url))) as FragmentActivity
    }

    @After
    fun storeOffersNothing() = Purchases.setTestOfferingsForTest(null)

    @Test
    fun theOnboardingPaywallOffersTheStorePlansAndABuyLeavesTheUserUnpaid() {
        val offering = Offering("default", "", listOf(
            plan("premium_monthly", PackageType.MONTHLY, 4_990_000, Period(1, Period.Unit.MONTH, "P1M")),
            plan("premium_yearly", PackageType.ANNUAL, 29_990_000, Period(1, Period.Unit.YEAR, "P1Y")),
        ))
        Purchases.setTestOfferingsForTest(Offerings(offering, mapOf("default" to offering)))
        val main = link("applockpro://onboarding_paywall")
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<OnboardingPaywallDialog>().single()
        assertTrue(dialog.requireView().width > main.window.decorView.width * 4 / 5) // about the screen's width
        val price = dialog.requireView().findViewById<TextView>(R.id.firstPrice).text.toString()
        assertTrue(price, price.endsWith("4.99/" + dialog.getString(2132018247).lowercase())) // the cheaper plan first
        dialog.requireView().findViewById<View>(R.id.btnContinue).performClick()
        settle()
        assertFalse(app.premiumManager.get().premium)
        assertTrue(dialog.isAdded) // the refused purchase leaves the offer open
    }

    @Test
    fun theFirstOfferLinkShowsTheTrialOffersPlanAndABuyLeavesTheUserUnpaid() {
        val offering = Offering("specialDiscount", "", listOf(plan("premium_yearly_offer", PackageType.ANNUAL, 9_990_000, Period(1, Period.Unit.YEAR, "P1Y"))))
        Purchases.setTestOfferingsForTest(Offerings(null, mapOf("specialDiscount" to offering)))
        val main = link("applockpro://first_offer")
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<PaywallTrialDialog>().single()
        assertEquals(OfferType.FIRST_OFFER, dialog.offerType)
        assertEquals("$9.99/" + dialog.getString(R.string.period_year).lowercase(), dialog.binding.actionView.text.toString())
        dialog.binding.actionView.performClick()
        settle()
        assertFalse(app.premiumManager.get().premium)
        assertEquals("Purchases are not available.", ShadowToast.getTextOfLatestToast()) // the store's refusal, told
        assertTrue(dialog.isAdded)
    }
}
