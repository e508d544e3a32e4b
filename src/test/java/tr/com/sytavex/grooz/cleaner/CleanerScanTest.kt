package tr.com.sytavex.grooz.cleaner

import android.app.AppOpsManager
import android.content.ContentValues
import android.os.Environment
import android.os.Looper
import android.os.Process
import android.os.storage.StorageManager
import android.provider.MediaStore
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import com.jallania.applockpro.App
import com.jallania.applockpro.StartProgram
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.StorageVolumeBuilder
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.DocumentModelBO
import tr.com.sytavex.grooz.cleaner.core.presentation.adapter.BaseFileAdapter
import tr.com.sytavex.grooz.cleaner.core.utils.MediaProvider
import tr.com.sytavex.grooz.cleaner.features.main.presentation.activity.CleanerActivity

/** The cleaner's scans as the user starts them: a module's card on the cleaner screen, then Next on its intro. */
@RunWith(StartProgram.Host::class)
class CleanerScanTest {
    private val app = ApplicationProvider.getApplicationContext<App>()

    /** The host's part: a mounted primary volume with a size, and the all-files access the user granted. */
    @Before
    fun device() {
        StartProgram.giveDisksRoom()
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        ShadowEnvironment.addExternalDir("emulated")
        shadowOf(app.getSystemService(StorageManager::class.java)).addStorageVolume(StorageVolumeBuilder("primary",
            Environment.getExternalStorageDirectory(), "Internal", Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsPrimary(true).setFsUuid(null).build())
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
    }

    private fun settle() = repeat(5) { Thread.sleep(300); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private fun <T> field(owner: Any, name: String): T = owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner) as T

    /** Taps the module's card, then Next on its intro; returns the names the module's list shows. */
    private fun scan(card: String): Set<String> {
        val activity = Robolectric.buildActivity(CleanerActivity::class.java).setup().get() as FragmentActivity
        settle()
        val main = fragments(activity.supportFragmentManager).single { it.javaClass.simpleName == "CleanerMainFragment" }
        field<View>(field<Any>(main, "binding"), card).performClick()
        settle()
        val intro = fragments(activity.supportFragmentManager).single { it.javaClass.simpleName == "BaseIntroFragment" }
        field<View>(field<Any>(intro, "b"), "btNext").performClick()
        settle()
        val list = field<BaseFileAdapter>(fragments(activity.supportFragmentManager).last(), "adapter").currentList
        return list.map { (it as DocumentModelBO).name }.toSet()
    }

    private fun file(path: String, bytes: Int) = File(MediaProvider.externalDir, path).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(bytes)) }

    @Test
    fun theTempFilesScanListsTheTemporaryAndLogFilesOnTheStorage() {
        file("cache.tmp", 10); file("Download/app.log", 20); file("Download/notes.txt", 30)
        assertEquals(setOf("cache.tmp", "app.log"), scan("cvTempFiles"))
    }

    @Test
    fun theBigFilesScanListsTheFilesOverTheSizeLimit() {
        for ((name, size) in listOf("film.mp4" to 30_000_000, "clip.mp4" to 1_000)) {
            // The media store indexes the file; it stands where the store says.
            val uri = app.contentResolver.insert(MediaProvider.filesUri, ContentValues().apply {
                put(MediaStore.Files.FileColumns.RELATIVE_PATH, "Movies/"); put(MediaStore.Files.FileColumns.SIZE, size)
                put(MediaStore.Files.FileColumns.DISPLAY_NAME, name); put(MediaStore.Files.FileColumns.MIME_TYPE, "video/mp4")
            })!!
            app.contentResolver.query(uri, arrayOf(MediaStore.Files.FileColumns.DATA), null, null, null)!!.use {
                it.moveToFirst()
                File(it.getString(0)).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(size)) }
            }
        }
        assertEquals(setOf("film.mp4"), scan("cvLargestFiles"))
    }
}
