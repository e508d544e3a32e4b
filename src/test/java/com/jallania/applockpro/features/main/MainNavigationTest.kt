package com.jallania.applockpro.features.main

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.applock.apps.AppsViewModel
import app.applock.apps.ui.PromoType
import app.settings3.SettingsViewModel
import apps.FeaturePromoModel
import apps.FeaturePromoOk
import com.jallania.applockpro.App
import com.jallania.applockpro.R
import com.jallania.applockpro.StartProgram
import com.jallania.applockpro.features.apps_compose.AppsFragment
import com.jallania.applockpro.features.main.presentation.activity.MainActivity
import com.jallania.applockpro.features.main.presentation.fragment.MainFragment
import com.jallania.applockpro.features.settings.data.model.StateSettingsModel.SettingsEnum
import com.jallania.applockpro.features.settings.presentation.fragment.BiometricScreenFragment
import com.jallania.applockpro.features.settings.presentation.fragment.ChangeRecoveryKeywordFragment
import com.jallania.applockpro.features.settings.presentation.fragment.FakeCrashMessageFragment
import com.jallania.applockpro.features.settings.presentation.fragment.SetLockFragment
import com.jallania.applockpro.features.settings_compose.ui.main.SettingsMainFragment
import com.jallania.applockpro.features.themes.presentation.fragment.SelectPasscodeTypeFragment
import com.sytavex.evraria.core.presentation.activity.EvraRiaActivity
import events.ChildClickedEvent
import java.time.Duration
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import tr.com.sytavex.common.applock_common.harness.api.HarnessFlagEntry
import tr.com.sytavex.grooz.cleaner.features.main.presentation.activity.CleanerActivity

/** Taps in MainActivity's tabs and bottom sheet that open a screen in its navigation host (non-premium user). */
@RunWith(StartProgram.Host::class)
class MainNavigationTest {
    private lateinit var activity: MainActivity
    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    private fun run() = repeat(5) { Thread.sleep(200); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) }

    private fun start() {
        StartProgram.giveDisksRoom()
        activity = Robolectric.buildActivity(MainActivity::class.java).create().start().resume().visible().get()
        run()
    }

    /** Remote config's bottom sheet. */
    private fun sheet(config: String) = runBlocking { withTimeout(10000) {
        ApplicationProvider.getApplicationContext<App>().harnessFlagsStore.get().update(listOf(HarnessFlagEntry("FF_Bottom_Sheet_Config", "on", config)))
    } }

    /** The tab's page once the user has picked the tab (the pager creates pages as it scrolls). */
    private inline fun <reified T : Fragment> tab(index: Int): T {
        val main = host.childFragmentManager.fragments.first() as MainFragment
        main.binding.tabLayout.getTabAt(index)!!.select()
        run()
        return main.childFragmentManager.fragments.filterIsInstance<T>().single()
    }

    /** The screen the nav host shows after [tap]; back to the main screen afterwards. */
    private fun opened(tap: () -> Unit): Class<*> {
        tap()
        run()
        val shown = host.childFragmentManager.primaryNavigationFragment!!.javaClass
        if (shown != MainFragment::class.java) host.navController.popBackStack()
        run()
        return shown
    }

    @Test
    fun settingsRowsOpenTheirScreensAndAPremiumRowStays() {
        start()
        val viewModel = ViewModelProvider(tab<SettingsMainFragment>(3))[SettingsViewModel::class.java]
        fun row(enum: SettingsEnum) = opened {
            viewModel.onEvent(ChildClickedEvent(viewModel.uiState.value.parents.flatMap { it.childList }.first { it.enum == enum }))
        }
        assertEquals(SetLockFragment::class.java, row(SettingsEnum.CHANGE_LOCK))
        assertEquals(ChangeRecoveryKeywordFragment::class.java, row(SettingsEnum.CHANGE_HIDDEN_ANSWER))
        assertEquals(BiometricScreenFragment::class.java, row(SettingsEnum.BIOMETRIC_AND_FINGERPRINT))
        assertEquals(FakeCrashMessageFragment::class.java, row(SettingsEnum.FAKE_ERROR_MESSAGE))
        assertEquals(MainFragment::class.java, row(SettingsEnum.SPY_CAMERA)) // paywall instead
    }

    @Test
    fun homePromoAndBottomSheetShortcutOpenTheirScreens() {
        // Remote config turns the bottom sheet on with a module and the custom-theme shortcut.
        sheet("""{"enabled":true,"featuredModules":["aiWallpaper"],"featuredShortcuts":["createThemes"]}""")
        start()
        tab<AppsFragment>(0)
        val home = ViewModelProvider(activity)[AppsViewModel::class.java] // the list's view model is the activity's
        assertEquals(BiometricScreenFragment::class.java, opened {
            home.onEvent(FeaturePromoOk(FeaturePromoModel(PromoType.BIOMETRIC, "", "", "", null, 0)))
        })
        val shortcuts = activity.findViewById<RecyclerView>(tr.com.sytavex.common.R.id.rv_shortcuts)
        assertEquals(SelectPasscodeTypeFragment::class.java, opened {
            shortcuts.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(tr.com.sytavex.common.R.id.cl_item).performClick()
        })
    }

    @Test
    fun theCollapsedSheetsArrowOpensItAndItsVaultAndCleanerOpenTheirScreens() {
        sheet("""{"enabled":true,"featuredModules":["evraria","cleaner"],"featuredShortcuts":["createThemes"]}""")
        start()
        val tabs = (host.childFragmentManager.fragments.first() as MainFragment).binding.tabLayout
        // Shown: above the tab bar, where the sheet's room ends.
        fun top(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1]
        fun shows(view: View) = view.height > 0 && top(view) + view.height <= top(tabs)
        fun item(list: Int, index: Int) = activity.findViewById<RecyclerView>(list)
            .findViewHolderForAdapterPosition(index)!!.itemView.findViewById<View>(tr.com.sytavex.common.R.id.cl_item)
        for ((index, screen) in listOf(EvraRiaActivity::class.java, CleanerActivity::class.java).withIndex()) {
            val arrow = activity.findViewById<View>(tr.com.sytavex.common.R.id.img_arrow)
            assertTrue("the collapsed sheet shows its arrow and not its shortcuts",
                shows(arrow) && !shows(item(tr.com.sytavex.common.R.id.rv_shortcuts, 0)))
            StartProgram.touch(arrow)
            run()
            assertTrue("the open sheet shows its shortcuts", shows(item(tr.com.sytavex.common.R.id.rv_shortcuts, 0)))
            StartProgram.touch(item(tr.com.sytavex.common.R.id.rv_modules, index))
            run()
            assertEquals(screen.name, shadowOf(activity).nextStartedActivity.component!!.className)
            // Back on the main screen the sheet is hidden until a tab is picked (the tabs show below it).
            for (tab in listOf(1, 0)) StartProgram.touch(tabs.getTabAt(tab)!!.view)
            run()
        }
    }
}
