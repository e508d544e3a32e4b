/*
 * Shows a grid of gradient backgrounds in a title-less dialog and marks the one already chosen in
 * the activity-scoped CreateThemeViewModel. The view tree and its binding are built in onCreate,
 * so onCreateView only hands back that prepared root. onViewCreated then fills the adapter and
 * highlights the current gradient. Taps reach the dialog through the CallbackDispatcher given to
 * the adapter, which wraps this dialog.
 */
package com.jallania.applockpro.features.themes.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.jallania.applockpro.R
import com.jallania.applockpro.core.presentation.view.CustomToolbar
import com.jallania.applockpro.features.themes.data.model.BackgroundState
import dagger.hilt.android.AndroidEntryPoint
import app.background.BackgroundDrawables
import app.config.GridSpacingDecoration
import app.settings2.CallbackDispatcher
import app.themes.CreateThemeViewModel
import app.themes.ui.GradientColorAdapter
import layoutbinding.GradientColorBinding
import tr.com.sytavex.common.extension.dp

@AndroidEntryPoint
class GradientColorDialog : Hilt_GradientColorDialog() {
    lateinit var binding: GradientColorBinding
    lateinit var viewModel: CreateThemeViewModel
    lateinit var gradientColorAdapter:GradientColorAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            DialogFragment.STYLE_NO_TITLE,
            2132083308
        )
        // Scoped to the host activity, so this dialog works on the same CreateThemeViewModel
        // instance as any other fragment of that activity that asks for it.
        viewModel = ViewModelProvider(requireActivity())[CreateThemeViewModel::class.java]

        val view = layoutInflater.inflate(2131558551, null, false)
        // missingId is set to each view's ID before that view is looked up, so if a lookup returns
        // null the exception at the end names the first absent view.
        var missingId = 2131363207
        val recycler: RecyclerView? = ViewBindings.findChildViewById(view, 2131363207)
        if (recycler != null) {
            missingId = 2131363490
            val toolbar: CustomToolbar? = ViewBindings.findChildViewById(view, 2131363490)
            if (toolbar != null) {
                // Reached only when both the recycler and the toolbar exist. The cast assumes the
                // inflated root is a ConstraintLayout.
                binding = GradientColorBinding(view as ConstraintLayout, recycler, toolbar)
                toolbar.appBarText = getString(R.string.Theme_Menu__Gradient)
                binding.toolbar.setImgBackClickListener { dismiss() }
                gradientColorAdapter = GradientColorAdapter(CallbackDispatcher(this, 12))

                binding.recycler.layoutManager = GridLayoutManager(requireContext(),3)

                val space = 14.dp
                val padding = 30.dp

                // The 3 passed here matches the GridLayoutManager column count above, with 14 dp
                // as the spacing value and 30 dp as the padding value.
                binding.recycler.addItemDecoration(GridSpacingDecoration(space,padding,3,true))

                binding.recycler.adapter = gradientColorAdapter
                // Returning here skips the throw below. Every path that does not reach this line
                // ends in the NullPointerException.
                return
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // onCreate assigns binding before the framework calls this, so the view built there is
        // returned instead of inflating a new one.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The gradient list is replaced and redrawn first, so the selection flag set below is
        // applied to the items now held by the adapter.
        gradientColorAdapter.colors = BackgroundDrawables.createGradientColors()
        gradientColorAdapter.notifyDataSetChanged()
        // Only a Gradient state with a non-null id marks an item. Any other background state, or a
        // null value, skips the selection step.
        if (viewModel.firstCode.value is BackgroundState.Gradient) {
            val gradient = viewModel.firstCode.value as BackgroundState.Gradient
            val gradientId = gradient.id
            if (gradientId != null) {
                val selected = gradientColorAdapter.colors.find { it.id == gradientId }!!
                selected.isSelected = true
                // Only the matched row is redrawn. For example, if the match is the fifth item,
                // position 4 is refreshed.
                gradientColorAdapter.notifyItemChanged(gradientColorAdapter.colors.indexOf(selected))
            }
        }
    }
}
