/*
 * Lets the user choose a passcode type from three cards, with a confirm button and a toolbar back
 * action. Each of the five goes to PasscodeTypeClickListener with its own index. Each time
 * onCreate runs, it reads isFromLockScreen and resets the activity-scoped CreateThemeViewModel's
 * passcode. The inflated root is cached in rootLayout, so later onCreateView calls return the same
 * view and binding. onViewCreated reinstalls the listeners and the passcodeState observer for each
 * view lifecycle.
 */
package com.jallania.applockpro.features.themes.presentation.fragment

import androidx.viewbinding.ViewBindings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import m4.SelectPasscodeTypeBinding
import app.theme.callbacks.PasscodeTypeClickListener
import com.google.android.material.button.MaterialButton
import com.jallania.applockpro.core.presentation.view.CustomToolbar
import com.jallania.applockpro.core.presentation.view.ToolsItemCard
import dagger.hilt.android.AndroidEntryPoint
import app.dispatch11.DispatchFunction
import javax.inject.Inject
import app.permission.biometric.DelegatingObserver
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import app.themes.CreateThemeViewModel

@AndroidEntryPoint
class SelectPasscodeTypeFragment :
    Hilt_SelectPasscodeTypeFragment() {

    lateinit var viewModel: CreateThemeViewModel
    lateinit var binding: SelectPasscodeTypeBinding
    /**
     * Null until the first complete inflation; afterwards it holds the one root this fragment
     * returns.
     */
    var rootLayout: ConstraintLayout? = null
    var isFromLockScreen = false

    @Inject
    lateinit var analyticsFacade: AnalyticsFacade

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getBoolean gives false for a missing key, and the elvis covers missing arguments, so the
        // flag defaults to false.
        isFromLockScreen = arguments?.getBoolean("isFromLockScreen") ?: false
        val vm = ViewModelProvider(requireActivity())[CreateThemeViewModel::class.java]
        // The reset runs on every onCreate, including recreation, and happens before any view
        // observes passcodeState.
        vm.resetPasscode(isPipEnabled = true)
        viewModel = vm
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val layout = rootLayout
        // Only the first call inflates. After the view is destroyed, the cached layout and its
        // binding are handed back unchanged.
        if (layout == null) {
            val view = inflater.inflate(2131558792, null, false)
            // Holds the id of the first required child view that is missing
            var missingId = 2131362183
            // missingId moves to each next id before the lookup, so the throw below names the
            // first child that is absent.
            val button = ViewBindings.findChildViewById<View>(view, 2131362183) as MaterialButton?
            if (button != null) {
                missingId = 2131362261
                val card = ViewBindings.findChildViewById<View>(view, 2131362261) as ToolsItemCard?
                if (card != null) {
                    missingId = 2131362263
                    val card1 = ViewBindings.findChildViewById<View>(view, 2131362263) as ToolsItemCard?
                    if (card1 != null) {
                        missingId = 2131362264
                        val card2 = ViewBindings.findChildViewById<View>(view, 2131362264) as ToolsItemCard?
                        if (card2 != null) {
                            missingId = 2131363162
                            val layoutView = ViewBindings.findChildViewById<View>(view, 2131363162) as ConstraintLayout?
                            if (layoutView != null) {
                                missingId = 2131364088
                                val toolbar = ViewBindings.findChildViewById<View>(view, 2131364088) as CustomToolbar?
                                if (toolbar != null) {
                                    val root = view as ConstraintLayout
                                    binding = SelectPasscodeTypeBinding(
                                        root, button, card, card1, card2, layoutView, toolbar, 11
                                    )
                                    // Cached only after all six lookups succeed, so a failed
                                    // inflation is retried on the next call.
                                    rootLayout = root
                                    return root
                                }
                            }
                        }
                    }
                }
            }
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        }
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setOnClickListener replaces the old listener, so a reused root never ends up with two.
        // card1, card2 and card map to indexes 0, 1 and 2, in that order.
        binding.card1.setOnClickListener(
            PasscodeTypeClickListener(this, 0)
        )

        binding.card2.setOnClickListener(
            PasscodeTypeClickListener(this, 1)
        )

        binding.card.setOnClickListener(
            PasscodeTypeClickListener(this, 2)
        )

        binding.toolbar.setImgBackClickListener(
            PasscodeTypeClickListener(this, 3)
        )

        binding.button.setOnClickListener(
            PasscodeTypeClickListener(this, 4)
        )

        val vm = viewModel
        // Tied to viewLifecycleOwner, so each view lifecycle has one active observer, even though
        // the root view is reused.
        vm.passcodeState.observe(
            viewLifecycleOwner,
            DelegatingObserver(12, DispatchFunction(8, this, vm))
        )
        // Logged each time the view is shown, including reuse of the cached root.
        analyticsFacade.visitScreen("Choose Passcode Type Screen")
    }
}
