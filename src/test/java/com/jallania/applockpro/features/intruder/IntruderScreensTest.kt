package com.jallania.applockpro.features.intruder

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.jallania.applockpro.App
import com.jallania.applockpro.R
import com.jallania.applockpro.StartProgram
import com.jallania.applockpro.features.intruder.domain.entities.IntruderEntity
import com.jallania.applockpro.features.intruder.presentation.fragment.IntruderFragment
import com.jallania.applockpro.features.intruder.presentation.fragment.SpyCameraFragment
import com.jallania.applockpro.features.intruder.presentation.fragment.SpyPreviewFragment
import com.jallania.applockpro.features.main.presentation.activity.MainActivity
import com.jallania.applockpro.features.settings.data.model.StateSettingsModel.SettingsEnum
import com.jallania.applockpro.features.overlay.presentation.ui.activity.SecretAnswerActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The intruder screens: spy-camera switch, photo list (from a premium user's settings), one photo's detail. */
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
    fun settingsSpyCameraCardOpensTheListWhosePhotoRowOpensItsDetail() {
        StartProgram.giveDisksRoom()
        val main = Robolectric.buildActivity(MainActivity::class.java).create().start().resume().visible().get()
        runBlocking { listOf("1000", "2000").forEach { main.intruderRepository.addIntruder(IntruderEntity(time = it, packageName = "com.example.mail", filePath = "/a.jpg")) } }
        idle()
        app.premiumManager.get().premium = true // a free user's row opens the paywall instead
        // The card under the switch, with its word, where the finger touches it.
        val card = (StartProgram.openSettingsRow(main, SettingsEnum.SPY_CAMERA) as SpyCameraFragment).binding.secondaryView as ViewGroup
        assertEquals(app.getString(R.string.premium_feature_1), (card.getChildAt(0) as TextView).text.toString())
        StartProgram.touch(card)
        idle()
        val nav = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val rows = ((nav.childFragmentManager.primaryNavigationFragment as IntruderFragment).binding.primaryView as RecyclerView)
        assertEquals(2, rows.childCount)
        StartProgram.touch(rows.getChildAt(0))
        idle()
        assertEquals(SpyPreviewFragment::class.java, nav.childFragmentManager.primaryNavigationFragment!!.javaClass)
    }

    @Test
    fun theMainScreensIntruderCardOpensTheListThroughAFreeUsersPaywall() {
        StartProgram.giveDisksRoom()
        val main = Robolectric.buildActivity(MainActivity::class.java).create().start().resume().visible().get()
        idle()
        StartProgram.touch(main.findViewById(R.id.card))
        idle()
        // A free user: the paywall's action opens the list too.
        StartProgram.touch((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        idle()
        val nav = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(IntruderFragment::class.java, nav.childFragmentManager.primaryNavigationFragment!!.javaClass)
    }

    @Test
    fun aPhotosDetailIsLoadedByItsTime() {
        val detail = show(SpyPreviewFragment().apply { arguments = Bundle().apply { putLong("timestamp", 1000L) } }, photo = true)
        assertEquals("com.example.mail", detail.intruderEntity?.packageName)
    }
}
