package com.jallania.applockpro.features.offer

import android.content.pm.ShortcutManager
import android.widget.TextView
import com.jallania.applockpro.ComposeScreens
import com.jallania.applockpro.R
import com.jallania.applockpro.features.offer.activity.ShortCutOfferActivity
import com.jallania.applockpro.features.splash.presentation.ui.SplashActivity
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PackageType
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.models.Period
import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.StoreProduct
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The launcher shortcut the splash adds for a non-premium user: its offer counts down, and buying leaves the user unpaid. */
class ShortcutOfferTest : ComposeScreens() {
    private val shortcuts get() = app.getSystemService(ShortcutManager::class.java)

    @After
    fun storeOffersNothing() = Purchases.setTestOfferingsForTest(null)

    @Test
    fun theSplashAddsTheOfferShortcutWhoseCountdownRunsAndWhosePurchaseLeavesTheUserUnpaid() {
        val product = StoreProduct("premium_yearly_offer", Price("$19.99", 19_990_000, "USD"), Period(1, Period.Unit.YEAR, "P1Y"), null, null)
        val offering = Offering("shortcutOffer", "", listOf(Package("\$rc_annual", PackageType.ANNUAL, product, "shortcutOffer")))
        Purchases.setTestOfferingsForTest(Offerings(null, mapOf("shortcutOffer" to offering)))
        shadowOf(shortcuts).setIsRequestPinShortcutSupported(true)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertTrue(eventually { shortcuts.dynamicShortcuts.any { it.id == "shortcut-id" } })
        val offer = open(shortcuts.dynamicShortcuts.single { it.id == "shortcut-id" }.intent!!) as ShortCutOfferActivity
        assertTrue(offer.findViewById<TextView>(R.id.timer_end).text.matches(Regex("1[45]:\\d\\d")))
        val buy = offer.findViewById<TextView>(R.id.tertiary_view)
        assertEquals(app.getString(R.string.offer_dialog_buy_now_text), buy.text.toString()) // the user reads where to buy
        buy.performClick()
        settle()
        assertFalse(app.premiumManager.get().premium)
        assertFalse(offer.isFinishing)
    }
}
