/*
 * Shows a four-column grid of colours and picks which shared colour to observe from the required
 * "color" argument. The dialog uses the CustomBottomSheetDialogTheme style from getTheme. Unlike
 * the other theme screens, onCreate inflates the layout, builds the binding and sets up the
 * adapter, and onCreateView only returns binding.root. onViewCreated then observes firstCode,
 * secondCode or patternCode of the activity-scoped CreateThemeViewModel for BACKGROUND, COLOR1 or
 * COLOR2. Each is passed to SolidColorCallback with its own index. Any other argument value leaves
 * the dialog with no observer.
 */
package com.jallania.applockpro.features.themes.presentation.fragment

import androidx.viewbinding.ViewBindings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.theme.callbacks.SolidColorCallback
import com.jallania.applockpro.R
import dagger.hilt.android.AndroidEntryPoint
import app.config.GridSpacingDecoration
import tr.com.sytavex.common.extension.dp
import viewbinding.SolidColorBinding
import app.albumdetail.FunctionObserver
import app.themes.ui.CustomColorAdapter
import app.themes.CreateThemeViewModel

@AndroidEntryPoint
class SolidColorDialog : Hilt_SolidColorDialog() {

    /**
     * Matched in onViewCreated against BACKGROUND, COLOR1 and COLOR2; it is set in onCreate.
     */
    lateinit var arg: String

    lateinit var viewModel: CreateThemeViewModel
    lateinit var solidColorAdapter: CustomColorAdapter
    lateinit var binding: SolidColorBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws a NullPointerException when the dialog is opened without a "color" string.
        arg = arguments?.getString("color")!!
        viewModel = ViewModelProvider(requireActivity())[CreateThemeViewModel::class.java]

        // Inflated here rather than in onCreateView, so binding and solidColorAdapter exist before
        // any later callback uses them.
        val view = layoutInflater.inflate(2131558796, null, false)
        // Holds the id of the first required child view that is missing
        var missingId = 2131362483
        // This child is kept as a plain View; only the others are cast.
        val colorView = ViewBindings.findChildViewById<View>(view, 2131362483)
        if (colorView != null) {
            missingId = 2131362785
            val imageView = ViewBindings.findChildViewById<View>(view, 2131362785) as ImageView?
            if (imageView != null) {
                missingId = 2131363165
                val colorLayout = ViewBindings.findChildViewById<View>(view, 2131363165) as ConstraintLayout?
                if (colorLayout != null) {
                    missingId = 2131363732
                    val recyclerView = ViewBindings.findChildViewById<View>(view, 2131363732) as RecyclerView?
                    if (recyclerView != null) {
                        missingId = 2131363989
                        val firstText = ViewBindings.findChildViewById<View>(view, 2131363989) as TextView?
                        if (firstText != null) {
                            missingId = 2131364005
                            val secondText = ViewBindings.findChildViewById<View>(view, 2131364005) as TextView?
                            if (secondText != null) {
                                binding = SolidColorBinding(
                                    view as RelativeLayout, colorView, imageView, colorLayout,
                                    recyclerView, firstText, secondText
                                )

                                // The adapter's item callback is SolidColorCallback with index 3,
                                // separate from the observer indexes below.
                                solidColorAdapter = CustomColorAdapter(
                                    SolidColorCallback(this, 3)
                                )
                                // Four columns, and the spacing decoration below is given the same
                                // count of 4.
                                val layoutManager = GridLayoutManager(
                                    requireContext(),
                                    4,
                                )

                                binding.colorList.apply {
                                    this.layoutManager = layoutManager
                                    val spacingHorizontal = 12.dp
                                    val spacingVertical = 12.dp

                                    addItemDecoration(
                                        GridSpacingDecoration(
                                            spacingHorizontal,
                                            spacingVertical,
                                            4,
                                            true
                                        )
                                    )
                                    adapter = solidColorAdapter
                                }
                                // Exits onCreate after a complete setup, skipping the throw that
                                // follows.
                                return
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId then names that view.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Relies on onCreate having built the binding; this does not inflate anything.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val vm = viewModel
        // For example, "COLOR1" observes secondCode through SolidColorCallback index 0, while
        // "BACKGROUND" observes firstCode, the value ImagePickerBottomSheetDialog sets after an
        // image pick.
        when (arg) {
            "BACKGROUND" -> {
                vm.firstCode.observe(viewLifecycleOwner,
                    FunctionObserver(10, SolidColorCallback(this, 2))
                )
            }

            "COLOR1" -> {
                vm.secondCode.observe(viewLifecycleOwner,
                    FunctionObserver(10, SolidColorCallback(this, 0))
                )
            }

            "COLOR2" -> {
                vm.patternCode.observe(viewLifecycleOwner,
                    FunctionObserver(10, SolidColorCallback(this, 1))
                )
            }
        }
    }

    override fun getTheme(): Int = R.style.CustomBottomSheetDialogTheme
}
