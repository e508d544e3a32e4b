package com.jallania.applockpro.features.apps

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.lifecycle.ViewModelProvider
import app.applock.apps.AppsViewModel
import com.jallania.applockpro.features.apps.data.model.LockedApps
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Which apps the smart lock picks, and the confirmation system apps need before unlocking. */
class HomeAppRulesTest : HomeListHarness() {
    @Test
    fun smartLockLocksOnlyTheRecommendedInstalledApps() {
        for ((name, category) in listOf("com.example.chat" to ApplicationInfo.CATEGORY_SOCIAL, "com.example.game" to ApplicationInfo.CATEGORY_GAME))
            shadowOf(app.packageManager).installPackage(PackageInfo().apply {
                packageName = name
                applicationInfo = ApplicationInfo().apply { packageName = name; this.category = category }
            })
        openHome()
        // The setup dialog's SMART mode asks the activity's view model for the icons of what it locks.
        val icons = runBlocking { ViewModelProvider(activity)[AppsViewModel::class.java].loadAppIcons() }
        settle()
        assertEquals(listOf("com.example.chat"), locked())
        assertEquals(1, icons.size)
    }

    @Test
    fun unlockingASystemAppAsksFirst() {
        install("com.android.settings", "Settings")
        runBlocking { dao.insertLockedApp(LockedApps("com.android.settings")) }
        openHome()
        tap("Locked")
        tapSwitchOf("Settings")
        assertEquals(listOf("com.android.settings"), locked())
        tap("Yes")
        assertEquals(emptyList<String>(), locked())
    }
}
