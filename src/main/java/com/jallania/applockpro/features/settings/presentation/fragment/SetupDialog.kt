/*
 * Shows a non-cancelable setup dialog whose content depends on the fragment tag it was shown with:
 * RECOVERY, SMART, SPY_CAMERA or SPECIAL_CONFIG. onCreate fetches the activity-scoped
 * AppsViewModel, copies the tag and requires the hosting activity to implement SetupCallback.
 * onCreateView then reads that tag to show, hide and fill views of a single binding, and the
 * SPY_CAMERA branch reads the intruder selected in the shared view model. Button listeners are
 * attached for every tag and removed again in onDestroyView before the binding is released.
 */
package com.jallania.applockpro.features.settings.presentation.fragment

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.jallania.applockpro.R
import java.io.File
import app.applock.apps.AppsViewModel
import app.ui.utils.getAppLabel
import app.ads.feed.ClickDispatcher
import app.dranenia.ClickHandler
import app.settings.listeners.loadApps
import data.SetupDialogBinding
import extensions.hide
import extensions.invisible
import extensions.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.soundlist.PreviewListAdapter
import jp.wasabeef.glide.transformations.BlurTransformation
import permission.PermissionListener as SetupCallback
import tr.com.sytavex.common.analytics.firebase.Analytics
import tr.com.sytavex.common.extension.replaceColorIfDark

class SetupDialog : DialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, and every binding!! access in this
     * class relies on that window.
     */
    var binding: SetupDialogBinding? = null
    lateinit var callback: SetupCallback
    /**
     * Copy of the fragment tag taken in onCreate that selects the branch in onCreateView; a tag
     * matching none of the four values leaves the layout as inflated.
     */
    private var tag: String? = null
    /**
     * Scoped to the activity, so it is the instance shared with other screens of that activity;
     * the spy camera branch reads its selectedIntruder.
     */
    lateinit var appsViewModel: AppsViewModel
    val adapter = PreviewListAdapter(0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appsViewModel = ViewModelProvider(requireActivity())[AppsViewModel::class]
        tag = getTag()

        Analytics.instance().modalEnter(requireContext(), "settings", "setup_dialog")

        // Fails at creation, so callback is always initialised once the fragment gets past
        // onCreate.
        if (requireActivity() is SetupCallback) {
            callback = requireActivity() as SetupCallback
        } else {
            throw IllegalStateException("Activity must implement Callback interface")
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SetupDialogBinding.inflate(inflater, container, false)
        // Default for every tag; only the RECOVERY branch turns it back on.
        isCancelable = false

        val tag = tag
        val view = binding!!

        if (tag == "RECOVERY") {
            isCancelable = true
            view.editText.hide()
            view.divider.hide()
            view.radioGroup.hide()
            view.skipButton.hide()
            view.switcher.invisible()
            // An invisible view still keeps its slot, so the switcher also gets fresh layout
            // params of full width and 1 pixel height to leave almost no gap.
            view.switcher.layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
        } else if (tag == "SMART") {
            with(view) {
                editText.show()
                divider.show()
                radioGroup.show()
                skipButton.show()
                with(recyclerView) {
                    // Bring the app list page of the switcher to front
                    if (switcher.nextView == this) {
                        switcher.showNext()
                    }
                    // The label is needed because inside with(recyclerView) a bare adapter refers
                    // to the RecyclerView property.
                    adapter = this@SetupDialog.adapter
                }
                // Runs on the IO dispatcher in the view lifecycle scope, so loading is cancelled
                // when the view is destroyed; the argument is the coroutine scope, not the
                // binding.
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    loadApps(this)
                }

                icon.setImageDrawable(resources.getDrawable(R.drawable.ic_smart_lock, null))
                titleText.text = requireContext().getString(R.string.enable_smart_lock_title)
                messageText.text = requireContext().getString(R.string.smart_lock_disable_warning)
                actionButton.text = requireContext().getString(R.string.action_disabled_smart_lock)
            }
        } else if (tag == "SPY_CAMERA") {
            with(view) {
                // The blurred preview appears only when an intruder is selected and has a file
                // path; otherwise imageView keeps its inflated visibility.
                appsViewModel.selectedIntruder?.filePath?.let {
                    imageView.show()
                    // Passing the fragment to Glide.with ties the request to its lifecycle;
                    // BlurTransformation(20, 3) blurs with radius 20 after downsampling by 3.
                    Glide.with(this@SetupDialog)
                        .load(File(it))
                        .apply(
                            RequestOptions().transform(
                                BlurTransformation(20, 3)
                            )
                        )
                        .into(imageView)
                }

                editText.show()
                divider.show()
                radioGroup.show()
                skipButton.show()
                actionButton.show()

                // Null when no intruder is selected, and then handed to String.format as null.
                val appLabel =
                    appsViewModel.selectedIntruder?.packageName?.let { appPackage ->
                        getAppLabel(requireContext(), appPackage)
                    }
                titleText.text = requireContext().getString(R.string.spy_cam_title)
                // The formatted resource is passed through replaceColorIfDark with black and ivory
                // and then parsed as HTML; compact mode separates block elements with single line
                // breaks.
                messageText.text = Html.fromHtml(
                    "" + String.format(
                        resources.getString(R.string.spy_cam_message),
                        appLabel
                    ).replaceColorIfDark(
                        requireContext(),
                        "black",
                        "ivory"
                    ),
                    Html.FROM_HTML_MODE_COMPACT
                )
                actionButton.text = getString(R.string.enable_accessibility_service_btn)
                icon.hide()
                icon.setImageDrawable(resources.getDrawable(R.drawable.ic_camera_report, null))
            }
        } else if (tag == "SPECIAL_CONFIG") {
            with(view) {
                editText.show()
                divider.show()
                radioGroup.show()
                extraText.hide()
                icon.hide()

                icon.setImageDrawable(resources.getDrawable(R.drawable.ic_app_specific, null))
                titleText.text = requireContext().getString(R.string.dialog_app_specific_title)
                messageText.text = requireContext().getString(R.string.dialog_app_specific_text)
                actionButton.text = requireContext().getString(R.string.action_disabled_special_config)
                actionButton.isAllCaps = false
            }
        }

        // Both listeners receive this fragment, which is why they are cleared in onDestroyView.
        binding!!.actionButton.setOnClickListener(ClickDispatcher(6, this, view))
        binding!!.skipButton.setOnClickListener(ClickHandler(this, 20))

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        with(binding!!) {
            actionButton.setOnClickListener(null)
            skipButton.setOnClickListener(null)
        }
        // Released so the fragment keeps no views after its view is gone; any binding!! access
        // after this throws.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // setLayout needs the dialog window, which exists by onStart; the checks skip it while the
        // activity is going away.
        if (isAdded && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
            // Full width, with height fitting the content.
            dialog?.window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * Style the DialogFragment uses when it builds its dialog.
     */
    override fun getTheme(): Int = R.style.AlertDialogTheme
}
