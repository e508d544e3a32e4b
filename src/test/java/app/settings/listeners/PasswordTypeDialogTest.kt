package app.settings.listeners

import android.app.Activity
import android.app.Application
import android.widget.RadioButton
import appsettings.PasswordTypeList
import com.jallania.applockpro.R
import com.jallania.applockpro.features.settings.data.model.PasswordTypeModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The passcode-type picker the set-lock screens open with the current type's id. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PasswordTypeDialogTest {
    private val types = PasswordTypeList()
    private val chosen = mutableListOf<PasswordTypeModel>()
    private val dialog = PasswordTypeDialog(
        Robolectric.buildActivity(Activity::class.java).setup().get(), types.pin6DigitModel.id
    ) { chosen += it }.apply { show() }

    @Test
    fun theTickedTypeIsReportedOnConfirmAndTheDialogCloses() {
        // Each type and the two buttons say what they are.
        assertEquals(listOf("Knock code", "Pattern", "4-digit PIN", "6-digit PIN", "Confirm", "Cancel"),
            listOf(R.id.om_type_knock, R.id.om_type_pattern, R.id.pin_4_digit, R.id.pin_6_digit, R.id.confirm_button, R.id.cancel_button)
                .map { dialog.findViewById<android.widget.TextView>(it).text.toString() })
        dialog.findViewById<RadioButton>(R.id.pin_4_digit).performClick()
        dialog.binding.confirmButton.performClick()
        assertEquals(listOf(types.pin4DigitModel), chosen)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun confirmingWithoutAChangeKeepsTheCurrentType() {
        dialog.binding.confirmButton.performClick()
        assertEquals(listOf(types.pin6DigitModel), chosen)
    }

    @Test
    fun cancelReportsNoTypeAndCloses() {
        dialog.findViewById<RadioButton>(R.id.om_type_knock).performClick()
        dialog.binding.cancelButton.performClick()
        assertEquals(emptyList<PasswordTypeModel>(), chosen)
        assertFalse(dialog.isShowing)
    }
}
