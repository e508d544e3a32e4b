package tr.com.sytavex.grooz.cleaner

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.jallania.applockpro.StartProgram
import com.jallania.applockpro.features.main.presentation.activity.MainActivity
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import tr.com.sytavex.common.applock_common.harness.api.HarnessFlagEntry
import tr.com.sytavex.grooz.cleaner.CleanerDevice.app
import tr.com.sytavex.grooz.cleaner.CleanerDevice.field
import tr.com.sytavex.grooz.cleaner.CleanerDevice.images
import tr.com.sytavex.grooz.cleaner.CleanerDevice.listed
import tr.com.sytavex.grooz.cleaner.CleanerDevice.media
import tr.com.sytavex.grooz.cleaner.CleanerDevice.module
import tr.com.sytavex.grooz.cleaner.CleanerDevice.photo
import tr.com.sytavex.grooz.cleaner.CleanerDevice.settle
import tr.com.sytavex.grooz.cleaner.CleanerDevice.tap
import tr.com.sytavex.grooz.cleaner.CleanerDevice.texts
import tr.com.sytavex.grooz.cleaner.features.main.presentation.activity.CleanerActivity

/** The cleaner's dashboard as the home screen's bottom sheet opens it: storage figures and each module's findings. */
@RunWith(StartProgram.Host::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CleanerDashboardTest {
    @Before
    fun device() = CleanerDevice.prepare()

    @Test
    fun theBottomSheetOpensTheDashboardWithStorageAndWhatTheBlurryAndSimilarScansFound() {
        // Remote config puts the cleaner module on the home screen's bottom sheet.
        val config = """{"enabled":true,"featuredModules":["cleaner"],"featuredShortcuts":[]}"""
        runBlocking { withTimeout(10000) { app.harnessFlagsStore.get().update(listOf(HarnessFlagEntry("FF_Bottom_Sheet_Config", "on", config))) } }
        val flat = (1..7).map { media(images, "DCIM/", "fog$it.png", "image/png", photo()) }
        val home = Robolectric.buildActivity(MainActivity::class.java).create().start().resume().visible().get()
        settle()
        val modules = home.findViewById<RecyclerView>(tr.com.sytavex.common.R.id.rv_modules)
        modules.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(tr.com.sytavex.common.R.id.cl_item).performClick()
        settle()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(CleanerActivity::class.java.name, intent.component!!.className)
        val cleaner = Robolectric.buildActivity(CleanerActivity::class.java, intent).setup().get() as FragmentActivity
        settle()
        // The emulated disk: 1,000,000 blocks, half of them free; each module's card with its title (the cards are touched in the module tests).
        assertTrue(texts(cleaner.window.decorView).containsAll(listOf("Disk: 8GB", "Free: 4GB", "Used: 50%", "Similar photos", "Duplicate photos",
            "Blurred photos", "Screenshots", "Duplicate videos", "Duplicate files", "Big files", "APK files", "Temp files", "Photo compress", "Video compress")))
        // The blurry and similar modules each find the seven flat photos (one group of alike photos).
        fun back(screen: String) {
            tap(field<Any>(field<Any>(CleanerDevice.shown(cleaner), screen), "newToolbar"), "binding", "imgBack")
            settle()
        }
        assertEquals(flat.size, listed(module(cleaner, "cvLowQualityAndBlurryPhotos")).size)
        back("binding"); back("binding") // the module, then its intro
        assertEquals(1, listed(module(cleaner, "cvSimilarPhotos")).size)
        back("binding"); back("binding")
        // Back on the dashboard: six blurry thumbnails and "+1", five similar ones and "+2".
        val dashboard = field<Any>(CleanerDevice.shown(cleaner), "binding")
        val thumbnails = field<RecyclerView>(dashboard, "rvScannedBlurryImages")
        assertEquals(6, thumbnails.adapter!!.itemCount)
        assertTrue(texts(thumbnails).contains("+1"))
        assertEquals("+2", field<android.widget.TextView>(dashboard, "tvSimilarMoreCount").text.toString())
        assertTrue(field<View>(dashboard, "llScanned").isShown)
    }
}
