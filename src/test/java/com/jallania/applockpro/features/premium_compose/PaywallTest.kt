package com.jallania.applockpro.features.premium_compose

import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import com.jallania.applockpro.ComposeScreens
import com.jallania.applockpro.R
import com.jallania.applockpro.StartProgram
import com.jallania.applockpro.features.main.presentation.activity.MainActivity
import com.jallania.applockpro.features.main.presentation.fragment.MainFragment
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PackageType
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.models.Period
import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.StoreProduct
import android.os.Looper
import java.time.Duration
import org.junit.After
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** The paywall as a non-premium user opens it, with the store offering one monthly plan (billing answers unpaid). */
class PaywallTest : ComposeScreens() {
    private val premium get() = app.premiumManager.get()

    private fun storeOffersAMonthlyPlan() {
        val product = StoreProduct("premium_monthly", Price("$4.99", 4_990_000, "USD"), Period(1, Period.Unit.MONTH, "P1M"), null, null)
        val offering = Offering("default", "", listOf(Package("\$rc_monthly", PackageType.MONTHLY, product, "default")))
        Purchases.setTestOfferingsForTest(Offerings(offering, mapOf("default" to offering)))
    }

    @After
    fun storeOffersNothing() = Purchases.setTestOfferingsForTest(null)

    private fun settingsTab() {
        StartProgram.giveDisksRoom()
        val main = open(Intent(app, MainActivity::class.java)) as MainActivity
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        (host.childFragmentManager.fragments.first() as MainFragment).binding.tabLayout.getTabAt(3)!!.select()
        settle()
    }

    @Test
    fun thePaywallOpensFromAPremiumSettingAndAPurchaseLeavesTheUserUnpaid() {
        storeOffersAMonthlyPlan()
        settingsTab()
        tap(app.getString(R.string.advanced))
        tap(app.getString(R.string.alert_in_incorrect_try)) // behind premium: its offer instead of its screen
        tap(app.getString(R.string.premium_upgrade))
        assertEquals(PremiumComposeActivity::class.java, openNext().javaClass)
        tap("premium_monthly $4.99")
        assertFalse(premium.premium)
        assertFalse(screen.isFinishing)
        tap("Restore purchases")
        assertEquals(app.getString(R.string.restore_no_valid_device), ShadowToast.getTextOfLatestToast())
        assertFalse(premium.premium)
    }

    @Test
    fun restoringPurchasesFromTheSettingsFindsNone() {
        settingsTab()
        tap(app.getString(R.string.help_and_support))
        tap(app.getString(R.string.restore_purchase), settleAfter = false)
        // The settings' snackbar tells that nothing was found (it shows for a short while only).
        val found = app.getString(R.string.recovery_email_not_verified)
        val told = (1..30).any { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); found in viewTexts() }
        assertTrue(viewTexts().toString(), told)
        assertFalse(premium.premium)
    }
}
