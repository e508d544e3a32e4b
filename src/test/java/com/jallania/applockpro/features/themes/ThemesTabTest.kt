package com.jallania.applockpro.features.themes

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.children
import androidx.test.core.app.ApplicationProvider
import com.jallania.applockpro.App
import com.jallania.applockpro.features.overlay.presentation.ui.activity.OverlayActivity
import com.jallania.applockpro.features.themes.presentation.fragment.ThemePreviewDialogFragment
import kotlinx.coroutines.runBlocking
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.jallania.applockpro.R
import com.jallania.applockpro.StartProgram
import com.jallania.applockpro.features.main.presentation.activity.MainActivity
import com.jallania.applockpro.features.main.presentation.fragment.MainFragment
import com.jallania.applockpro.features.themes.presentation.fragment.DesignFragment
import com.jallania.applockpro.features.themes.presentation.fragment.ThemesFragment
import com.jallania.applockpro.features.themes.presentation.fragment.ThemesWithTypeFragment
import androidx.lifecycle.ViewModelProvider
import com.jallania.applockpro.features.themes.data.model.BackgroundState
import com.jallania.applockpro.features.themes.presentation.fragment.CreateThemeFragment
import com.jallania.applockpro.features.themes.presentation.fragment.MyThemesFragment
import com.jallania.applockpro.features.themes.presentation.fragment.SelectPasscodeTypeFragment
import com.jallania.applockpro.features.themes.presentation.fragment.SolidColorDialog
import com.jallania.applockpro.features.themes.presentation.fragment.ThemeBackgroundDialogFragment
import com.jallania.applockpro.features.themes_compose.ui.design.DesignFragment as ComposeDesignFragment
import flags.ThemesFlagCache
import model.ThemeEvents
import org.robolectric.shadows.ShadowDialog
import theme.download.ThemeViewModel as ComposeThemeViewModel
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The Themes tab of MainActivity (the view-based design screen that the shipped flags pick). */
@RunWith(StartProgram.Host::class)
class ThemesTabTest {
    private val app = ApplicationProvider.getApplicationContext<App>()
    private lateinit var activity: MainActivity
    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    private val shown get() = host.childFragmentManager.primaryNavigationFragment!!

    private fun run() = repeat(5) { Thread.sleep(200); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) }

    /** MainActivity, for a user with a PIN lock, with the Themes tab picked. */
    private fun themesTab(): DesignFragment = themesPage()

    private inline fun <reified T : Fragment> themesPage(): T {
        StartProgram.giveDisksRoom()
        runBlocking { app.settingsDataManager.setPasswordValueAndType("1234", "TYPE_PIN_4_DIGIT") }
        activity = Robolectric.buildActivity(MainActivity::class.java).create().start().resume().visible().get()
        run()
        val main = host.childFragmentManager.fragments.first() as MainFragment
        main.binding.tabLayout.getTabAt(2)!!.select()
        run()
        return main.childFragmentManager.fragments.filterIsInstance<T>().single()
    }

    private fun View.recyclerOf(adapter: RecyclerView.Adapter<*>): RecyclerView =
        if (this is RecyclerView && this.adapter === adapter) this
        else (this as ViewGroup).children.firstNotNullOf { runCatching { it.recyclerOf(adapter) }.getOrNull() }

    private fun RecyclerView.tap(position: Int, view: (View) -> View = { it }) {
        measure(1080, 1920); layout(0, 0, 1080, 1920)
        view(findViewHolderForAdapterPosition(position)!!.itemView).performClick()
        run()
    }

    @Test
    fun aCategoryOpensWithItsThemes() {
        val design = themesTab()
        val categories = design.themeAdapter.categories
        val colors = categories.indexOfFirst { it.category_name == "Colors" }
        design.binding.recyclerView.tap(colors)
        val themes = shown as ThemesFragment
        assertEquals("Colors", themes.viewModel.downloadEvent.value)
        val list = themes.childFragmentManager.fragments.filterIsInstance<ThemesWithTypeFragment>().single()
        assertTrue(list.adapter.themes.isNotEmpty())
        assertTrue(list.adapter.themes.all { it.theme.theme_id in categories[colors].themes })
    }

    @Test
    fun anAppliedThemeIsTheOneTheLockScreenShows() {
        val design = themesTab()
        design.binding.recyclerView.tap(design.themeAdapter.categories.indexOfFirst { it.category_name == "Colors" })
        val list = (shown as ThemesFragment).childFragmentManager.fragments.filterIsInstance<ThemesWithTypeFragment>().single()
        val theme = list.adapter.themes.indexOfFirst { it.theme.theme_id == "COLOR3_PIN" }
        list.requireView().recyclerOf(list.adapter).tap(theme)
        val preview = shown as ThemePreviewDialogFragment
        preview.binding.btnActionSecondary.performClick()
        run()
        val lockScreen = Robolectric.buildActivity(OverlayActivity::class.java).setup().get()
        run()
        val background = lockScreen.findViewById<ImageView>(R.id.themeBackground)
        assertEquals(View.VISIBLE, background.visibility)
        assertEquals(0xFF00B4D8.toInt(), (background.drawable as ColorDrawable).color)
    }

    private inline fun <reified T : Fragment> opened(): T = host.childFragmentManager.fragments.filterIsInstance<T>().last()

    private fun SolidColorDialog.pick(position: Int) = binding.colorList.tap(position)

    @Test
    fun aCustomSolidColourThemeIsSavedListedInMyThemesAndDeleted() {
        val found = ThemesFlagCache.value
        ThemesFlagCache.value = true // the compose themes tab, whose manage button opens my themes
        try {
            val design = themesPage<ComposeDesignFragment>()
            ViewModelProvider(design)[ComposeThemeViewModel::class.java].onEvent(ThemeEvents.OpenDialog)
            run()
            val myThemes = shown as MyThemesFragment
            myThemes.binding.button.performClick()
            run()
            (shown as SelectPasscodeTypeFragment).binding.apply { card2.performClick(); button.performClick() }
            run()
            val create = shown as CreateThemeFragment
            create.binding.card1.performClick()
            run()
            opened<ThemeBackgroundDialogFragment>().binding.cardColor.performClick()
            run()
            opened<SolidColorDialog>().pick(2)
            opened<ThemeBackgroundDialogFragment>().binding.toolbar.imgBack.performClick()
            run()
            create.binding.card4.performClick()
            run()
            opened<SolidColorDialog>().pick(3)
            create.binding.card3.performClick()
            run()
            opened<SolidColorDialog>().pick(4)
            create.binding.toolbar.stepText.performClick()
            run()
            assertEquals(myThemes, shown)
            val saved = myThemes.themesAdapter.currentList.single()
            assertEquals(BackgroundState.Color(0).name(), saved.backgroundType)
            assertTrue(saved.backgroundSolidColorId != null)
            myThemes.binding.recyclerView.tap(0)
            (shown as ThemePreviewDialogFragment).binding.edit.performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_positive_dialog_icon).performClick()
            run()
            assertEquals(myThemes, shown)
            assertTrue(myThemes.themesAdapter.currentList.isEmpty())
        } finally {
            ThemesFlagCache.value = found
        }
    }
}
