package com.jallania.applockpro.features.settings.presentation.fragment

import android.content.Intent
import android.os.Looper
import android.widget.FrameLayout
import android.widget.RadioButton
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.test.core.app.ApplicationProvider
import app.settings.listeners.PasswordTypeDialog
import com.jallania.applockpro.App
import com.jallania.applockpro.R
import com.jallania.applockpro.StartProgram
import com.jallania.applockpro.features.main.presentation.activity.MainActivity
import com.jallania.applockpro.features.settings.data.model.StateSettingsModel.SettingsEnum
import com.jallania.applockpro.features.overlay.presentation.ui.activity.SecretAnswerActivity
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Changing the lock from the settings (the navigation's setLockFragment, no arguments). */
@RunWith(StartProgram.Host::class)
class SetLockFragmentTest {
    private val app = ApplicationProvider.getApplicationContext<App>()
    private val host = Robolectric.buildActivity(SecretAnswerActivity::class.java, Intent().putExtra("packageName", "x")).setup().get()
    private var backs = 0
    // The settings' navigation host, standing for MainActivity's: counts the screen's steps back.
    private val nav = object : NavController(host) { override fun popBackStack() = true.also { backs++ } }

    // The start's background load of the stored settings (SettingsDataManager.loadCache, on the
    // manager's IO scope) replaces cached values with stored ones; it ends before the test sets its own.
    private fun storedSettingsLoaded() {
        val io = app.settingsDataManager.javaClass.getDeclaredField("ioScope").apply { isAccessible = true }.get(app.settingsDataManager) as CoroutineScope
        repeat(200) { if (io.coroutineContext.job.children.any { it.isActive }) Thread.sleep(50) }
    }

    private fun screen(storedType: String): SetLockFragment {
        storedSettingsLoaded()
        app.settingsDataManager.passwordValueAfterRemoveEncrypt = "1111"
        app.settingsDataManager.passwordType = storedType
        val fragment = SetLockFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        Navigation.setViewNavController(fragment.requireView(), nav)
        idle()
        return fragment
    }

    private fun idle() = repeat(5) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

    private fun enter(screen: SetLockFragment, pin: String) {
        StartProgram.typePin(host, pin)
        idle()
        screen.binding.actionText.performClick()
        idle()
    }

    @Test
    fun aPinEnteredTwiceIsSavedAsTheNewLock() {
        val screen = screen("TYPE_PIN_4_DIGIT")
        enter(screen, "5678")
        enter(screen, "5678")
        assertEquals("5678", app.settingsDataManager.passwordValueAfterRemoveEncrypt)
        assertEquals("TYPE_PIN_4_DIGIT", app.settingsDataManager.passwordType)
        // The screen goes back to the settings; the main screen stays open.
        assertEquals(listOf(false, 1), listOf(host.isFinishing, backs))
    }

    @Test
    fun theCloseButtonGoesBackAndLeavesTheHostOpen() {
        screen("TYPE_PIN_4_DIGIT").binding.btnClose.performClick()
        assertEquals(listOf(false, 1), listOf(host.isFinishing, backs))
    }

    @Test
    fun aKnockCodeKnockedTwiceIsSavedAsTheLockScreenComparesIt() {
        val screen = screen("TYPE_KNOCK")
        val grid = screen.knockBinding!!.knockCodeView.apply { layout(0, 0, 400, 400) }
        idle()
        // Five knocks: the confirmation is compared on the button, not at its fourth knock.
        repeat(2) {
            listOf(0, 3, 1, 2, 3).forEach { (grid.getChildAt(0) as FrameLayout).getChildAt(it).performClick() }
            screen.binding.actionText.performClick()
        }
        // The save writes on an IO thread (and the start's background load of the stored settings
        // may replace the "1111" before it). LockScreenUnlockTest: the lock screen opens for the
        // stored code knocked in its order.
        repeat(50) { if (app.settingsDataManager.passwordValueAfterRemoveEncrypt != "03123") Thread.sleep(100) }
        assertEquals("03123", app.settingsDataManager.passwordValueAfterRemoveEncrypt)
    }

    @Test
    fun aConfirmationThatDiffersSavesNothing() {
        val screen = screen("TYPE_PIN_4_DIGIT")
        enter(screen, "5678")
        // No idling after the refused entry: its endless shake would keep the looper busy.
        StartProgram.typePin(host, "5679")
        screen.binding.actionText.performClick()
        assertEquals("1111", app.settingsDataManager.passwordValueAfterRemoveEncrypt)
    }

    private lateinit var main: MainActivity

    /** Settings > Change lock on the main screen. */
    private fun changeLock(): SetLockFragment {
        storedSettingsLoaded()
        app.settingsDataManager.passwordValueAfterRemoveEncrypt = "1111"
        app.settingsDataManager.passwordType = "TYPE_PIN_4_DIGIT"
        StartProgram.giveDisksRoom()
        main = Robolectric.buildActivity(MainActivity::class.java).create().start().resume().visible().get()
        idle()
        return StartProgram.openSettingsRow(main, SettingsEnum.CHANGE_LOCK) as SetLockFragment
    }

    @Test
    fun afterAConfirmationThatDiffersTheScreenReadsAsAFirstEntryWithTheMismatchLineAndTheNextTwoEntriesAreSaved() {
        val screen = changeLock()
        val reads = { with(screen.binding) { listOf(actionText, tvTitle, tvSubTitle).map { it.text.toString() } } }
        val firstEntry = reads()
        // "Passcodes didn't match" shows after a mismatch only.
        assertFalse(screen.binding.tvError.isShown)
        fun enter(pin: String) {
            pin.forEach { StartProgram.typePin(main, "$it") } // key by key: a refused entry's shake repeats without end
            screen.binding.actionText.performClick()
        }
        enter("5678")
        enter("5679")
        assertEquals(firstEntry, reads())
        assertTrue(screen.binding.tvError.isShown)
        enter("2580")
        enter("2580")
        repeat(50) { if (app.settingsDataManager.passwordValueAfterRemoveEncrypt != "2580") Thread.sleep(100) }
        assertEquals("2580", app.settingsDataManager.passwordValueAfterRemoveEncrypt)
    }

    @Test
    fun theTypesNameOpensThePickerThatSwitchesTheSetupToThePattern() {
        val screen = changeLock()
        StartProgram.touch(screen.binding.tvSelectedPasswordType)
        idle()
        val dialog = ShadowDialog.getLatestDialog() as PasswordTypeDialog
        dialog.findViewById<RadioButton>(R.id.om_type_pattern).performClick()
        dialog.binding.confirmButton.performClick()
        idle()
        assertEquals(screen.passwordTypeProvider.patternModel.name, screen.binding.tvSelectedPasswordType.text.toString())
        assertTrue(screen.patternBinding!!.root.parent === screen.binding.flSetup)
    }
}
