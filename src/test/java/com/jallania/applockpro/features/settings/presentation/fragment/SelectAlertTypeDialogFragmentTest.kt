package com.jallania.applockpro.features.settings.presentation.fragment

import android.content.Intent
import android.os.Looper
import android.widget.RadioButton
import androidx.core.os.bundleOf
import appsettings.AlertTypeHolder
import com.jallania.applockpro.R
import com.jallania.applockpro.StartProgram
import com.jallania.applockpro.features.overlay.presentation.ui.activity.SecretAnswerActivity
import com.jallania.applockpro.features.settings.data.model.AlertType
import com.jallania.applockpro.features.settings.data.model.AlertTypeModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The wrong-attempt alert's type picker, opened with the current type as the graph's argument. */
@RunWith(StartProgram.Host::class)
class SelectAlertTypeDialogFragmentTest {

    @Test
    fun theTappedTypeIsHandedBackOnConfirm() {
        val host = Robolectric.buildActivity(SecretAnswerActivity::class.java, Intent().putExtra("packageName", "x")).setup().get()
        val current = AlertTypeModel(R.id.radio_sound, "Sound", AlertType.REACTION_TYPE_SOUND, true)
        val dialog = SelectAlertTypeDialogFragment().apply { arguments = bundleOf("selectAlertTypeModel" to current) }
        dialog.show(host.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
        dialog.requireView().findViewById<RadioButton>(R.id.radio_voice).performClick()
        dialog.requireView().findViewById<android.view.View>(R.id.confirm_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AlertType.REACTION_TYPE_VOICE, AlertTypeHolder.selectedAlertType.value?.enum)
        assertFalse(dialog.isAdded)
    }
}
