package tr.com.sytavex.grooz.cleaner

import android.graphics.Color
import android.provider.MediaStore
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import com.jallania.applockpro.StartProgram
import tr.com.sytavex.grooz.cleaner.CleanerDevice.detailedPhoto
import tr.com.sytavex.grooz.cleaner.CleanerDevice.field
import tr.com.sytavex.grooz.cleaner.CleanerDevice.files
import tr.com.sytavex.grooz.cleaner.CleanerDevice.images
import tr.com.sytavex.grooz.cleaner.CleanerDevice.listed
import tr.com.sytavex.grooz.cleaner.CleanerDevice.media
import tr.com.sytavex.grooz.cleaner.CleanerDevice.module
import tr.com.sytavex.grooz.cleaner.CleanerDevice.openCleaner
import tr.com.sytavex.grooz.cleaner.CleanerDevice.photo
import tr.com.sytavex.grooz.cleaner.CleanerDevice.settle
import tr.com.sytavex.grooz.cleaner.CleanerDevice.shown
import tr.com.sytavex.grooz.cleaner.CleanerDevice.tap
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.BaseFileModel
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.DocumentModelBO
import tr.com.sytavex.grooz.cleaner.core.presentation.custom_view.SelectablePopupButtonView
import tr.com.sytavex.grooz.cleaner.core.utils.MediaProvider

/** The cleaner's scans as the user starts them: a module's card on the cleaner screen, then Next on its intro. */
@RunWith(StartProgram.Host::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the photo modules decode the photos' pixels
class CleanerScanTest {
    @Before
    fun device() = CleanerDevice.prepare()

    /** Taps the module's card, then Next on its intro; returns the names the module's list shows. */
    private fun scan(card: String): Set<String> =
        listed(module(openCleaner(), card)).map { File(it as String).name }.toSet()

    private fun file(path: String, bytes: Int) = File(MediaProvider.externalDir, path).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(bytes)) }

    @Test
    fun theTempFilesScanListsTheTemporaryAndLogFilesOnTheStorage() {
        file("cache.tmp", 10); file("Download/app.log", 20); file("Download/notes.txt", 30)
        assertEquals(setOf("cache.tmp", "app.log"), scan("cvTempFiles"))
    }

    @Test
    fun theBigFilesScanListsTheFilesOverTheSizeLimit() {
        val film = media(files, "Movies/", "film.mp4", "video/mp4", ByteArray(30_000_000))
        media(files, "Movies/", "clip.mp4", "video/mp4", ByteArray(1_000))
        assertEquals(setOf(film.name), scan("cvLargestFiles"))
    }

    @Test
    fun theBigFilesTypeFilterKeepsTheChosenType() {
        media(files, "Movies/", "film.mp4", "video/mp4", ByteArray(12_000_000))
        val poster = media(images, "Pictures/", "poster.png", "image/png", ByteArray(11_000_000))
        val activity = openCleaner()
        val screen = module(activity, "cvLargestFiles")
        tap(screen, "binding", "chipExt")
        settle()
        // The filter popup lists the file types; the user picks Photos.
        val popup = shown(activity)
        val options = field<android.view.ViewGroup>(field<Any>(popup, "binding"), "layoutOptions")
        (0 until options.childCount).map { options.getChildAt(it) as SelectablePopupButtonView }
            .single { CleanerDevice.texts(it).contains("Photos") }.performClick()
        settle(8)
        assertEquals(listOf(poster.path), listed(screen))
    }

    @Test
    fun theApkScanListsTheApkFiles() {
        val apk = media(files, "Download/", "game.apk", "application/vnd.android.package-archive", ByteArray(100))
        media(files, "Download/", "notes.pdf", "application/pdf", ByteArray(100))
        assertEquals(setOf(apk.name), scan("cvApkFiles"))
    }

    @Test
    fun theScreenshotsScanListsOnlyTheScreenshots() {
        val shot = media(images, "Pictures/Screenshots/", "Screenshot_1.png", "image/png", photo())
        media(images, "DCIM/", "cat.png", "image/png", photo())
        assertEquals(setOf(shot.name), scan("cvScreenshoots"))
    }

    @Test
    fun theBlurryScanListsAFlatPhotoAndNotADetailedOne() {
        val flat = media(images, "DCIM/", "fog.png", "image/png", photo())
        media(images, "DCIM/", "chess.png", "image/png", detailedPhoto())
        val screen = module(openCleaner(), "cvLowQualityAndBlurryPhotos")
        assertEquals(listOf(flat.path), field<androidx.recyclerview.widget.ListAdapter<BaseFileModel, *>>(screen, "adapter").currentList.map { it.path })
    }

    @Test
    fun theSimilarScanGroupsTwoAlikePhotos() {
        val first = media(images, "DCIM/", "beach.png", "image/png", detailedPhoto())
        // The same view with one pixel changed, and a photo that looks nothing alike.
        val second = media(images, "DCIM/", "beach2.png", "image/png", photo { x, y -> if (x == 0 && y == 0) Color.GRAY else if ((x / 2 + y / 2) % 2 == 0) Color.BLACK else Color.WHITE })
        media(images, "DCIM/", "sky.png", "image/png", photo { _, _ -> Color.BLUE })
        val groups = listed(module(openCleaner(), "cvSimilarPhotos"))
        assertEquals(listOf(setOf(first.path, second.path)), groups.map { (it as List<*>).toSet() })
    }
}
