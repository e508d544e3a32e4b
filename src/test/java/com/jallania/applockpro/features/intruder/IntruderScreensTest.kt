package com.jallania.applockpro.features.intruder

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.jallania.applockpro.App
import com.jallania.applockpro.R
import com.jallania.applockpro.StartProgram
import com.jallania.applockpro.features.intruder.domain.entities.IntruderEntity
import com.jallania.applockpro.features.intruder.presentation.fragment.IntruderFragment
import com.jallania.applockpro.features.intruder.presentation.fragment.SpyCameraFragment
import com.jallania.applockpro.features.intruder.presentation.fragment.SpyPreviewFragment
import com.jallania.applockpro.features.overlay.presentation.ui.activity.SecretAnswerActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The intruder screens of a non-premium user: spy-camera switch, photo list, one photo's detail. */
@RunWith(StartProgram.Host::class)
class IntruderScreensTest {
    private val app = ApplicationProvider.getApplicationContext<App>()

    private fun idle() = repeat(5) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) }

    // Hosted in one of the program's Hilt activities, the way the navigation host adds it.
    private fun <F : Fragment> show(fragment: F, photo: Boolean = false): F {
        val host = Robolectric.buildActivity(SecretAnswerActivity::class.java, Intent().putExtra("packageName", "x")).setup().get()
        if (photo) runBlocking { host.intruderRepository.addIntruder(IntruderEntity(time = "1000", packageName = "com.example.mail", filePath = "/a.jpg")) }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return fragment
    }

    @Test
    fun withASecretAnswerAndTheCameraAllowedTheSpyCameraIsSwitchedOn() {
        app.settingsDataManager.secretAnswerAfterRemoveEncrypt = "rex"
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val second = show(SpyCameraFragment())
        second.requireView().findViewById<View>(R.id.rmSwitch).performClick()
        idle()
        assertEquals(true, app.settingsDataManager.isSpyCamera)
    }

    @Test
    fun theListShowsTheStoredPhotos() {
        val list = show(IntruderFragment(), photo = true)
        assertEquals(1, (list.b.primaryView as RecyclerView).adapter?.itemCount)
    }

    @Test
    fun aPhotosDetailIsLoadedByItsTime() {
        val detail = show(SpyPreviewFragment().apply { arguments = Bundle().apply { putLong("timestamp", 1000L) } }, photo = true)
        assertEquals("com.example.mail", detail.intruderEntity?.packageName)
    }
}
