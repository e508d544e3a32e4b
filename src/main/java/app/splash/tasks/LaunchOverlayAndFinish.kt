package app.splash.tasks

import android.content.Intent
import app.appicon.AppIconHolder
import com.jallania.applockpro.features.overlay.presentation.ui.activity.OverlayActivity
import com.jallania.applockpro.features.splash.presentation.ui.SplashActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun SplashActivity.launchOverlayAndFinish() {
    // Keeps the splash on screen for two seconds before the overlay opens.
    delay(2000L)
    startActivity(
        Intent(this@launchOverlayAndFinish, OverlayActivity::class.java),
    )
    // routeAfterSplash calls this on Dispatchers.Default; the icon's LiveData is set on the main thread.
    withContext(Dispatchers.Main) { AppIconHolder.setAppIcon("org.example.vault") }
    // Finish only after starting OverlayActivity, so the splash leaves the back stack.
    finish()
}
