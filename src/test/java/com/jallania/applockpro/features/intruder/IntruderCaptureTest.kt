package com.jallania.applockpro.features.intruder

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.hardware.Camera
import android.media.CamcorderProfile
import android.os.Environment
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.jallania.applockpro.App
import com.jallania.applockpro.StartProgram
import com.jallania.applockpro.features.intruder.presentation.fragment.IntruderFragment
import com.jallania.applockpro.features.overlay.presentation.ui.activity.SecretAnswerActivity
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.engine.CameraEngine
import com.otaliastudios.cameraview.engine.orchestrator.CameraState
import com.otaliastudios.cameraview.preview.CameraPreview
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowCamcorderProfile
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast

/** Spy camera: the secret question that the lock screen opens at the attempt limit photographs the
 *  intruder with the front camera; the photo is kept and shows in the intruder list. */
@RunWith(StartProgram.Host::class)
@Config(shadows = [IntruderCaptureTest.Lens::class])
class IntruderCaptureTest {
    private val app = ApplicationProvider.getApplicationContext<App>()

    @Implements(Camera::class) // The phone's camera hardware: a picture request is answered with a JPEG.
    class Lens : ShadowCamera() {
        @RealObject lateinit var camera: Camera
        @Implementation
        protected fun takePicture(shutter: Camera.ShutterCallback?, raw: Camera.PictureCallback?, post: Camera.PictureCallback?, jpeg: Camera.PictureCallback) =
            jpeg.onPictureTaken(ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray(), camera)
    }

    private fun step(until: () -> Boolean) = repeat(100) { if (until()) return; Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }

    /** With the spy camera on, the secret question opens and its front camera's preview runs. */
    private fun openTheSecretQuestion(): SecretAnswerActivity {
        for (side in 0..1) ShadowCamera.addCameraInfo(side, Camera.CameraInfo().apply { facing = side }) // back, front
        ShadowCamcorderProfile.addProfile(1, CamcorderProfile.QUALITY_LOW, ShadowCamcorderProfile.createProfile(30, 0, 2, 2, 512_000, 15, 176, 144, 3, 12_200, 8000, 1))
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        app.settingsDataManager.apply { secretAnswerAfterRemoveEncrypt = "rex"; isSpyCamera = true }
        // What the lock screen starts at the attempt limit (LockScreenUnlockTest follows it there).
        val question = Intent(app, SecretAnswerActivity::class.java).putExtra("packageName", "com.example.mail")
        val screen = Robolectric.buildActivity(SecretAnswerActivity::class.java, question).setup().get()
        val camera = { name: String -> CameraView::class.java.getDeclaredField(name).apply { isAccessible = true }.get(screen.binding.cameraView) }
        // The display gives the preview its surface (on a phone the preview's GL thread reports it).
        CameraPreview::class.java.getDeclaredMethod("dispatchOnSurfaceAvailable", Int::class.java, Int::class.java)
            .apply { isAccessible = true }.invoke(camera("mCameraPreview"), 480, 640)
        step { (camera("mCameraEngine") as CameraEngine).state == CameraState.PREVIEW }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        return screen
    }

    @Test
    fun theSecretQuestionsFrontCameraPhotographsTheIntruderAndTheListShowsIt() {
        StartProgram.giveDisksRoom()
        val screen = openTheSecretQuestion()
        val photos = { runBlocking { screen.intruderRepository.intrudersData.first() } }
        step { photos().isNotEmpty() }
        val photo = photos().single()
        assertEquals(listOf(1, "com.example.mail", true),
            listOf(ShadowCamera.getLastOpenedCameraId(), photo.packageName, File(photo.filePath!!).length() > 0))
        val list = IntruderFragment().also { screen.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() }
        val listed = { (list.binding.primaryView as RecyclerView).adapter?.itemCount }
        step { listed() == 1 }
        assertEquals(1, listed())
    }

    @Test
    fun onceTheDataDiskFillsUpTheIntruderPhotoIsNotSavedAndTheUserIsTold() {
        StartProgram.giveDisksRoom() // the disks had room once
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1_000_000, 0, 0) // then the data disk fills up
        val screen = openTheSecretQuestion()
        val photos = { runBlocking { screen.intruderRepository.intrudersData.first() } }
        step { ShadowToast.getTextOfLatestToast() != null || photos().isNotEmpty() }
        assertEquals(listOf("Not enough free storage to save the intruder photo.", 0),
            listOf(ShadowToast.getTextOfLatestToast(), photos().size))
    }
}
