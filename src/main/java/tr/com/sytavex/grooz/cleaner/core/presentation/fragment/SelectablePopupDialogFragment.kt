/*
 * A dialog that lists option buttons under a title and a description showing the duplicate-file
 * delete limit from a feature flag. The caller first calls createSelectableDialog and sets
 * doneListener, then shows the dialog. Tapping an option hides the content, shows a sorting gif
 * and passes the label to the listener. The caller then calls disableProgress to close the dialog.
 * The setup values live in plain fields rather than in fragment arguments, so an instance the
 * system recreates has no options and dismisses itself in onViewCreated.
 */
package tr.com.sytavex.grooz.cleaner.core.presentation.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import timber.log.Timber
import tr.com.sytavex.common.R as AppResources
import tr.com.sytavex.common.applock_common.harness.data.HarnessFeatureFlags
import tr.com.sytavex.common.applock_common.harness.model.HarnessDefaults
import tr.com.sytavex.common.extension.gone
import tr.com.sytavex.common.extension.visible
import tr.com.sytavex.grooz.cleaner.R
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.ExtFilter
import tr.com.sytavex.grooz.cleaner.core.presentation.custom_view.SelectablePopupButtonView
import tr.com.sytavex.grooz.cleaner.databinding.LayoutSelectablePopupDialogFragmentBinding

/**
 * The listener gets a one-element sequence holding the label of the tapped option.
 */
class SelectablePopupDialogFragment(
    var doneListener: ((Sequence<String>) -> Unit)? = null,
) : DialogFragment() {

    private lateinit var binding: LayoutSelectablePopupDialogFragmentBinding
    /**
     * This field and the three set beside it are filled only by createSelectableDialog.
     */
    private var options: List<String>? = null
    private var isSelectable: Boolean? = null
    private var popupTitle: String? = null
    private val TAG: String = "SelectablePopupDialogFr"

    /**
     * Read once when the fragment is constructed; here it only feeds the description text.
     */
    var monetizationSize =
        HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_CLEANER_MONETIZATION).duplicate_files_delete_limit
    private var checkedList: List<String>? = null

    /**
     * Must run before the view is created, because onViewCreated reads these fields. With the
     * defaults, four options are shown and none is checked.
     */
    fun createSelectableDialog(
        isSelectable: Boolean? = false,
        popupTitle: String? = "File",
        options: List<String>? = listOf("Photos", "All", "Files", "Videos"),
        checkedList: List<String>? = emptyList(),
    ): SelectablePopupDialogFragment {
        this.isSelectable = isSelectable
        this.popupTitle = popupTitle
        this.options = options
        this.checkedList = checkedList
        return this
    }

    override fun getTheme(): Int {
        return AppResources.style.RoundedCornersDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = LayoutSelectablePopupDialogFragmentBinding.inflate(layoutInflater)
        isCancelable = true
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Set the background to transparent
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Runs in onStart, after the dialog window exists, so the window spans the full width and
        // wraps its content height.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (options == null) {
            // Recreated by the system without createSelectableDialog; there is nothing to show.
            dismiss()
            return
        }
        binding.txtTitle.text = popupTitle
        // With a limit of 10, the string resource receives "10" as its format argument.
        binding.tvDescription.text = requireContext().getString(
            R.string.cleaner_clean_dialog_new_description,
            monetizationSize.toString()
        )

        // Each option becomes a button that starts checked when its exact label appears in
        // checkedList.
        options!!.map {
            SelectablePopupButtonView(
                requireContext(),
                it,
                isSelectable = isSelectable!!,
                checked = checkedList!!.contains(it)
            ).apply {
                setOnCustomClickListener { onDoneSelection(it) }
            }
        }.forEach {
            binding.layoutOptions.addView(it)
        }
    }

    /**
     * Puts the dialog into a progress state and notifies the listener; the dialog stays open until
     * disableProgress is called.
     */
    fun onDoneSelection(it: String) {
        it.equals(getString(ExtFilter.ALL.displayNameResId))
        val logger = Timber.Forest
        logger.tag("PopUp")
        logger.d("Fragment $it")
        binding.gifSorting.visible()
        binding.layoutOptions.gone()
        binding.imgDialogIcon.gone()
        binding.txtTitle.gone()
        binding.tvDescription.gone()
        doneListener!!.invoke(sequenceOf(it))
    }

    fun doneListener(callback: (Sequence<String>) -> Unit): SelectablePopupDialogFragment {
        this.doneListener = callback
        return this
    }

    /**
     * Needs the view to have been created, because binding is lateinit.
     */
    fun disableProgress() {
        binding.gifSorting.visibility = View.GONE
        this.dismiss()
    }


}
