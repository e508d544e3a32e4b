package com.jallania.applockpro.features.themes

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.provider.MediaStore
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.children
import androidx.test.core.app.ApplicationProvider
import app.image.PinBounds
import com.jallania.applockpro.App
import tr.com.sytavex.common.ads.common.AdsHolder
import com.jallania.applockpro.features.overlay.new_overlay.lock_lib.pin.ui.PinLockView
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
import com.jallania.applockpro.features.themes.presentation.activity.ImageCropActivity
import com.jallania.applockpro.features.themes.presentation.fragment.CreateThemeFragment
import com.jallania.applockpro.features.themes.presentation.fragment.GradientColorDialog
import com.jallania.applockpro.features.themes.presentation.fragment.ImagePickerBottomSheetDialog
import com.jallania.applockpro.features.themes.presentation.fragment.MyThemesFragment
import com.jallania.applockpro.features.themes.presentation.fragment.SelectPasscodeTypeFragment
import com.jallania.applockpro.features.themes.presentation.fragment.SolidColorDialog
import com.jallania.applockpro.features.themes.presentation.fragment.ThemeBackgroundDialogFragment
import com.jallania.applockpro.features.themes_compose.ui.design.DesignFragment as ComposeDesignFragment
import flags.ThemesFlagCache
import model.ThemeEvents
import org.robolectric.shadows.ShadowDialog
import theme.download.ThemeViewModel as ComposeThemeViewModel
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import androidx.room.util.performSuspending
import app.secure.ThemeDataManager
import app.theme3.ThemeDaoHolder
import app.theme3.ThemeInsertAction
import com.google.gson.Gson
import com.jallania.applockpro.features.themes.domain.model.entities.ThemeModel
import com.jallania.applockpro.features.themes.presentation.view_state.PasscodeState
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The Themes tab of MainActivity: the view-based design screen that the shipped flags pick, and the compose one's way to my themes. */
@RunWith(StartProgram.Host::class)
class ThemesTabTest {
    private val app = ApplicationProvider.getApplicationContext<App>()
    private val composeThemesFlag = ThemesFlagCache.value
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

    private fun RecyclerView.tap(position: Int) {
        measure(1080, 1920); layout(0, 0, 1080, 1920)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        run()
    }

    /** The tab's category [name] once the list is loaded, tapped; the theme list it opens. */
    private fun DesignFragment.open(name: String): ThemesWithTypeFragment {
        var tries = 0
        while (themeAdapter.categories.none { it.category_name == name } && tries++ < 20) run()
        binding.recyclerView.tap(themeAdapter.categories.indexOfFirst { it.category_name == name })
        return (shown as ThemesFragment).childFragmentManager.fragments.filterIsInstance<ThemesWithTypeFragment>().single()
    }

    /** The list's theme [id], tapped: its preview. */
    private fun ThemesWithTypeFragment.preview(id: String): ThemePreviewDialogFragment {
        requireView().recyclerOf(adapter).tap(adapter.themes.indexOfFirst { it.theme.theme_id == id })
        return shown as ThemePreviewDialogFragment
    }

    @Test
    fun aServedCategoryOpensWithItsThemes() {
        val list = themesTab().open("Blue")
        // The category's themes of the user's lock type (PIN), from the theme server.
        assertEquals(listOf("PIN_OCEAN"), list.adapter.themes.map { it.theme.theme_id })
        assertEquals("REMOTE", list.adapter.themes.single().from)
        // Once the served list is in, the page shows the list instead of its shimmer.
        val page = shown as ThemesFragment
        assertEquals(page.binding.frameContainer, page.binding.switcher.currentView)
    }

    /** The lock screen's PIN pad as drawn: the colours across the middle of each key but the blank one (more than one where its digit or word shows). */
    private fun OverlayActivity.keyColours(): List<Set<Int>> {
        fun View.pad(): PinLockView? = this as? PinLockView ?: (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.pad() }
        val pad = window.decorView.pad()!!
        val drawn = Bitmap.createBitmap(pad.width, pad.height, Bitmap.Config.ARGB_8888).also { pad.draw(Canvas(it)) }
        val keys = PinLockView::class.java.getDeclaredField("buttonBounds").apply { isAccessible = true }.get(pad) as Array<*>
        return keys.filterIndexed { i, _ -> i != 9 }.map { key ->
            key as PinBounds
            val quarter = (key.right - key.left) / 4
            ((key.left + quarter).toInt() until (key.right - quarter).toInt()).map { drawn.getPixel(it, ((key.top + key.bottom) / 2).toInt()) }.toSet()
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aServedThemesFilesAreDownloadedThenItIsApplied() {
        for ((category, theme, key) in listOf(Triple("Blue", "ocean", 0xFF42A5F5), Triple("Green", "forest", 0xFF66BB6A))) {
            val preview = themesTab().open(category).preview("PIN_${theme.uppercase()}")
            app.premiumManager.get().setPremium(true) // the forest theme is premium
            assertEquals(View.VISIBLE, preview.binding.btnActionPrimary.visibility) // download
            preview.binding.btnActionPrimary.performClick()
            run()
            val assets = File(app.getDir("themes", Context.MODE_PRIVATE), "assets")
            assertTrue(File(assets, "bg_$theme.png").isFile && File(assets, "key_${theme}_pressed.png").isFile)
            preview.binding.btnActionSecondary.performClick()
            run()
            assertEquals("PIN_${theme.uppercase()}", app.themeDataManager.getNormalTheme()!!.id)
            // The lock screen's keys are the theme's, each with its digit; with one digit typed, the
            // prompt and the theme's dots, typed or not, stand out from its background.
            val lockScreen = Robolectric.buildActivity(OverlayActivity::class.java).setup().get()
            run()
            assertTrue(lockScreen.keyColours().all { it.size > 1 && key.toInt() in it })
            StartProgram.typePin(lockScreen, "1")
            run()
            StartProgram.assertPromptAndDotsStandOut(lockScreen.findViewById(R.id.lockTitle), theme)
        }
    }

    @Test
    fun anAppliedThemeIsFollowedByTheInAppInterstitialWhichWithNoFillLeavesTheThemeApplied() {
        val preview = themesTab().open("Blue").preview("PIN_OCEAN")
        val connectivity = app.getSystemService(android.net.ConnectivityManager::class.java)
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        preview.binding.btnActionPrimary.performClick() // download
        run()
        preview.binding.btnActionSecondary.performClick() // apply
        run()
        // The preview closed and asked for the interstitial; the ad network answered no fill.
        assertEquals(AdsHolder.AdsListenerEnum.FAIL, preview.adsHolder.interstitialLiveData.value)
        assertEquals("PIN_OCEAN", app.themeDataManager.getNormalTheme()!!.id)
        assertTrue(shown !is ThemePreviewDialogFragment)
    }

    @Test
    fun anAppliedThemeIsTheOneTheLockScreenShows() {
        val preview = themesTab().open("Colors").preview("COLOR3_PIN")
        app.premiumManager.get().setPremium(true) // the built-in colour themes are premium
        preview.binding.btnActionSecondary.performClick()
        run()
        val lockScreen = Robolectric.buildActivity(OverlayActivity::class.java).setup().get()
        run()
        val background = lockScreen.findViewById<ImageView>(R.id.themeBackground)
        assertEquals(View.VISIBLE, background.visibility)
        assertEquals(0xFF00B4D8.toInt(), (background.drawable as ColorDrawable).color)
    }

    @Test
    fun aPremiumThemeIsNotAppliedForAUserWithoutPremium() {
        themesTab().open("Colors").preview("COLOR3_PIN").binding.btnActionSecondary.performClick()
        run()
        assertEquals(ThemeDataManager.THEME_TYPE_DEFAULT, app.themeDataManager.getThemeType())
        assertNull(app.themeDataManager.getNormalTheme())
    }

    private inline fun <reified T : Fragment> opened(): T = host.childFragmentManager.fragments.filterIsInstance<T>().last()

    private fun SolidColorDialog.pick(position: Int) = binding.colorList.tap(position)

    /** My themes, opened by the compose Themes tab's manage button. */
    private fun myThemes(): MyThemesFragment {
        ThemesFlagCache.value = true
        val design = themesPage<ComposeDesignFragment>()
        ViewModelProvider(design)[ComposeThemeViewModel::class.java].onEvent(ThemeEvents.OpenDialog)
        run()
        return shown as MyThemesFragment
    }

    /** The compose tab is picked at splash; a test that turns it on leaves it as it found it. */
    @After
    fun restoreTheThemesFlag() {
        ThemesFlagCache.value = composeThemesFlag
    }

    @Test
    fun aCustomSolidColourThemeIsSavedListedInMyThemesAndDeleted() {
        val myThemes = myThemes()
        createTheme(myThemes) {
            it.binding.cardColor.performClick()
            run()
            opened<SolidColorDialog>().pick(2)
        }
        assertEquals(myThemes, shown)
        val saved = myThemes.themesAdapter.currentList.single()
        assertEquals(BackgroundState.Color(0).name(), saved.backgroundType)
        assertTrue(saved.backgroundSolidColorId != null)
        myThemes.binding.recyclerView.tap(0)
        val preview = shown as ThemePreviewDialogFragment
        assertFalse(preview.binding.btnActionSecondary.isShown) // the standard themes' Download / Apply
        StartProgram.touch(preview.binding.edit)
        run()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_positive_dialog_icon).performClick()
        run()
        assertEquals(myThemes, shown)
        assertTrue(myThemes.themesAdapter.currentList.isEmpty())
    }

    /** From my themes: a PIN theme whose background [pick] chooses on the background dialog, two colours, saved. */
    private fun createTheme(myThemes: MyThemesFragment, pick: (ThemeBackgroundDialogFragment) -> Unit) {
        myThemes.binding.button.performClick()
        run()
        (shown as SelectPasscodeTypeFragment).binding.apply { card2.performClick(); button.performClick() }
        run()
        val create = shown as CreateThemeFragment
        create.binding.card1.performClick()
        run()
        pick(opened<ThemeBackgroundDialogFragment>())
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
    }

    /** The device's MediaStore (the host's part): the size of its one photo. */
    class Photos : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            MatrixCursor(arrayOf("_size")).apply { addRow(arrayOf<Any>(2000L)) }
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun getType(uri: Uri): String? = "image/png"
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h800dp") // a 20:9 phone, taller than the crop's 375:812
    fun aCustomThemeOnAPickedAndCroppedPhotoIsSavedListedAndShownByTheLockScreen() {
        // The host's part: the device's photos (a dark purple one), the storage permission granted, and
        // the GPU's texture limit, which the cropper asks EGL for and Robolectric lacks.
        Robolectric.buildContentProvider(Photos::class.java).create("media")
        val photo = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7")
        val purple = ByteArrayOutputStream().also {
            Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF4A148C.toInt()) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        shadowOf(app.contentResolver).registerInputStreamSupplier(photo) { ByteArrayInputStream(purple) }
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE")
        Class.forName("com.canhub.cropper.BitmapUtils").getDeclaredField("mMaxTextureSize").apply { isAccessible = true }.setInt(null, 4096)
        val myThemes = myThemes()
        createTheme(myThemes) { background ->
            background.binding.cardImage.performClick()
            run()
            val picker = opened<ImagePickerBottomSheetDialog>()
            picker.requireView().findViewById<RecyclerView>(R.id.recycler_view_2).tap(0) // Gallery: the crop screen opens
            val cropping = shadowOf(activity).nextStartedActivityForResult
            val crop = Robolectric.buildActivity(ImageCropActivity::class.java, cropping.intent).setup().get()
            // It asks for a photo; the user picks the purple one and saves the crop.
            shadowOf(crop).receiveResult(shadowOf(crop).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(photo))
            run()
            crop.findViewById<View>(R.id.btn_save).performClick()
            run()
            shadowOf(activity).receiveResult(cropping.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
            run()
            assertFalse(picker.isAdded)
        }
        assertEquals(myThemes, shown)
        assertTrue(myThemes.themesAdapter.currentList.single().backgroundImageUri!!.contains("cropper.fileprovider"))
        myThemes.binding.recyclerView.tap(0)
        StartProgram.touch((shown as ThemePreviewDialogFragment).binding.applyCustomCard)
        run()
        val lockScreen = Robolectric.buildActivity(OverlayActivity::class.java).setup().get()
        run()
        val background = lockScreen.findViewById<ImageView>(R.id.themeBackground)
        val pixel = (background.drawable as BitmapDrawable).bitmap.let { it.getPixel(it.width / 2, it.height / 2) }
        assertEquals(View.VISIBLE to 0x4A, background.visibility to (pixel shr 16 and 0xFF))
        // The keys, tinted in the theme's text colour, still show their digits.
        assertTrue(lockScreen.keyColours().all { it.size > 1 })
        // With one digit typed, the prompt and the dots stand out from the photo.
        StartProgram.typePin(lockScreen, "1")
        run()
        StartProgram.assertPromptAndDotsStandOut(lockScreen.findViewById(R.id.lockTitle), "photo")
    }

    @Test
    fun aPhotoFromTheSystemPickerClosesTheImagePicker() {
        // Without the storage permission the Gallery opens the system's photo picker (no crop).
        val photo = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7")
        val myThemes = myThemes()
        createTheme(myThemes) { background ->
            background.binding.cardImage.performClick()
            run()
            val picker = opened<ImagePickerBottomSheetDialog>()
            picker.requireView().findViewById<RecyclerView>(R.id.recycler_view_2).tap(0)
            shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(photo))
            run()
            assertFalse(picker.isAdded)
        }
        assertEquals(photo.toString(), myThemes.themesAdapter.currentList.single().backgroundImageUri)
    }

    @Test
    fun theCameraOptionAsksForTheCameraAgainAfterTheUserDeniedItOnce() {
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale("android.permission.CAMERA", true) // denied once
        createTheme(myThemes()) { background ->
            background.binding.cardImage.performClick()
            run()
            opened<ImagePickerBottomSheetDialog>().requireView().findViewById<RecyclerView>(R.id.recycler_view_2).tap(1)
            assertEquals("android.permission.CAMERA", shadowOf(activity).lastRequestedPermission?.requestedPermissions?.single())
        }
    }

    @Test
    fun aCustomGradientThemeIsSaved() {
        val myThemes = myThemes()
        createTheme(myThemes) { background ->
            background.binding.cardGradient.performClick()
            run()
            opened<GradientColorDialog>().binding.recycler.tap(1)
        }
        assertEquals(myThemes, shown)
        val saved = myThemes.themesAdapter.currentList.single()
        assertEquals(BackgroundState.Gradient(0).name(), saved.backgroundType)
        assertEquals(1, saved.backgroundGradientColorId)
    }

    @Test
    fun theCategoriesShownStayAndAreOrderedByIdWhenTheServedListArrives() {
        val design = themesTab()
        repeat(20) { if (design.themeAdapter.categories.size < 3) run() }
        assertEquals(3, design.binding.recyclerView.childCount) // the tab shows every category
        design.open("Green")
        // The built-in Colors (c0) stays beside the served blue and green.
        assertEquals(listOf("Blue", "Colors", "Green"), design.themeAdapter.categories.map { it.category_name })
    }

    @Test
    fun theStretchedBackgroundChoiceIsAskedAndStored() {
        val stretch = themesTab().binding.stretchBackground
        assertEquals(app.getString(R.string.title_strech_background), stretch.text)
        stretch.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_positive_dialog_icon).performClick()
        run()
        assertEquals("THEME_TYPE_STRECH", app.themeDataManager.getThemeType())
    }

    @Test
    fun theSavedFilterShowsOnlyTheDownloadedThemesOfACategory() {
        themesTab().open("Blue")
        (shown as ThemesFragment).binding.cardOne.performClick()
        run()
        val list = (shown as ThemesFragment).childFragmentManager.fragments.filterIsInstance<ThemesWithTypeFragment>().single()
        assertTrue(list.adapter.themes.isEmpty()) // nothing of Blue is downloaded yet
    }

    @Test
    fun deletingTheCustomThemeInUsePutsTheLockScreenBackOnTheDefaultTheme() {
        val myThemes = myThemes()
        val dao = myThemes.viewModel.themeRepository.dao as ThemeDaoHolder
        val theme = ThemeModel(PasscodeState.Pin.name(), BackgroundState.Color(0).name(), 0).apply {
            backgroundSolidColorId = 2; foregroundPrimaryColorId = 3; foregroundSecondaryColorId = 4
        }
        runBlocking { performSuspending(dao.database, false, true, ThemeInsertAction(dao, theme, 0)) }
        run()
        // The theme is the one the lock screen uses.
        app.themeDataManager.setThemeJson(Gson().toJson(myThemes.themesAdapter.currentList.single()))
        app.themeDataManager.putString("THEME_TYPE", "THEME_TYPE_CUSTOM")
        myThemes.binding.recyclerView.tap(0)
        (shown as ThemePreviewDialogFragment).binding.edit.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_positive_dialog_icon).performClick()
        run()
        assertEquals(ThemeDataManager.THEME_TYPE_DEFAULT, app.themeDataManager.getThemeType())
        assertNull(app.themeDataManager.customTheme())
    }
}
