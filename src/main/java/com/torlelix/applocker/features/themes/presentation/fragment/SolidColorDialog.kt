/*
 * Presents a four-column grid of solid colors in a dialog styled through getTheme, and ties it to
 * one of three values in the activity-scoped CreateThemeViewModel. The required "color" argument
 * is read in onCreate. In onViewCreated it decides whether color1, color2 or backgroundState is
 * observed. The binding is built in onCreate and onCreateView only returns its root, so onCreate
 * must finish without throwing before the view is requested. Color picks from the adapter are
 * routed through a SolidColorCallback that holds this dialog.
 */
package com.torlelix.applocker.features.themes.presentation.fragment

import adapters.SolidColorAdapter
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
import androidx.viewbinding.ViewBindings
import com.torlelix.applocker.R
import dagger.hilt.android.AndroidEntryPoint
import decorations.GridSpacingItemDecoration
import observers.CallbackObserver
import themes.BackgroundCallback
import themes.ColorCallback
import themes.CreateThemeViewModel
import themes.SolidColorCallback
import units.dp
import viewbinding.SolidColorBinding

@AndroidEntryPoint
class SolidColorDialog : Hilt_SolidColorDialog() {
    lateinit var arg: String
    lateinit var binding: SolidColorBinding
    lateinit var viewModel: CreateThemeViewModel

    lateinit var solidColorAdapter: SolidColorAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The "color" argument is mandatory. A missing bundle or key throws NullPointerException
        // here, before any view is built.
        arg = arguments?.getString("color")!!
        viewModel = ViewModelProvider(requireActivity())[CreateThemeViewModel::class]
        val view = layoutInflater.inflate(2131558569, null, false)
        // Before each lookup, missingId is set to that view's ID, so a null result leaves it
        // naming the missing view for the exception at the end.
        var missingId = 2131362308
        val topView: View? = ViewBindings.findChildViewById(view, 2131362308)
        if (topView != null) {
            missingId = 2131362590
            val imageView: ImageView? = ViewBindings.findChildViewById(view, 2131362590)
            if (imageView != null) {
                missingId = 2131362708
                val colorLayout: ConstraintLayout? = ViewBindings.findChildViewById(view, 2131362708)
                if (colorLayout != null) {
                    missingId = 2131363209
                    val colorList: RecyclerView? = ViewBindings.findChildViewById(view, 2131363209)
                    if (colorList != null) {
                        missingId = 2131363421
                        val firstText: TextView? = ViewBindings.findChildViewById(view, 2131363421)
                        if (firstText != null) {
                            missingId = 2131363428
                            val secondText: TextView? = ViewBindings.findChildViewById(view, 2131363428)
                            if (secondText != null) {
                                // Built only after all six child views are found. The root is cast
                                // to RelativeLayout.
                                binding = SolidColorBinding(
                                    view as RelativeLayout,
                                    topView,
                                    imageView,
                                    colorLayout,
                                    colorList,
                                    firstText,
                                    secondText
                                )
                                solidColorAdapter = SolidColorAdapter(SolidColorCallback(this))
                                with(binding.colorList) {
                                    // Four columns. The 4 given to GridSpacingItemDecoration
                                    // matches this, with 12 dp used for both the spacing and
                                    // paddingX values.
                                    layoutManager = GridLayoutManager(requireContext(), 4)
                                    val space = dp(12)
                                    val paddingX = dp(12)
                                    addItemDecoration(GridSpacingItemDecoration(space, paddingX, 4, true))
                                    adapter = solidColorAdapter
                                }
                                return
                            }
                        }
                    }
                }
            }
        }
        // Any failed lookup falls through to here, carrying the ID of the first view that was
        // absent.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View{
        return binding.root

    }

    override fun onViewCreated(view: View,savedInstanceState: Bundle?) {
        super.onViewCreated(view,savedInstanceState)
        // The observers are tied to viewLifecycleOwner, so they are removed when this dialog's
        // view is destroyed and added again on the next onViewCreated. An arg other than the three
        // listed values registers no observer.
        when (arg) {
            "COLOR1" -> {
                // color1 and color2 both use ColorCallback, distinguished only by its second
                // argument: 0 here and 1 below.
                viewModel.color1.observe(viewLifecycleOwner, CallbackObserver(26, ColorCallback(this, 0)))
            }

            "COLOR2" -> {
                viewModel.color2.observe(viewLifecycleOwner, CallbackObserver(26, ColorCallback(this, 1)))
            }

            "BACKGROUND" -> {
                viewModel.backgroundState.observe(viewLifecycleOwner, CallbackObserver(26, BackgroundCallback(this)))
            }

        }
    }

    /**
     * DialogFragment applies this style when it creates its dialog. This dialog has no setStyle
     * call in onCreate.
     */
    override fun getTheme(): Int = R.style.Theme_AppLocker_BottomFragment
}
