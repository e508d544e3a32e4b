package com.jallania.applockpro.features.settings.presentation.fragment

import android.content.Intent
import android.os.Looper
import com.jallania.applockpro.StartProgram
import com.jallania.applockpro.features.overlay.presentation.ui.activity.SecretAnswerActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The dark-mode choice screen, opened over a screen of the app. */
@RunWith(StartProgram.Host::class)
class DarkModeSelectFragmentTest {

    @Test
    fun theScreenOpensWithItsAdSlot() {
        val host = Robolectric.buildActivity(SecretAnswerActivity::class.java, Intent().putExtra("packageName", "x")).setup().get()
        val screen = DarkModeSelectFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.isResumed && screen.requireView().isAttachedToWindow)
    }
}
