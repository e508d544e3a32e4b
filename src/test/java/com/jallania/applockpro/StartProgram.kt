package com.jallania.applockpro

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.jallania.applockpro.features.splash.presentation.ui.SplashActivity
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import org.junit.runners.model.FrameworkMethod
import java.lang.reflect.Method

/**
 * The start command (README): Robolectric, the host, creates [App] from the manifest, launches the
 * launcher [SplashActivity] and lets the program's own flow run. Each screen that shows is printed
 * (its class and visible texts) and saved as a PNG under target/screens.
 */
@RunWith(StartProgram.Host::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram {
    @Test
    fun start() {
        val out = File("target/screens").apply { mkdirs() }
        val app = ApplicationProvider.getApplicationContext<App>()
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        show(activity, out, 0)
        for (step in 1..SECONDS) {
            // The program's background work runs on real threads: give it real time as well.
            Thread.sleep(500)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            val next: Intent = shadowOf(app).nextStartedActivity ?: continue
            val type = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
            activity = Robolectric.buildActivity(type, next).setup().get()
            show(activity, out, step)
        }
    }

    private fun show(activity: Activity, out: File, step: Int) {
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        val texts = mutableListOf<String>()
        collectTexts(root, texts)
        println("screen ${activity.javaClass.name}: ${texts.joinToString(" | ")}")
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File(out, "%02d-%s.png".format(step, activity.javaClass.simpleName))
                .outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    private fun collectTexts(view: View, texts: MutableList<String>) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), texts)
    }

    /**
     * Robolectric with the one step of Android's start that it leaves out by default: the
     * manifest's content providers (androidx startup, which creates the FirebaseApp) are installed
     * before Application.onCreate.
     */
    class Host(testClass: Class<*>) : RobolectricTestRunner(testClass) {
        override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
            val environment = (sandbox as AndroidSandbox).testEnvironment
            environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
                .invoke(environment, true)
            super.beforeTest(sandbox, method, bootstrappedMethod)
        }
    }

    private companion object {
        const val SECONDS = 20
    }
}
