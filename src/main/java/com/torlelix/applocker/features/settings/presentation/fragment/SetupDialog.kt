/*
 * Shows a setup dialog whose single layout is reconfigured into a recovery, smart or
 * special-config mode, chosen by the tag the dialog was shown with. onCreate reads that tag, gets
 * the activity-scoped SetupViewModel and, in every mode except special config, casts the host
 * activity to Callback, so that host must implement it. onCreateView builds the binding by hand
 * and then shows, hides or relabels views for the chosen mode. In smart mode a coroutine on the
 * dialog's own IO scope is launched with the dialog itself, and onDestroyView cancels that work.
 * Both buttons send clicks to DialogClickListener, with 1 for the positive button and 0 for the
 * negative one.
 */
package com.torlelix.applocker.features.settings.presentation.fragment

import databinding.SetupDialogBinding

import viewmodel.SetupViewModel

import callbacks.Callback

import adapters.SetupAdapter

import transitions.ViewTransitions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import android.widget.ViewSwitcher

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import listeners.DialogClickListener
import listeners.SetupCoroutine

import com.torlelix.applocker.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.radiobutton.MaterialRadioButton

import extensions.hide
import extensions.show

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class SetupDialog : DialogFragment() {

    lateinit var binding: SetupDialogBinding
    var dialogTag: String? = null
    lateinit var callback: Callback

    /**
     * The SupervisorJob keeps one failing child from cancelling its siblings or the scope itself,
     * and Dispatchers.IO runs launched blocks off the main thread.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    lateinit var viewModel: SetupViewModel
    /**
     * The adapter is a field, so it lives as long as this fragment instance rather than its view,
     * and it starts with an empty list.
     */
    val adapter = SetupAdapter().apply {
        items = arrayListOf()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ViewModel is keyed to the activity, so the host activity and its other fragments get
        // the same instance.
        viewModel = ViewModelProvider(requireActivity())[SetupViewModel::class.java]

        dialogTag = tag
        // In special-config mode callback is never assigned, and reading it there would throw
        // UninitializedPropertyAccessException.
        if (dialogTag != "SPECIAL_CONFIG")
            callback = requireActivity() as Callback
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The layout is inflated with no parent and without attaching, so the container argument
        // is not used.
        val root = layoutInflater.inflate(2131558515, null, false)

        // Finds a required child view, failing the way a generated view binding does
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(id)
                )

        val divider = requireChild<View>(R.id.divider)
        val iconImage = requireChild<ShapeableImageView>(2131362633)
        val secretAnswer1 = requireChild<MaterialRadioButton>(R.id.secret_1)
        val secretAnswer2 = requireChild<MaterialRadioButton>(R.id.secret_2)
        val secretAnswer3 = requireChild<MaterialRadioButton>(R.id.secret_3)
        val secretAnswer4 = requireChild<MaterialRadioButton>(R.id.secret_4)
        val recyclerView = requireChild<RecyclerView>(R.id.recycler_smart)
        val secretRadioGroup = requireChild<RadioGroup>(R.id.secret_radioGroup)
        val setupIcon = requireChild<ImageView>(R.id.setup_icon)
        val setupInput = requireChild<EditText>(R.id.setup_input)
        val setupNegative = requireChild<MaterialButton>(R.id.setup_negative)
        val setupPositive = requireChild<MaterialButton>(R.id.setup_positive)
        val setupTitle = requireChild<TextView>(R.id.setup_title)
        val setupDescription = requireChild<TextView>(R.id.setup_description)
        val specialFooterTxt = requireChild<TextView>(R.id.special_footer)
        val switcherIcon = requireChild<ViewSwitcher>(R.id.switcher_icon)


        // The cast throws ClassCastException if the layout's root is not a ScrollView.
        binding = SetupDialogBinding(
            root as ScrollView,
            divider,
            iconImage,
            secretAnswer1,
            secretAnswer2,
            secretAnswer3,
            secretAnswer4,
            recyclerView,
            secretRadioGroup,
            setupIcon,
            setupInput,
            setupNegative,
            setupPositive,
            setupTitle,
            setupDescription,
            specialFooterTxt,
            switcherIcon
        )
        // The dialog starts non-cancelable, and only the recovery branch turns cancelling back on.
        setCancelable(false)
        // Any other tag, null included, matches no branch, so the layout stays as inflated and
        // non-cancelable.
        when (dialogTag) {
            "RECOVERY" -> {
                setCancelable(true)
                binding.setupInput.show()
                binding.divider.show()
                binding.secretRadioGroup.show()
                binding.setupNegative.show()
                // INVISIBLE, unlike GONE, keeps the switcher in layout, and the new params shrink
                // it to a full-width strip one pixel high.
                binding.switcherIcon.visibility = View.INVISIBLE
                binding.switcherIcon.layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    1
                )
            }
            "SMART" -> {
                binding.setupInput.hide()
                binding.divider.hide()
                binding.secretRadioGroup.hide()
                binding.setupNegative.hide()
                ViewTransitions.swap(binding.switcherIcon, binding.recyclerSmart)
                // The adapter is attached before the coroutine is launched with this dialog.
                binding.recyclerSmart.adapter = this.adapter
                scope.launch(block = SetupCoroutine(this, null))
                // The !! throws a NullPointerException if the drawable cannot be loaded.
                binding.setupIcon.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        2131231528,
                        null
                    )!!
                )
                binding.setupTitle.text =
                    requireContext().getString(2132018334)
                binding.setupDescription.text =
                    requireContext().getString(2132018335)
                binding.setupPositive.text =
                    requireContext().getString(2132018101)
            }
            "SPECIAL_CONFIG" -> {
                binding.setupInput.hide()
                binding.divider.hide()
                binding.secretRadioGroup.hide()
                binding.specialFooter.show()
                binding.setupIcon.show()
                binding.setupIcon.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        2131231523,
                        null
                    )!!
                )
                binding.setupTitle.text =
                    requireContext().getString(2132018345)
                binding.setupDescription.text =
                    requireContext().getString(2132018346)
                binding.setupPositive.text =
                    requireContext().getString(2132017837)
                // Turning off all caps shows the label as written instead of upper-casing it.
                binding.setupPositive.setAllCaps(false)

            }
        }
        // Both buttons share one listener class, told apart only by the integer: 1 here, 0 for the
        // negative button.
        binding.setupPositive.setOnClickListener(DialogClickListener(this, 1))
        binding.setupNegative.setOnClickListener(DialogClickListener(this, 0))
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The layout is set in onStart, when the dialog's window exists, and makes the dialog full
        // width and only as tall as its content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onDestroyView() {
        // cancelChildren stops running work but leaves the scope active, so a recreated view can
        // launch in it again.
        scope.coroutineContext.cancelChildren()
        super.onDestroyView()
    }

    /**
     * Every instance of this dialog uses one fixed theme resource.
     */
    override fun getTheme(): Int {
        return 2132083078
    }


}
