package com.jallania.applockpro.features.apps

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import com.jallania.applockpro.R
import com.jallania.applockpro.features.apps.data.model.LockedApps
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The home list's jobs: list, lock, unlock (switching tabs), search. */
class HomeAppListTest : HomeListHarness() {
    @Test
    fun installedAppsAreListedUnlockedByName() {
        openHome()
        assertEquals(listOf("Bank", "Mail"), listed())
        node(app.getString(R.string.app_usage_stats)) // the recent-apps entry is listed too
    }

    @Test
    fun lockingAnAppStoresItAndMovesItToTheLockedTab() {
        openHome()
        tapSwitchOf("Mail")
        assertEquals(listOf("com.example.mail"), locked())
        assertEquals(listOf("Bank"), listed())
        tap("Locked")
        assertEquals(listOf("Mail"), listed())
    }

    @Test
    fun unlockingAnAppRemovesItFromTheStore() {
        runBlocking { dao.insertLockedApp(LockedApps("com.example.bank")) }
        openHome()
        tap("Locked")
        tapSwitchOf("Bank")
        assertEquals(emptyList<String>(), locked())
        assertEquals(emptyList<String>(), listed())
    }

    @Test
    fun searchFiltersByNameIgnoringCase() {
        openHome()
        val field = nodes().first { SemanticsActions.SetText in it.config }
        field.config[SemanticsActions.SetText].action!!(AnnotatedString("MA"))
        settle()
        assertEquals(listOf("Mail"), listed())
    }
}
