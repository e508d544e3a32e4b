package tr.com.sytavex.grooz.cleaner

import android.app.AppOpsManager
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.Process
import android.os.storage.StorageManager
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ListAdapter
import androidx.test.core.app.ApplicationProvider
import com.jallania.applockpro.App
import com.jallania.applockpro.StartProgram
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.StorageVolumeBuilder
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.BaseFileModel
import tr.com.sytavex.grooz.cleaner.features.main.presentation.activity.CleanerActivity

/**
 * The device of the cleaner tests (the host's part): a mounted primary volume with room, the
 * all-files access the user granted, files indexed in the MediaStore, and a network when a test
 * asks for one; then the user's taps on the cleaner's screens.
 */
object CleanerDevice {
    val app: App get() = ApplicationProvider.getApplicationContext()
    val images: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    val files: Uri = MediaStore.Files.getContentUri("external")

    fun prepare() {
        StartProgram.giveDisksRoom()
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        ShadowEnvironment.addExternalDir("emulated")
        shadowOf(app.getSystemService(StorageManager::class.java)).addStorageVolume(StorageVolumeBuilder("primary",
            Environment.getExternalStorageDirectory(), "Internal", Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsPrimary(true).setFsUuid(null).build())
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
    }

    /** The device is on a network with internet (Robolectric's default network reports no capabilities). */
    fun online() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
    }

    fun settle(rounds: Int = 5) = repeat(rounds) { Thread.sleep(300); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }

    fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** The screen (or dialog) shown last in the activity. */
    fun shown(activity: FragmentActivity): Fragment = fragments(activity.supportFragmentManager).last()

    @Suppress("UNCHECKED_CAST")
    fun <T> field(owner: Any, name: String): T = owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner) as T

    fun tap(owner: Any, binding: String, view: String) = field<View>(field<Any>(owner, binding), view).performClick()

    /** The user's finger on a view that shows whole in its window at the phone's size (Robolectric's default): the touch goes through the window. */
    fun touch(owner: Any, binding: String, view: String) = touch(field<View>(field<Any>(owner, binding), view))

    fun touch(view: View) {
        val seen = Rect()
        assertTrue("${view.resources.getResourceEntryName(view.id)} is not seen whole",
            view.isShown && view.width > 0 && view.height > 0 && view.getGlobalVisibleRect(seen) && seen.width() == view.width && seen.height() == view.height)
        StartProgram.touch(view)
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun texts(view: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (view.isShown && view is TextView && view.text.isNotBlank()) out += view.text.toString()
        if (view.isShown && view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        return out
    }

    /** The file paths a module's list shows (a list of groups for the grouped modules). */
    fun listed(screen: Fragment): List<Any> = field<ListAdapter<*, *>>(screen, "adapter").currentList.map {
        if (it is List<*>) it.map { item -> (item as BaseFileModel).path } else (it as BaseFileModel).path
    }

    /** A file the MediaStore indexes, written where the store puts it. */
    fun media(uri: Uri, dir: String, name: String, mime: String, bytes: ByteArray): File {
        val row = app.contentResolver.insert(uri, ContentValues().apply {
            put(MediaStore.MediaColumns.RELATIVE_PATH, dir); put(MediaStore.MediaColumns.SIZE, bytes.size)
            put(MediaStore.MediaColumns.DISPLAY_NAME, name); put(MediaStore.MediaColumns.MIME_TYPE, mime)
        })!!
        app.contentResolver.query(row, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)!!.use {
            it.moveToFirst()
            return File(it.getString(0)).apply { parentFile!!.mkdirs(); writeBytes(bytes) }
        }
    }

    /** The paths the MediaStore holds for [uri]. */
    fun indexed(uri: Uri): List<String> = app.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)!!.use {
        generateSequence { if (it.moveToNext()) it.getString(0) else null }.toList()
    }

    /** A photo of [width]x[height] drawn by [color] per pixel, encoded as [format]. */
    fun photo(width: Int = 64, height: Int = 64, format: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG, color: (Int, Int) -> Int = { _, _ -> Color.RED }): ByteArray {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        for (x in 0 until width) for (y in 0 until height) bitmap.setPixel(x, y, color(x, y))
        return ByteArrayOutputStream().also { bitmap.compress(format, 100, it) }.toByteArray()
    }

    /** A photo of fine black and white squares: full of edges, and no colour covers most of it. */
    fun detailedPhoto() = photo { x, y -> if ((x / 2 + y / 2) % 2 == 0) Color.BLACK else Color.WHITE }

    fun openCleaner(): FragmentActivity = Robolectric.buildActivity(CleanerActivity::class.java).setup().get().also { settle() }

    /**
     * The user taps the module's card on the cleaner's dashboard, then Next on its intro; returns the module's screen.
     * With [busyMillis], the phone is then busy that long: the scan runs on while its screen reads none of its updates.
     */
    fun module(activity: FragmentActivity, card: String, busyMillis: Long = 0): Fragment {
        touch(fragments(activity.supportFragmentManager).single { it.javaClass.simpleName == "CleanerMainFragment" }, "binding", card)
        settle()
        tap(shown(activity), "binding", "btNext")
        if (busyMillis > 0) {
            shadowOf(Looper.getMainLooper()).idle() // the module's screen opens and its scan starts
            Thread.sleep(busyMillis)
        }
        settle(8)
        return shown(activity)
    }

    /** On a module's list: select all (toolbar), Delete, then "delete with ads" in the clean confirmation; no ad fills. */
    fun deleteAll(activity: FragmentActivity, screen: Fragment, binding: String = "binding") {
        touch(field<Any>(field<Any>(screen, binding), "newToolbar"), "binding", "imgEndIcon")
        settle()
        touch(screen, binding, "btDelete")
        settle()
        touch(shown(activity), "binding", "btnDeleteWithAds")
        settle(20)
    }

    /** In the option popup the activity shows (filters, sort, albums): the option labels, and the user's pick of [label]. */
    fun popupOptions(activity: FragmentActivity): List<String> = texts(field<ViewGroup>(field<Any>(shown(activity), "binding"), "layoutOptions"))

    fun pickOption(activity: FragmentActivity, label: String) {
        val options = field<ViewGroup>(field<Any>(shown(activity), "binding"), "layoutOptions")
        (0 until options.childCount).map { options.getChildAt(it) }.single { texts(it).contains(label) }.performClick()
        settle(8)
    }
}
