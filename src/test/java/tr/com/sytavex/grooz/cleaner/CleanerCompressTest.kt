package tr.com.sytavex.grooz.cleaner

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Environment
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.jallania.applockpro.StartProgram
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import tr.com.sytavex.grooz.cleaner.CleanerDevice.app
import tr.com.sytavex.grooz.cleaner.CleanerDevice.field
import tr.com.sytavex.grooz.cleaner.CleanerDevice.files
import tr.com.sytavex.grooz.cleaner.CleanerDevice.images
import tr.com.sytavex.grooz.cleaner.CleanerDevice.media
import tr.com.sytavex.grooz.cleaner.CleanerDevice.openCleaner
import tr.com.sytavex.grooz.cleaner.CleanerDevice.photo
import tr.com.sytavex.grooz.cleaner.CleanerDevice.settle
import tr.com.sytavex.grooz.cleaner.CleanerDevice.shown
import tr.com.sytavex.grooz.cleaner.CleanerDevice.tap
import tr.com.sytavex.grooz.cleaner.CleanerDevice.touch
import tr.com.sytavex.grooz.cleaner.features.compress.presentation.dialog.CompressDialog
import tr.com.sytavex.grooz.cleaner.features.compress.presentation.fragment.CompressDoneFragment
import tr.com.sytavex.grooz.cleaner.features.compress.presentation.fragment.ImageListFragment
import tr.com.sytavex.grooz.cleaner.features.main.presentation.activity.CleanerActivity

/** Compressing photos and videos from the cleaner's dashboard: intro, pick, configure, progress, done or stop. */
@RunWith(StartProgram.Host::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // photos are decoded and encoded again
class CleanerCompressTest {
    @Before
    fun device() = CleanerDevice.prepare()

    /** The dashboard's card opens the compress screens in their own activity; the user goes through the intro to the list. */
    private fun openList(card: String): FragmentActivity {
        val cleaner = openCleaner()
        touch(CleanerDevice.fragments(cleaner.supportFragmentManager).single { it.javaClass.simpleName == "CleanerMainFragment" }, "binding", card)
        val intent = shadowOf(app).nextStartedActivity
        assertTrue(cleaner.isFinishing)
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<FragmentActivity>, intent).setup().get()
        settle()
        touch(shown(activity), "_binding", "btNext")
        settle(8)
        return activity
    }

    /** On the list, the user picks every item and goes on to the settings. */
    private fun pickAll(card: String): FragmentActivity {
        val activity = openList(card)
        val list = shown(activity)
        touch(field<Any>(field<Any>(list, "_binding"), "newToolbar"), "binding", "imgEndIcon")
        settle()
        touch(list, "_binding", "btnCompress")
        settle()
        return activity
    }

    @Test
    fun thePhotoListShowsTheChosenAlbumInTheChosenOrder() {
        val small = media(images, "DCIM/", "small.jpg", "image/jpeg", photo(20, 20, Bitmap.CompressFormat.JPEG))
        val big = media(images, "DCIM/", "big.jpg", "image/jpeg", photo(200, 200, Bitmap.CompressFormat.JPEG) { x, y -> Color.rgb(x, y, x xor y) })
        media(images, "Pictures/", "poster.jpg", "image/jpeg", photo(20, 20, Bitmap.CompressFormat.JPEG))
        val activity = openList("cvOptimizePhotos")
        val list = shown(activity)
        fun shownPaths() = CleanerDevice.listed(list).toSet()
        assertEquals(3, shownPaths().size)
        tap(list, "_binding", "chipAlbum")
        settle()
        assertEquals(listOf("All", "DCIM", "Pictures"), CleanerDevice.popupOptions(activity))
        CleanerDevice.pickOption(activity, "DCIM")
        assertEquals(setOf(small.path, big.path), shownPaths())
        // The album popup stays on its progress animation (as written); the user taps outside it.
        (shown(activity) as DialogFragment).requireDialog().cancel()
        settle()
        tap(list, "_binding", "chipSort")
        settle()
        CleanerDevice.pickOption(activity, "Largest first")
        assertEquals(listOf(big.path, small.path), CleanerDevice.listed(list))
    }

    @Test
    fun aPhotoCompressedWithAdsIsSmaller() {
        CleanerDevice.online()
        val original = media(images, "DCIM/", "street.jpg", "image/jpeg",
            photo(400, 300, Bitmap.CompressFormat.JPEG) { x, y -> Color.rgb(x * 7 % 256, y * 13 % 256, (x + y) * 3 % 256) })
        val activity = pickAll("cvOptimizePhotos")
        // The config screen: start, then "compress with ads" in the dialog of a user who is not premium; no ad fills.
        touch(shown(activity), "_binding", "startCompress")
        settle()
        touch(shown(activity), "binding", "btnDeleteWithAds")
        settle(20)
        assertTrue(shown(activity) is CompressDoneFragment)
        val compressed = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "GroozCompress/${original.name}")
        assertTrue("${compressed.length()} < ${original.length()}", compressed.length() in 1 until original.length())
    }

    @Test
    fun theCompressConfirmationOpenWhenTheScreenTurnsClosesWithoutACrash() {
        media(images, "DCIM/", "small.jpg", "image/jpeg", photo(20, 20, Bitmap.CompressFormat.JPEG))
        val activity = pickAll("cvOptimizePhotos")
        touch(shown(activity), "_binding", "startCompress")
        settle()
        assertTrue(shown(activity) is CompressDialog)
        val controller = field<ActivityController<FragmentActivity>>(shadowOf(activity), "controller")
        controller.recreate()
        settle()
        assertTrue(CleanerDevice.fragments(controller.get().supportFragmentManager).none { it is CompressDialog })
    }

    @Test
    fun aVideoIsCompressedThenStoppingBeforeTheNextGoesBackToTheCleaner() {
        CleanerDevice.online()
        val first = media(files, "Movies/", "trip.mp4", "video/mp4", ByteArray(200_000) { (it % 251).toByte() })
        media(files, "Movies/", "party.mp4", "video/mp4", ByteArray(100_000))
        val activity = pickAll("cvOptimizeVideos")
        tap(shown(activity), "_binding", "startCompress")
        settle()
        tap(shown(activity), "binding", "btnDeleteWithAds")
        settle(20)
        // The video compressor writes the first video into the app's Movies folder; the done screen shows.
        assertTrue(shown(activity) is CompressDoneFragment)
        assertEquals(first.length(), File(app.getExternalFilesDir(Environment.DIRECTORY_MOVIES), first.name).length())
        // Save leads to the next video's settings; the user closes them and confirms the stop.
        touch(shown(activity), "_binding", "btnSave")
        settle()
        touch(shown(activity), "_binding", "closeWindow")
        settle()
        touch(shown(activity), "binding", "btnYes")
        settle()
        assertEquals(CleanerActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backFromTheSettingsThePhotoListKeepsItsSpacing() {
        media(images, "DCIM/", "small.jpg", "image/jpeg", photo(20, 20, Bitmap.CompressFormat.JPEG))
        val activity = pickAll("cvOptimizePhotos")
        // The user goes back from the settings to the list, whose view is built again.
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        val list = shown(activity)
        assertTrue(list is ImageListFragment)
        // One spacing decoration: each extra one would add its gaps between the photos again.
        assertEquals(1, field<RecyclerView>(field<Any>(list, "_binding"), "recycler").itemDecorationCount)
    }
}
