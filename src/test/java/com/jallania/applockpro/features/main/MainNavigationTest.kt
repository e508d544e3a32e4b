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
import events.ChildClickedEvent
import java.time.Duration
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import tr.com.sytavex.common.applock_common.harness.api.HarnessFlagEntry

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
        val config = """{"enabled":true,"featuredModules":["aiWallpaper"],"featuredShortcuts":["createThemes"]}"""
        runBlocking { withTimeout(10000) {
            ApplicationProvider.getApplicationContext<App>().harnessFlagsStore.get().update(listOf(HarnessFlagEntry("FF_Bottom_Sheet_Config", "on", config)))
        } }
        start()
        tab<AppsFragment>(0)
        val home = ViewModelProvider(activity)[AppsViewModel::class.java] // the list's view model is the activity's
        assertEquals(BiometricScreenFragment::class.java, opened {
            home.onEvent(FeaturePromoOk(FeaturePromoModel(PromoType.BIOMETRIC, "", "", "", null, 0)))
        })
        val shortcuts = activity.findViewById<RecyclerView>(tr.com.sytavex.common.R.id.rv_shortcuts)
        shortcuts.measure(1080, 1920); shortcuts.layout(0, 0, 1080, 1920) // the collapsed sheet has no height
        assertEquals(SelectPasscodeTypeFragment::class.java, opened {
            shortcuts.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(tr.com.sytavex.common.R.id.cl_item).performClick()
        })
    }
}
