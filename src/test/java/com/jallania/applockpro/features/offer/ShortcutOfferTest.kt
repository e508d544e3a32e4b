package com.jallania.applockpro.features.offer

import android.content.pm.ShortcutManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.jallania.applockpro.App
import com.jallania.applockpro.StartProgram
import com.jallania.applockpro.features.offer.activity.ShortCutOfferActivity
import com.jallania.applockpro.features.splash.presentation.ui.SplashActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The home-screen offer shortcut that the splash's start-up settings publish for a non-premium user. */
@RunWith(StartProgram.Host::class)
class ShortcutOfferTest {
    private val app = ApplicationProvider.getApplicationContext<App>()

    @Test
    fun theSplashPublishesTheOfferShortcutWhoseTapOpensTheOffer() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val shortcuts = app.getSystemService(ShortcutManager::class.java)
        var shortcut = shortcuts.dynamicShortcuts.firstOrNull { it.id == "shortcut-id" }
        repeat(40) {
            if (shortcut == null) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
                Thread.sleep(100)
                shortcut = shortcuts.dynamicShortcuts.firstOrNull { it.id == "shortcut-id" }
            }
        }
        val intent = shortcut!!.intent!!
        assertEquals(ShortCutOfferActivity::class.java.name, intent.component!!.className)
        // The launcher starts the shortcut's intent.
        val offer = Robolectric.buildActivity(ShortCutOfferActivity::class.java, intent).setup().get()
        assertFalse(offer.isFinishing)
    }
}
