package com.jallania.applockpro.features.apps

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.jallania.applockpro.R
import com.jallania.applockpro.features.main.presentation.fragment.MainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** The home list's promo banner: which one shows, closing it, and what each one's OK does (non-premium user). */
class HomeBannerTest : HomeListHarness() {
    private val settings get() = app.settingsDataManager
    private val titles = listOf(R.string.banner_web_block_title, R.string.intruder_pro_detector_title, R.string.banner_biometric_lock_title, R.string.themes_pro).map { app.getString(it) }

    private fun banner() = nodes().map { it.text() }.filter { it in titles }

    private fun only(type: String) {
        settings.excludedBanners = setOf("WEBSITE_BLOCKER", "SPY_CAM", "BIOMETRIC", "THEMES") - type
        openHome()
        tap(app.getString(R.string.ok))
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun eachStartShowsTheNextBannerInTurn() {
        openHome()
        assertEquals(titles.take(1), banner())
        reopen()
        assertEquals(titles.subList(1, 2), banner())
    }

    @Test
    fun aClosedBannerIsNotShownAgain() {
        settings.excludedBanners = setOf("WEBSITE_BLOCKER", "BIOMETRIC", "THEMES")
        openHome()
        tap(app.getString(R.string.close))
        assertTrue(eventually { banner().isEmpty() })
        reopen() // the only banner left was closed
        assertEquals(emptyList<String>(), banner())
    }

    @Test
    fun websiteBlockerPromoKeepsTheAnswer() {
        only("WEBSITE_BLOCKER")
        assertTrue(app.getString(R.string.website_blocker_password_lock_any_website_or_url, app.getString(R.string.app_name)) in nodes().map { it.text() })
        tap(app.getString(R.string.apps_keep_updated))
        assertTrue(eventually { settings.webBlockerInterestStatus == "interested" })
    }

    @Test
    fun themesPromoOpensTheThemesTab() {
        only("THEMES")
        val host = activity.supportFragmentManager.fragments.first() as NavHostFragment
        val main = host.childFragmentManager.fragments.first() as MainFragment
        assertTrue(eventually { main.binding.pager.currentItem == 2 })
    }

    @Test
    fun spyCameraPromoShowsTheNonPremiumUserThePaywall() {
        only("SPY_CAM")
        assertTrue(eventually { ShadowDialog.getLatestDialog()?.let { it.isShowing && app.getString(R.string.premium_feature) in texts(it.window!!.decorView) } == true })
    }
}
