/*
 * Shows a progress dialog for a vault job that the user cannot dismiss, fed by a VaultViewModel
 * shared across the activity. onCreateView inflates the layout, checks that each required child is
 * there and builds the binding. onViewCreated then sets up the window, picks one of three LiveData
 * streams by dialogType and writes the first label. A dialog restored from saved state closes
 * before any of that setup runs. progressCount and totalProgress are public mutable counters that
 * start at zero.
 */
package com.sytavex.evraria.core.presentation.fragment

import app.media2.VaultViewModel
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.sytavex.evraria.databinding.DialogProgressBinding
import dagger.hilt.android.AndroidEntryPoint
import evraria.ui.ProgressType
import evraria.ui.ProgressUpdater
import ui.export.ExportHelper
import javax.inject.Inject
import app.albumdetail.FunctionObserver
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import androidx.viewbinding.ViewBindings

/**
 * dialogType has a default, so the system can re-create the dialog (rotation, process restore); a
 * re-created dialog has no host holding it to close it and closes itself.
 */
@AndroidEntryPoint
class ProgressDialogFragment(val dialogType: ProgressType = ProgressType.DELETE) : Hilt_ProgressDialogFragment() {

    /**
     * Null until onCreateView builds it; onViewCreated dereferences it with !!, so it relies on
     * onCreateView having returned normally.
     */
    var binding: DialogProgressBinding? = null
    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var albumDetailViewModel: VaultViewModel
    /**
     * Read once when the first label is built, so a fresh dialog shows a count of 0.
     */
    var progressCount = 0
    var totalProgress = 0

    @Inject
    lateinit var analyticsFacade: AnalyticsFacade

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout and make sure every required child view is present
        val view = inflater.inflate(2131558788, container, false)
        var missingId = 2131362822
        if (ViewBindings.findChildViewById(view, missingId) as ImageView? != null) {
            missingId = 2131363684
            val progressBar = ViewBindings.findChildViewById(view, missingId) as ProgressBar?
            if (progressBar != null) {
                missingId = 2131364126
                if (ViewBindings.findChildViewById(view, missingId) as TextView? != null) {
                    missingId = 2131364173
                    val tvProgress = ViewBindings.findChildViewById(view, missingId) as TextView?
                    if (tvProgress != null) {
                        // The cast throws ClassCastException if the layout's root is not a
                        // LinearLayout.
                        val root = view as LinearLayout
                        binding = DialogProgressBinding(root, progressBar, tvProgress)
                        return root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returning here skips analytics, the observer and the label, so a restored instance
        // subscribes to nothing.
        if (savedInstanceState != null) {
            dismiss()
            return
        }
        analyticsFacade.visitScreen("Vault Progress Screen")

        // With both flags off, neither the back key nor an outside touch closes the dialog; only a
        // dismiss call from code does.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        dialog?.window?.let {
            it.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog?.window?.setBackgroundDrawableResource(2131231587)
        }

        ExportHelper.configureDialog(this)

        // Scoped to the activity, so this dialog shares the VaultViewModel instance with
        // other callers that request it from the same activity.
        albumDetailViewModel = ViewModelProvider(requireActivity())[VaultViewModel::class.java]

        // Each type listens to the LiveData its job posts to (ClearImagesStart: progressState,
        // ImportMediaStart: deleteResult). Using viewLifecycleOwner stops delivery once the
        // dialog's view is destroyed.
        when (dialogType) {
            ProgressType.DELETE -> albumDetailViewModel.progressState.observe(
                viewLifecycleOwner,
                FunctionObserver(15, ProgressUpdater(this, 0)),
            )

            ProgressType.EXPORT -> albumDetailViewModel.exportProgress.observe(
                viewLifecycleOwner,
                FunctionObserver(15, ProgressUpdater(this, 1)),
            )

            ProgressType.IMPORT -> albumDetailViewModel.deleteResult.observe(
                viewLifecycleOwner,
                FunctionObserver(15, ProgressUpdater(this, 2)),
            )
        }

        // Non-null here because onCreateView assigns it before returning the root.
        val currentBinding = binding!!
        // The label is a type-specific title, a space, then the count string formatted with
        // progressCount; with a count of 0 it reads "<title> <count text for 0>".
        val text = when (dialogType) {
            ProgressType.DELETE ->
                "${requireContext().getString(2132017999)} ${requireContext().getString(2132019306, progressCount.toString())}"

            ProgressType.EXPORT ->
                "${requireContext().getString(2132017863)} ${requireContext().getString(2132019306, progressCount.toString())}"

            ProgressType.IMPORT ->
                "${getString(2132017723)} ${requireContext().getString(2132019306, progressCount.toString())}"
        }
        currentBinding.tvProgress.text = text
    }
}
