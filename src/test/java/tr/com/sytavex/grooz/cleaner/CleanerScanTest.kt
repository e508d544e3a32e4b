package tr.com.sytavex.grooz.cleaner

import android.graphics.Color
import android.provider.MediaStore
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import com.jallania.applockpro.StartProgram
import tr.com.sytavex.grooz.cleaner.CleanerDevice.deleteAll
import tr.com.sytavex.grooz.cleaner.CleanerDevice.detailedPhoto
import tr.com.sytavex.grooz.cleaner.CleanerDevice.field
import tr.com.sytavex.grooz.cleaner.CleanerDevice.files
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
import tr.com.sytavex.grooz.cleaner.core.utils.MediaProvider

/**
 * The cleaner's modules as the user runs them: a module's card on the cleaner screen, Next on its
 * intro, the list the scan finds, then select all and "delete with ads" (no ad fills).
 */
@RunWith(StartProgram.Host::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the photo modules decode the photos' pixels
class CleanerScanTest {
    @Before
    fun device() {
        CleanerDevice.prepare()
        CleanerDevice.online()
    }

    /** Taps the module's card, then Next on its intro; returns the names the module's list shows, then deletes them all. */
    private fun scanAndDelete(card: String, binding: String = "binding"): Set<String> {
        val activity = openCleaner()
        val screen = module(activity, card)
        // Each row takes its own height: the list shows all it lists.
        assertEquals(listed(screen).size, field<RecyclerView>(field<Any>(screen, binding), "recycler").childCount)
        return listed(screen).map { File(it as String).name }.toSet().also { deleteAll(activity, screen, binding) }
    }

    private fun file(path: String, bytes: Int) = File(MediaProvider.externalDir, path).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(bytes)) }

    @Test
    fun theTempFilesScanListsTheTemporaryAndLogFilesOnTheStorageAndDeletesThem() {
        val found = listOf(file("cache.tmp", 10), file("Download/app.log", 20))
        val notes = file("Download/notes.txt", 30)
        assertEquals(setOf("cache.tmp", "app.log"), scanAndDelete("cvTempFiles"))
        assertEquals(listOf(false, false, true), (found + notes).map { it.exists() })
    }

    @Test
    fun theBigFilesScanListsTheFilesOverTheSizeLimitAndDeletesThem() {
        val film = media(files, "Movies/", "film.mp4", "video/mp4", ByteArray(30_000_000))
        val clip = media(files, "Movies/", "clip.mp4", "video/mp4", ByteArray(1_000))
        assertEquals(setOf(film.name), scanAndDelete("cvLargestFiles"))
        assertEquals(listOf(clip.path), indexed(files))
    }

    @Test
    fun theBigFilesTypeFilterKeepsTheChosenType() {
        media(files, "Movies/", "film.mp4", "video/mp4", ByteArray(12_000_000))
        val poster = media(images, "Pictures/", "poster.png", "image/png", ByteArray(11_000_000))
        val activity = openCleaner()
        val screen = module(activity, "cvLargestFiles")
        repeat(10) { if (listed(screen).size < 2) settle() } // the user filters the list once it shows
        tap(screen, "binding", "chipExt")
        settle()
        // The filter popup lists the file types; the user picks Photos.
        CleanerDevice.pickOption(activity, "Photos")
        repeat(10) { if (listed(screen) != listOf(poster.path)) settle() } // the new scan's list lands later on a busy machine
        assertEquals(listOf(poster.path), listed(screen))
    }

    @Test
    fun theApkScanListsTheApkFilesAndDeletesThem() {
        val apk = media(files, "Download/", "game.apk", "application/vnd.android.package-archive", ByteArray(100))
        val pdf = media(files, "Download/", "notes.pdf", "application/pdf", ByteArray(100))
        assertEquals(setOf(apk.name), scanAndDelete("cvApkFiles", "_binding"))
        assertEquals(listOf(pdf.path), indexed(files))
    }

    @Test
    fun anApkWhoseFileIsGoneDoesNotHideTheOtherApks() {
        val game = media(files, "Download/", "game.apk", "application/vnd.android.package-archive", ByteArray(100))
        // Still indexed in the MediaStore, but its file was removed.
        media(files, "Download/", "old.apk", "application/vnd.android.package-archive", ByteArray(100)).delete()
        assertTrue(listed(module(openCleaner(), "cvApkFiles")).contains(game.path))
    }

    @Test
    fun theScreenshotsScanListsOnlyTheScreenshotsAndDeletesThem() {
        val shot = media(images, "Pictures/Screenshots/", "Screenshot_1.png", "image/png", photo())
        val cat = media(images, "DCIM/", "cat.png", "image/png", photo())
        assertEquals(setOf(shot.name), scanAndDelete("cvScreenshoots"))
        assertEquals(listOf(cat.path), indexed(images))
    }

    @Test
    fun theBlurryScanListsAFlatPhotoAndNotADetailedOneAndDeletesIt() {
        val flat = media(images, "DCIM/", "fog.png", "image/png", photo())
        val chess = media(images, "DCIM/", "chess.png", "image/png", detailedPhoto())
        assertEquals(setOf(flat.name), scanAndDelete("cvLowQualityAndBlurryPhotos", "binding"))
        assertEquals(listOf(chess.path), indexed(images))
    }

    @Test
    fun theSimilarScanGroupsTwoAlikePhotos() {
        val first = media(images, "DCIM/", "beach.png", "image/png", detailedPhoto())
        // The same view with one pixel changed, and a photo that looks nothing alike.
        val second = media(images, "DCIM/", "beach2.png", "image/png", photo { x, y -> if (x == 0 && y == 0) Color.GRAY else if ((x / 2 + y / 2) % 2 == 0) Color.BLACK else Color.WHITE })
        val sky = media(images, "DCIM/", "sky.png", "image/png", photo { _, _ -> Color.BLUE })
        val activity = openCleaner()
        val screen = module(activity, "cvSimilarPhotos")
        val groups = listed(screen)
        assertEquals(listOf(setOf(first.path, second.path)), groups.map { (it as List<*>).toSet() })
        // Select all keeps the first photo of each group.
        deleteAll(activity, screen)
        assertEquals(setOf((groups.single() as List<*>).first(), sky.path), indexed(images).toSet())
    }

    @Test
    fun theDuplicateFilesScanAmongManyDocumentsListsTheCopies() {
        // Documents of a hundred sizes: the scan reports its progress once per size.
        repeat(100) { media(files, "Documents/", "note$it.txt", "text/plain", ByteArray(it + 1)) }
        val copies = listOf("a.txt", "b.txt").map { media(files, "Documents/", it, "text/plain", ByteArray(3_000) { i -> (i % 7).toByte() }) }
        assertEquals(listOf(copies.map { it.path }), listed(module(openCleaner(), "cvDuplicates", busyMillis = 10_000)))
    }

    @Test
    fun theDuplicateVideosScanAmongManyVideosListsTheCopies() {
        repeat(100) { media(files, "Movies/", "clip$it.mp4", "video/mp4", ByteArray(it + 1)) }
        val copies = listOf("a.mp4", "b.mp4").map { media(files, "Movies/", it, "video/mp4", ByteArray(3_000) { i -> (i % 7).toByte() }) }
        assertEquals(listOf(copies.map { it.path }), listed(module(openCleaner(), "cvDuplicateVideos", busyMillis = 10_000)))
    }

    @Test
    fun theSimilarScanOfManyPhotosEndsWithTheirGroupAndNoScanningLabel() {
        val red = photo(8, 8)
        repeat(1200) { media(images, "DCIM/", "red$it.png", "image/png", red) }
        val screen = module(openCleaner(), "cvSimilarPhotos", busyMillis = 10_000)
        assertEquals(1, listed(screen).size)
        assertFalse(texts(screen.requireView()).contains("Scanning"))
    }
}
