package app.splash.tasks

import android.content.Intent
import com.jallania.applockpro.features.splash.presentation.ui.SplashActivity
import com.jallania.applockpro.features.welcome.WelcomeActivity

/**
 * First run (no password yet, or setup unfinished): opens the welcome screen, which leads into
 * onboarding and lock setup, and closes the splash.
 */
internal fun SplashActivity.launchWelcomeAndFinish() {
    startActivity(Intent(this, WelcomeActivity::class.java))
    finish()
}
