/*
 * Builds a styled alert dialog through chained setters, each writing straight to the inflated
 * layout and returning the dialog itself. The binding is inflated at construction, so setters may
 * be called before show. The view is attached only in onCreate on first show, which also gives the
 * cancel button a plain dismiss when no cancel action was set. The OK button runs its action
 * without dismissing, so that action must dismiss the dialog if it should close; cancel dismisses
 * first and then runs its action.
 */
package com.torlelix.applocker.presentation.custom.alertdialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.torlelix.applocker.R
import com.torlelix.applocker.databinding.LayoutCustomAlertDialogBinding
import extensions.disable

class CustomAlertDialog(context: Context) : AlertDialog(context, R.style.CustomDialog) {
    private var _title = "Title"
    private var _description = "Description"
    private var _cancelText: String = context.getString(R.string.cancel)
    private var _okText: String = context.getString(R.string.okay)

    private var binding: LayoutCustomAlertDialogBinding

    private lateinit var _okAction: (CustomAlertDialog) -> Unit
    private lateinit var _cancelAction: (CustomAlertDialog) -> Unit

    init {
        binding = LayoutCustomAlertDialogBinding.inflate(this.layoutInflater)
    }

    /**
     * Replaces any listener set in onCreate, so it also takes effect after the dialog has been
     * shown.
     */
    fun cancelAction(func: (CustomAlertDialog) -> Unit): CustomAlertDialog {
        _cancelAction = func
        binding.btCancel.setOnClickListener {
            dismiss()
            _cancelAction(this)
        }
        return this
    }

    fun cancelText(cancelText: String): CustomAlertDialog {
        _cancelText = cancelText
        binding.btCancel.text = cancelText
        return this
    }

    fun description(description: String): CustomAlertDialog {
        _description = description
        binding.tvDescription.text = description
        return this
    }

    fun disableButtons(): CustomAlertDialog {
        binding.btCancel.disable()
        binding.btOk.disable()
        return this
    }

    fun okAction(func: (CustomAlertDialog) -> Unit): CustomAlertDialog {
        _okAction = func
        binding.btOk.setOnClickListener { _okAction(this) }
        return this
    }

    fun okText(okText: String): CustomAlertDialog {
        _okText = okText
        binding.btOk.text = okText
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // A transparent window background means only the layout's own background is drawn.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Runs on first show; when no cancelAction has been set, cancel only dismisses.
        if (!::_cancelAction.isInitialized) {
            binding.btCancel.setOnClickListener { this.dismiss() }
        }
    }

    fun title(title: String): CustomAlertDialog {
        binding.tvTitle.text = title
        _title = title
        return this
    }
}
