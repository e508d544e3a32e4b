/*
 * Shows the user's saved themes in a three-column grid, with a toolbar back action and a main
 * button. onCreateView checks that every required child exists before building the binding.
 * onViewCreated then installs the listeners and the grid, observes the shared themeList, and
 * starts two coroutines on the view lifecycle scope. themesAdapter belongs to the fragment
 * instance and outlives each view, so onDestroyView detaches it from the RecyclerView. setupButton
 * needs the binding, so it may only run after onCreateView.
 */
package com.jallania.applockpro.features.themes.presentation.fragment

import androidx.viewbinding.ViewBindings

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import com.jallania.applockpro.features.themes.domain.model.entities.ThemeModel
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.theme.callbacks.MyThemesCallback
import app.theme.callbacks.MyThemesClickListener
import app.main.dispatch.ClickHandler
import com.google.android.material.button.MaterialButton
import T0.AlertTypeDialogBinding
import com.jallania.applockpro.R
import com.jallania.applockpro.core.presentation.view.CustomToolbar
import com.jallania.applockpro.features.main.presentation.activity.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import app.config.GridSpacingDecoration
import app.ads.feed.ItemDiffCallback
import app.theme.callbacks.loadThemes
import app.theme.callbacks.collectPremiumState
import tr.com.sytavex.common.extension.dp
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.permission.biometric.DelegatingObserver
import app.themes.ui.MyThemesAdapter
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.premium.PremiumManager
import app.themes.CreateThemeViewModel

@AndroidEntryPoint
class MyThemesFragment :
    Hilt_MyThemesFragment() {

    lateinit var binding: AlertTypeDialogBinding
    lateinit var viewModel: CreateThemeViewModel
    /**
     * Created once with the fragment and reused across view recreations; its listener is a
     * MyThemesCallback bound to this fragment.
     */
    val themesAdapter = MyThemesAdapter(
        ItemDiffCallback(3) as DiffUtil.ItemCallback<ThemeModel>
    ).apply {
        listener = MyThemesCallback(this@MyThemesFragment, 0)
    }

    @Inject lateinit var analyticsFacade: AnalyticsFacade

    @Inject lateinit var premiumManager: PremiumManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(requireActivity())[CreateThemeViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // With a null parent, the root's own layout_ attributes from the XML are not applied.
        val view = inflater.inflate(2131558782, null, false)
        // Holds the id of the first required child view that is missing
        var missingId = 2131362164
        // Each step sets missingId to the next view's id before looking it up, so whichever lookup
        // returns null has its id in missingId. For example, if the button and list are found but
        // the ViewSwitcher is not, the throw below names the ViewSwitcher.
        val button = ViewBindings.findChildViewById<View>(view, 2131362164) as MaterialButton?
        if (button != null) {
            missingId = 2131363744
            val recyclerView = ViewBindings.findChildViewById<View>(view, 2131363744) as RecyclerView?
            if (recyclerView != null) {
                missingId = 2131363949
                val switcher = ViewBindings.findChildViewById<View>(view, 2131363949) as ViewSwitcher?
                if (switcher != null) {
                    missingId = 2131363996
                    val textView = ViewBindings.findChildViewById<View>(view, 2131363996) as TextView?
                    if (textView != null) {
                        missingId = 2131364088
                        val toolbar = ViewBindings.findChildViewById<View>(view, 2131364088) as CustomToolbar?
                        if (toolbar != null) {
                            // The cast fails with a ClassCastException if the layout root is not a
                            // ConstraintLayout.
                            val root = view as ConstraintLayout
                            binding = AlertTypeDialogBinding(root, button, recyclerView, switcher, textView, toolbar, 11)
                            return root
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups returned null.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The back action and the main button share MyThemesClickListener, with indexes 0 and 1
        // choosing the behaviour.
        binding.toolbar.setImgBackClickListener(
            MyThemesClickListener(this, 0)
        )

        binding.button.setOnClickListener(
            MyThemesClickListener(this, 1)
        )

        // The spacing decoration below is given the same column count, 3.
        val layoutManager = GridLayoutManager(
            requireContext(),
            3
        )
        binding.recyclerView.apply {
            this.layoutManager = layoutManager
            val spacingHorizontal = 12.dp
            val spacingVertical = 16.dp

            // Each view creation brings a new RecyclerView, so this decoration is added once per
            // view and does not stack.
            addItemDecoration(
                GridSpacingDecoration(
                    spacingHorizontal,
                    spacingVertical,
                    3,
                    true
                )
            )
            adapter = themesAdapter
            // With no item animator, list updates apply without change animations.
            itemAnimator = null
        }

        // Coroutines on viewLifecycleOwner's scope are cancelled when the view is destroyed, so
        // each new view starts its own loadThemes.
        viewLifecycleOwner.lifecycleScope.launch {
            loadThemes(this@MyThemesFragment)
        }

        // Bound to the view lifecycle, so a recreated view replaces the observer instead of adding
        // a second one.
        viewModel.themeList.observe(
            viewLifecycleOwner,
            DelegatingObserver(11, MyThemesCallback(this, 1))
        )

        // Only a MainActivity host has its bottom sheet dismissed; other hosts skip this.
        if (requireActivity() is MainActivity) {
            (requireActivity() as MainActivity).dismissBottomSheet()
        }

        // Runs alongside the loadThemes coroutine, not after it.
        viewLifecycleOwner.lifecycleScope.launch {
            collectPremiumState(this@MyThemesFragment)
        }
        // Logged on every view creation, including returns from the back stack.
        analyticsFacade.visitScreen("My Themes Screen")
    }

    override fun onDestroyView() {
        // Clearing the adapter lets the long-lived themesAdapter drop its link to the destroyed
        // RecyclerView.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    /**
     * Tints the button with blue_1 using no theme, and replaces the listener set in onViewCreated.
     * The new ClickHandler receives the button itself, because this inside apply is the
     * MaterialButton, not the fragment.
     */
    fun setupButton() {
        binding.button.apply {
            backgroundTintList = ColorStateList.valueOf(
                resources.getColor(
                    R.color.blue_1,
                    null
                )
            )
            setOnClickListener(
                ClickHandler(this, 29)
            )
        }
    }
}
