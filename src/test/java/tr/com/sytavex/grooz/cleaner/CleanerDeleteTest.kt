package tr.com.sytavex.grooz.cleaner

import android.graphics.Color
import android.view.View
import android.widget.CheckBox
import android.widget.RatingBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.jallania.applockpro.StartProgram
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import tr.com.sytavex.grooz.cleaner.CleanerDevice.app
import tr.com.sytavex.grooz.cleaner.CleanerDevice.field
import tr.com.sytavex.grooz.cleaner.CleanerDevice.fragments
import tr.com.sytavex.grooz.cleaner.CleanerDevice.images
import tr.com.sytavex.grooz.cleaner.CleanerDevice.indexed
import tr.com.sytavex.grooz.cleaner.CleanerDevice.listed
import tr.com.sytavex.grooz.cleaner.CleanerDevice.media
import tr.com.sytavex.grooz.cleaner.CleanerDevice.module
import tr.com.sytavex.grooz.cleaner.CleanerDevice.openCleaner
import tr.com.sytavex.grooz.cleaner.CleanerDevice.photo
import tr.com.sytavex.grooz.cleaner.CleanerDevice.settle
import tr.com.sytavex.grooz.cleaner.CleanerDevice.shown
import tr.com.sytavex.grooz.cleaner.CleanerDevice.tap
import tr.com.sytavex.grooz.cleaner.CleanerDevice.texts
import tr.com.sytavex.grooz.cleaner.CleanerDevice.touch
import tr.com.sytavex.grooz.cleaner.core.presentation.adapter.BaseNestedFileAdapter
import tr.com.sytavex.grooz.cleaner.core.presentation.fragment.CleanerCleanDialog
import tr.com.sytavex.grooz.cleaner.core.presentation.fragment.CleanerFullScreenPreviewFragment
import tr.com.sytavex.grooz.cleaner.features.main.presentation.activity.CleanerActivity
import tr.com.sytavex.grooz.cleaner.features.result.presentation.activity.CleanerResultActivity

/** Deleting what a scan found, as a user who is not premium does it: the clean confirmation, "delete with ads", the result screen. */
@RunWith(StartProgram.Host::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CleanerDeleteTest {
    @Before
    fun device() = CleanerDevice.prepare()

    private fun duplicates(activity: FragmentActivity, vararg names: String) =
        names.map { media(images, "DCIM/", it, "image/png", photo()) }.also { module(activity, "cvDuplicatePhotos") }

    @Test
    fun twoIdenticalPhotosAreOneGroupAndDeletingWithAdsLeavesOne() {
        CleanerDevice.online()
        val activity = openCleaner()
        val (first, second) = duplicates(activity, "a.png", "b.png")
        val screen = shown(activity)
        assertEquals(listOf(listOf(first.path, second.path)), listed(screen))
        // Select all keeps the first of each group; "delete with ads" deletes the rest at the fourth ad that does not fill.
        CleanerDevice.deleteAll(activity, screen)
        assertEquals(listOf(first.path), indexed(images))
        assertEquals(listOf(listOf(first.path)), listed(screen))
        // The result screen tells what was freed; a low rating thanks the user in a dialog.
        val result = shadowOf(app).nextStartedActivity
        assertEquals(CleanerResultActivity::class.java.name, result.component!!.className)
        val resultActivity = Robolectric.buildActivity(CleanerResultActivity::class.java, result).setup().get()
        assertTrue(texts(resultActivity.window.decorView).any { it.contains("Duplicate photos") })
        field<Any>(resultActivity, "binding").let { field<RatingBar>(it, "ratingBarResult").rating = 2f }
        val thanks = ShadowDialog.getLatestDialog()
        assertTrue(thanks.isShowing)
        settle(8) // it closes itself after a second
        assertFalse(thanks.isShowing)
    }

    @Test
    fun identicalVideosAndIdenticalDocumentsAreGroupedByTheirModules() {
        val clip = ByteArray(3_000) { (it % 7).toByte() }
        val videos = listOf("a.mp4", "b.mp4").map { media(CleanerDevice.files, "Movies/", it, "video/mp4", clip) }
        media(CleanerDevice.files, "Movies/", "c.mp4", "video/mp4", ByteArray(3_000))
        assertEquals(listOf(videos.map { it.path }), listed(module(openCleaner(), "cvDuplicateVideos")))
        // Added after the video scan: Robolectric's MediaStore lists every file under its video view.
        // (Text files: Robolectric's PdfRenderer can't open a PDF.)
        val documents = listOf("a.txt", "b.txt").map { media(CleanerDevice.files, "Documents/", it, "text/plain", clip) }
        assertEquals(listOf(documents.map { it.path }), listed(module(openCleaner(), "cvDuplicates")))
    }

    @Test
    fun thePreviewOfAGroupSelectsThePhotoTheUserTicks() {
        val activity = openCleaner()
        val (_, second) = duplicates(activity, "a.png", "b.png")
        val screen = shown(activity)
        // The user taps the second photo: the full-screen preview opens on it and the user ticks it.
        secondPhoto(screen).performClick()
        settle()
        val preview = shown(activity) as CleanerFullScreenPreviewFragment
        val pages = field<ViewPager>(field<Any>(preview, "binding"), "viewpager")
        assertEquals(1, pages.currentItem)
        // The pager adds the current page first.
        pages.getChildAt(0).findViewById<CheckBox>(R.id.cb_checked).apply { isPressed = true; performClick() }
        tap(field<Any>(field<Any>(preview, "binding"), "newToolbar"), "binding", "imgBack")
        settle()
        assertEquals(listOf(second.path), field<BaseNestedFileAdapter>(screen, "adapter").getSelectedItems().map { it.path })
        assertTrue(field<View>(field<Any>(screen, "binding"), "btDelete").isShown)
    }

    @Test
    fun aPhotoCheckedInTheListAndUntickedInThePreviewIsNoLongerSelected() {
        val activity = openCleaner()
        duplicates(activity, "a.png", "b.png")
        val screen = shown(activity)
        val photo = secondPhoto(screen)
        photo.findViewById<CheckBox>(R.id.cbChecked).apply { isPressed = true; performClick() }
        photo.performClick()
        settle()
        val preview = shown(activity) as CleanerFullScreenPreviewFragment
        field<ViewPager>(field<Any>(preview, "binding"), "viewpager").getChildAt(0).findViewById<CheckBox>(R.id.cb_checked).apply { isPressed = true; performClick() }
        tap(field<Any>(field<Any>(preview, "binding"), "newToolbar"), "binding", "imgBack")
        settle()
        assertEquals(emptyList<Any>(), field<BaseNestedFileAdapter>(screen, "adapter").getSelectedItems())
    }

    @Test
    fun thePreviewOpenWhenTheScreenTurnsClosesWithoutACrash() {
        val controller = Robolectric.buildActivity(CleanerActivity::class.java).setup().also { settle() }
        duplicates(controller.get(), "a.png", "b.png")
        secondPhoto(shown(controller.get())).performClick()
        settle()
        assertTrue(shown(controller.get()) is CleanerFullScreenPreviewFragment)
        controller.recreate()
        settle()
        assertTrue(fragments(controller.get().supportFragmentManager).none { it is CleanerFullScreenPreviewFragment })
    }

    @Test
    fun theCleanConfirmationOpenWhenTheScreenTurnsClosesWithoutACrash() {
        val controller = Robolectric.buildActivity(CleanerActivity::class.java).setup().also { settle() }
        duplicates(controller.get(), "a.png", "b.png")
        val screen = shown(controller.get())
        tap(field<Any>(field<Any>(screen, "binding"), "newToolbar"), "binding", "imgEndIcon")
        settle()
        tap(screen, "binding", "btDelete")
        settle()
        assertTrue(shown(controller.get()) is CleanerCleanDialog)
        controller.recreate()
        settle()
        assertTrue(fragments(controller.get().supportFragmentManager).none { it is CleanerCleanDialog })
    }

    @Test
    fun aSelectionOverTheLimitIsDeletedInBatchesOfTheLimit() {
        CleanerDevice.online()
        val activity = openCleaner()
        val photos = duplicates(activity, *Array(13) { "copy$it.png" })
        val screen = shown(activity)
        tap(field<Any>(field<Any>(screen, "binding"), "newToolbar"), "binding", "imgEndIcon")
        settle()
        tap(screen, "binding", "btDelete")
        settle()
        val dialog = shown(activity) as CleanerCleanDialog
        assertTrue(texts(dialog.requireDialog().window!!.decorView).contains("Each ad deletes up to 10 items permanently"))
        // Twelve are selected and the free limit is ten: the first round deletes ten and the dialog stays.
        tap(dialog, "binding", "btnDeleteWithAds")
        settle(20)
        assertEquals(3, indexed(images).size)
        assertTrue(dialog.isAdded)
        assertTrue(texts(dialog.requireDialog().window!!.decorView).contains("Delete 10 photos (12)"))
        // The next round deletes the last two and opens the result screen.
        tap(dialog, "binding", "btnDeleteWithAds")
        settle(8)
        assertEquals(listOf(photos.first().path), indexed(images))
        assertEquals(CleanerResultActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun aPhotoCheckedInTheListIsNoLongerSelectedWhenTheUserClearsItsLine() {
        val activity = openCleaner()
        duplicates(activity, "a.png", "b.png")
        val screen = shown(activity)
        secondPhoto(screen).findViewById<CheckBox>(R.id.cbChecked).apply { isPressed = true; performClick() }
        // Every photo but the first is checked, so "select line" clears the line.
        group(screen, 0).findViewById<View>(R.id.txt_select_line).performClick()
        settle()
        assertEquals(emptyList<Any>(), field<BaseNestedFileAdapter>(screen, "adapter").getSelectedItems())
        assertFalse(field<View>(field<Any>(screen, "binding"), "btDelete").isShown)
    }

    @Test
    fun selectLineOnTheGroupLeftAfterDeletingTheGroupAboveTicksItsPhotos() {
        CleanerDevice.online()
        val activity = openCleaner()
        listOf(Color.RED, Color.RED, Color.BLUE, Color.BLUE).forEachIndexed { i, color -> media(images, "DCIM/", "p$i.png", "image/png", photo { _, _ -> color }) }
        val screen = module(activity, "cvDuplicatePhotos")
        // The user checks both photos of the first group and deletes them; the other group moves up.
        (0..1).forEach { photoOf(screen, 0, it).findViewById<CheckBox>(R.id.cbChecked).apply { isPressed = true; performClick() } }
        touch(screen, "binding", "btDelete")
        settle()
        touch(shown(activity), "binding", "btnDeleteWithAds")
        settle(20)
        assertEquals(1, listed(screen).size)
        assertFalse(photoOf(screen, 0, 1).findViewById<CheckBox>(R.id.cbChecked).isChecked)
        group(screen, 0).findViewById<View>(R.id.txt_select_line).performClick()
        settle()
        assertTrue(photoOf(screen, 0, 1).findViewById<CheckBox>(R.id.cbChecked).isChecked)
    }

    @Test
    fun selectAllOnDuplicateDocumentsOffersToDeleteThem() {
        val clip = ByteArray(3_000) { (it % 7).toByte() }
        listOf("a.txt", "b.txt").forEach { media(CleanerDevice.files, "Documents/", it, "text/plain", clip) }
        val screen = module(openCleaner(), "cvDuplicates")
        tap(field<Any>(field<Any>(screen, "binding"), "newToolbar"), "binding", "imgEndIcon")
        settle()
        assertEquals(1, field<BaseNestedFileAdapter>(screen, "adapter").getSelectedItems().size)
        assertTrue(field<View>(field<Any>(screen, "binding"), "btDelete").isShown)
    }

    /** The group shown at [position] of a duplicate photos screen, laid out at the phone's size. */
    private fun group(screen: Fragment, position: Int): View {
        val list = field<RecyclerView>(field<Any>(screen, "binding"), "recycler")
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The photo at [index] of the group at [position], laid out at the phone's size. */
    private fun photoOf(screen: Fragment, position: Int, index: Int): View {
        val photos = group(screen, position).findViewById<RecyclerView>(R.id.recycler)
        photos.measure(1080, 400); photos.layout(0, 0, 1080, 400)
        return photos.findViewHolderForAdapterPosition(index)!!.itemView.findViewById(R.id.media_view)
    }

    /** The second photo of the first group on a duplicate photos screen, laid out at the phone's size. */
    private fun secondPhoto(screen: Fragment): View = photoOf(screen, 0, 1)

    @Test
    fun photosOfTheSameSizeWithOtherContentAreNoDuplicates() {
        val activity = openCleaner()
        media(images, "DCIM/", "a.png", "image/png", ByteArray(500) { 1 })
        media(images, "DCIM/", "b.png", "image/png", ByteArray(500) { 2 })
        module(activity, "cvDuplicatePhotos")
        assertEquals(emptyList<Any>(), listed(shown(activity)))
    }
}
