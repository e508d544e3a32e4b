/*
 * Shows a dialog with three selectable cards (color, gradient, image) and a toolbar, and keeps the
 * highlighted card in step with the firstCode value of the activity-scoped CreateThemeViewModel.
 * onCreate fetches the shared view model. onCreateView builds the binding from the inflated
 * children and highlights the current state. onViewCreated starts observing, wires the click
 * handlers and logs a screen visit. Clicks go to ThemeBackgroundClickListener instances, each
 * given this fragment and its own index.
 */
package com.jallania.applockpro.features.themes.presentation.fragment

import androidx.viewbinding.ViewBindings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import bindings.AlertTypeListBinding
import com.jallania.applockpro.R
import com.jallania.applockpro.core.presentation.view.CustomToolbar
import com.jallania.applockpro.core.presentation.view.ToolsItemCard
import com.jallania.applockpro.features.themes.data.model.BackgroundState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.theme.callbacks.ThemeBackgroundClickListener
import app.themes.CreateThemeViewModel
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade

@AndroidEntryPoint
class ThemeBackgroundDialogFragment : Hilt_ThemeBackgroundDialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before the dialog is created, for the style to take effect.
        setStyle(STYLE_NO_TITLE, R.style.CustomDialog)
        // Scoping the view model to the activity shares one instance with the other screens of
        // that activity. It must be assigned here because onCreateView already reads the lateinit
        // field.
        viewModel = ViewModelProvider(requireActivity())[CreateThemeViewModel::class.java]
    }

    lateinit var binding: AlertTypeListBinding
    lateinit var viewModel: CreateThemeViewModel

    @Inject
    lateinit var analyticsFacade: AnalyticsFacade

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflated with no parent and not attached, so the returned view is the layout's own root.
        val view = inflater.inflate(2131558799, null, false)
        // id is reassigned before each lookup, so when a child is missing the nested checks fall
        // through with id still naming that child. For example, if the gradient card is absent,
        // the exception reports the second id, not the first.
        var id = 2131362250
        val cardColor = ViewBindings.findChildViewById<View>(view, id) as ToolsItemCard?
        if (cardColor != null) {
            id = 2131362256
            val cardGradient = ViewBindings.findChildViewById<View>(view, id) as ToolsItemCard?
            if (cardGradient != null) {
                id = 2131362257
                val cardImage = ViewBindings.findChildViewById<View>(view, id) as ToolsItemCard?
                if (cardImage != null) {
                    id = 2131364088
                    val toolbar = ViewBindings.findChildViewById<View>(view, id) as CustomToolbar?
                    if (toolbar != null) {
                        val root = view as ConstraintLayout
                        binding = AlertTypeListBinding(root, cardColor, cardGradient, cardImage, toolbar, 24)
                        // Apply the current background state to the card selection
                        viewModel.firstCode.value?.let {
                            updateBackgroundSelection(it)
                        }

                        return root
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        observe()
        initClickListeners()

        // Runs each time a view is created for the dialog, so recreating the view logs the visit
        // again.
        analyticsFacade.visitScreen("Change Theme Background Screen")
        // Pads the root by the system bar insets so the content stays clear of the status and
        // navigation bars. Returning the insets unconsumed lets children still see them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.dialogRoot) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    // Update the selection of the card based on the current background state
    fun updateBackgroundSelection(state: BackgroundState) {
        // Reset all selections before setting the current selection
        binding.cardImage.setSelectedState(false, false)
        // Clearing all three first keeps at most one card highlighted. For a Gradient state, image
        // and color end unselected and only gradient ends selected.
        binding.cardColor.setSelectedState(false, false)
        binding.cardGradient.setSelectedState(false, false)

        when (state) {
            is BackgroundState.Color -> binding.cardColor.setSelectedState(true, true)
            is BackgroundState.Image -> binding.cardImage.setSelectedState(true, true)
            is BackgroundState.Gradient ->
                binding.cardGradient.setSelectedState(
                    true,
                    true,
                )
        }
    }

    private fun observe() {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so it
        // never updates a binding from an earlier view. Null values are ignored.
        with(viewModel) {
            // The image picker asks for the storage permission itself.
            firstCode.observe(viewLifecycleOwner) { state ->
                state?.let { updateBackgroundSelection(it) }
            }
        }
    }

    private fun initClickListeners() {
        with(binding) {
            // Indices are 0 for the toolbar back button, 1 for image, 2 for color and 3 for
            // gradient.
            toolbar.setImgBackClickListener(ThemeBackgroundClickListener(this@ThemeBackgroundDialogFragment, 0))
            cardImage.setOnClickListener(ThemeBackgroundClickListener(this@ThemeBackgroundDialogFragment, 1))

            cardColor.setOnClickListener(ThemeBackgroundClickListener(this@ThemeBackgroundDialogFragment, 2))

            cardGradient.setOnClickListener(ThemeBackgroundClickListener(this@ThemeBackgroundDialogFragment, 3))
        }
    }
}
