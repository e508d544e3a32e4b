/*
 * A dialog that lets the user pick a password type with radio buttons. onCreate inflates the
 * layout and confirms that every required view exists. It then builds the binding, pre-checks
 * selectedId and wires the cancel and confirm buttons to PasswordTypeClickListener. That listener
 * reads types, onSelected and binding back from this dialog.
 */
package app.settings.listeners

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import appsettings.PasswordTypeList
import bindings.AllowNotificationDialogBinding
import com.google.android.material.button.MaterialButton
import com.jallania.applockpro.R
import com.jallania.applockpro.features.settings.data.model.PasswordTypeModel
import androidx.viewbinding.ViewBindings

/**
 * onSelected may be null, in which case confirming only closes the dialog.
 */
class PasswordTypeDialog(
    context: Context,
    val selectedId: Int,
    val onSelected: ((PasswordTypeModel) -> Unit)?
) : Dialog(context, R.style.Theme_Material3_NoActionBar_OMDialog) {

    /**
     * Assigned only in onCreate after every view is found, so reading it earlier throws.
     */
    lateinit var binding: AllowNotificationDialogBinding

    /**
     * Holds the models that the confirm listener chooses from.
     */
    val types = PasswordTypeList()

    override fun onCreate(savedInstanceState: Bundle?) {
        val view = layoutInflater.inflate(2131558891, null, false)
        // Views are looked up one by one; the first missing id is reported
        var missingId = 2131362156
        val cancelButton = ViewBindings.findChildViewById(view, 2131362156) as MaterialButton?
        if (cancelButton != null) {
            missingId = 2131362186
            val confirmButton = ViewBindings.findChildViewById(view, 2131362186) as MaterialButton?
            if (confirmButton != null) {
                missingId = R.id.om_type_knock
                // The four radio buttons are only checked for presence and are not kept in the
                // binding. The listener later reaches them by id through the group's checked id.
                if ((ViewBindings.findChildViewById(view, R.id.om_type_knock) as RadioButton?) != null) {
                    missingId = R.id.om_type_pattern
                    if ((ViewBindings.findChildViewById(view, R.id.om_type_pattern) as RadioButton?) != null) {
                        missingId = R.id.pin_4_digit
                        if ((ViewBindings.findChildViewById(view, R.id.pin_4_digit) as RadioButton?) != null) {
                            missingId = R.id.pin_6_digit
                            if ((ViewBindings.findChildViewById(view, R.id.pin_6_digit) as RadioButton?) != null) {
                                missingId = 2131363715
                                val radioGroup = ViewBindings.findChildViewById(view, 2131363715) as RadioGroup?
                                if (radioGroup != null) {
                                    val root = view as ConstraintLayout
                                    val newBinding = AllowNotificationDialogBinding(
                                        root,
                                        cancelButton,
                                        confirmButton,
                                        radioGroup
                                    )
                                    setContentView(root)
                                    binding = newBinding
                                    cancelButton.setOnClickListener(PasswordTypeClickListener(this, 0))
                                    (binding.radioGroup as RadioGroup).check(selectedId)
                                    (binding.confirmButton as MaterialButton).setOnClickListener(
                                        PasswordTypeClickListener(this, 1)
                                    )
                                    // Returning here skips the throw below, which is reached only
                                    // after a failed lookup.
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the missing id into its resource name for the error message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
