package com.jallania.applockpro.features.tools_compose

import com.jallania.applockpro.R
import com.jallania.applockpro.features.app_usage.MainScreenHarness
import com.jallania.applockpro.features.app_usage.presentation.fragment.NetworkStatsFragment
import com.jallania.applockpro.features.app_usage.presentation.fragment.UsageStatsFragment
import com.jallania.applockpro.features.main.presentation.fragment.MainFragment
import com.jallania.applockpro.features.notification_security.presentation.fragment.NotificationAppFragment
import com.jallania.applockpro.features.premium_compose.PremiumComposeActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.TextLayoutResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import tr.com.sytavex.common.ads.common.AdsHolder
import tr.com.sytavex.grooz.cleaner.CleanerDevice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tr.com.sytavex.grooz.browser.features.home.presentation.activity.BrowserMainActivity

/** The tools tab (MainFragment's second tab) as the user reaches it. */
@Config(qualifiers = "w400dp-h2400dp") // tall enough that the lazy list composes every tool
class ToolsScreenJobsTest : MainScreenHarness() {
    private fun openTools(premium: Boolean) {
        openMain(premium)
        (host.childFragmentManager.fragments.first() as MainFragment).binding.tabLayout.getTabAt(1)!!.select()
        settle()
    }

    /** The screen a tap on the tool [title] opens in the navigation host; back to the tabs afterwards. */
    private fun opened(title: String): Class<*> {
        tapText(title)
        val screen = shown.javaClass
        if (shown !is MainFragment) host.navController.popBackStack()
        settle()
        return screen
    }

    @Test
    fun eachToolOpensItsScreen() {
        openTools(premium = true)
        assertEquals(UsageStatsFragment::class.java, opened(app.getString(R.string.application_usages)))
        assertEquals(NetworkStatsFragment::class.java, opened(app.getString(R.string.network_usages)))
        assertEquals(NotificationAppFragment::class.java, opened(app.getString(R.string.protect_notifications)))
        tapText(app.getString(R.string.private_browser))
        assertEquals(BrowserMainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        tapText(app.getString(R.string.website_blocker))
        tapText(app.getString(R.string.yes)) // the interest dialog
        assertEquals("interested", app.settingsDataManager.webBlockerInterestStatus)
    }

    @Test
    fun withoutPremiumAnAnalyticsToolShowsThePaywallDialog() {
        openTools(premium = false)
        assertEquals(MainFragment::class.java, opened(app.getString(R.string.network_usages)))
        assertTrue(texts().containsAll(listOf("Advanced analytics", "Premium feature"))) // the premium dialog
        tapText(app.getString(R.string.premium)) // its Premium button: the paywall
        assertEquals(PremiumComposeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text is measured with its font
    fun eachToolsTitleShowsWholeOnItsLine() {
        openTools(premium = true)
        val titles = listOf(R.string.website_blocker, R.string.private_browser, R.string.protect_notifications,
            R.string.application_usages, R.string.network_usages).map { app.getString(it) }
        val cut = titles.filter { title ->
            val layout = mutableListOf<TextLayoutResult>()
            nodes().first { it.text() == title }.config[SemanticsActions.GetTextLayoutResult].action!!(layout)
            layout.single().hasVisualOverflow // only its first words fit beside the NEW badge and the arrow
        }
        assertEquals(emptyList<String>(), cut)
    }

    @Test
    fun withoutPremiumTheDialogsRewardedAdTellsTheUserWhenNoAdFills() {
        openTools(premium = false)
        CleanerDevice.online() // on a network, the ad is asked for
        opened(app.getString(R.string.network_usages))
        val heard = mutableListOf<AdsHolder.AdsListenerEnum>()
        val listening = CoroutineScope(Dispatchers.Unconfined).launch { activity.adsHolder.rewardedEvents.collect { heard += it } }
        tapText(app.getString(R.string.rewarded_ad)) // the ads' stand-in has no fill
        listening.cancel()
        assertEquals(listOf(AdsHolder.AdsListenerEnum.FAIL), heard)
        assertEquals(app.getString(R.string.rewarded_ad_not_available), ShadowToast.getTextOfLatestToast())
        assertEquals(MainFragment::class.java, shown.javaClass) // the tool stays closed
    }
}
