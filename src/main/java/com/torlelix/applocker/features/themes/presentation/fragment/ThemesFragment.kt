/*
 * Lists themes in a single-column recycler, loading them from IDs passed as navigation arguments.
 * It also prepares a ThemeDialog with a two-button alert layout for the theme-change observer.
 * onCreate inflates the layout once, builds the binding, seeds the activity-scoped
 * NormalThemeViewModel with the selected theme and starts loading. onCreateView reuses that root,
 * and onViewCreated attaches observers to themeChangeEvent, selectedTheme and themeList. Item
 * clicks, long clicks, selection changes and list changes all go through ThemesFragmentCallback
 * instances that hold this fragment, told apart by index. Because viewModel is assigned in
 * onCreate, onViewCreated relies on onCreate having completed.
 */
package com.torlelix.applocker.features.themes.presentation.fragment

import adapters.ThemesAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import callbacks.ThemeChangeCallback
import com.torlelix.applocker.R
import com.torlelix.applocker.core.presentation.view.CustomToolbar
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import dagger.hilt.android.AndroidEntryPoint
import databinding.AlertTypeDialogBinding
import databinding.ThemeNormalFragmentBinding
import decorations.GridSpacingItemDecoration
import dialogs.ThemeDialog
import extensions.setRippleEffect
import kotlinx.coroutines.launch
import layoutbinding.ShimmerScrollBinding
import observers.CallbackObserver
import themelist.NormalThemeViewModel
import themelist.loadThemes
import themes.ThemesFragmentArgs
import themes.ThemesFragmentCallback
import units.dp

/**
 * Declared open, but every lifecycle override below is final, so a subclass can add members but
 * cannot change how the screen is built.
 */
@AndroidEntryPoint
open class ThemesFragment : Hilt_ThemesFragment() {
    lateinit var binding: ThemeNormalFragmentBinding
    /**
     * Read from the fragment arguments on first access, which happens in onCreate.
     */
    private val navArgs by navArgs<ThemesFragmentArgs>()
    lateinit var viewModel: NormalThemeViewModel


    // Root view is cached so the same layout is returned on every onCreateView call
    var rootLayout: ConstraintLayout? = null
    /**
     * Created together with the fragment, before onCreate, starting with an empty list and state
     * map. Click and long click go to ThemesFragmentCallback with indexes 0 and 1.
     */
    val themesAdapter: ThemesAdapter = ThemesAdapter().apply {
        onItemClick = ThemesFragmentCallback(this@ThemesFragment, 0)
        onItemLongClick = ThemesFragmentCallback(this@ThemesFragment, 1)
        items = ArrayList()
        itemStates = LinkedHashMap()
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(2131558814, null, false)
        val layout = view as ConstraintLayout
        // missingId starts at the recycler's ID and is updated as the lookups proceed, so the
        // final throw names whichever view was absent first.
        var missingId = 2131363216
        val recycler: RecyclerView? = ViewBindings.findChildViewById(view, 2131363216)
        if (recycler != null) {
            missingId = 2131363316
            val shimmerView: View? = ViewBindings.findChildViewById(view, 2131363316)
            if (shimmerView != null) {
                // The shimmer container has its own nested binding. A missing inner view throws
                // right away with its own ID instead of going through missingId.
                val shimmerLayout: ShimmerFrameLayout = ViewBindings.findChildViewById(shimmerView, 2131363311)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + shimmerView.resources.getResourceName(2131363311)
                    )
                val shimmerBinding = ShimmerScrollBinding(shimmerView as ScrollView, shimmerLayout)
                val switcher: ViewSwitcher? = ViewBindings.findChildViewById(view, 2131363396)
                if (switcher != null) {
                    val toolbar: CustomToolbar? = ViewBindings.findChildViewById(view, 2131363490)
                    if (toolbar != null) {
                        binding = ThemeNormalFragmentBinding(layout, layout, recycler, shimmerBinding, switcher, toolbar)

                        // Scoped to the activity, so the selected theme and the loaded state
                        // outlive this fragment if the fragment is recreated while the activity
                        // remains.
                        val themesViewModel = ViewModelProvider(requireActivity())[NormalThemeViewModel::class]
                        // selectedTheme is seeded before loading starts, so the observer attached
                        // in onViewCreated receives the navigation choice as the current value.
                        themesViewModel.selectedTheme.value = navArgs.selectedTheme
                        val themeIds = navArgs.themeIds.toList()
                        // The theme IDs are copied to a list and loaded in viewModelScope. The
                        // coroutine is cancelled when the ViewModel is cleared, not when this
                        // fragment is destroyed.
                        themesViewModel.viewModelScope.launch { loadThemes(themesViewModel, themeIds) }
                        // viewModel is assigned only on this success path, so a failed binding
                        // leaves it uninitialised and onViewCreated would have nothing to observe.
                        viewModel = themesViewModel


                        binding.recycler.apply {
                            setHasFixedSize(true)
                            adapter = themesAdapter
                            // With a change duration of 0, item updates such as selection changes
                            // redraw at once without a change animation.
                            itemAnimator?.changeDuration = 0
                            val may = dp(16)
                            // A single column with 16 dp as the padding value and no spacing
                            // between items. The 1 matches this one-column list.
                            addItemDecoration(GridSpacingItemDecoration(0, may, 1, false))
                        }
                        binding.toolbar.mImgBackClickListener = object :OnFragmentInteractionListener{
                            override fun sendInteraction() {
                                // The back icon pops this destination from the navigation stack.
                                findNavController().navigateUp()
                            }
                        }
                        return
                    }
                    missingId = 2131363490
                } else {
                    missingId = 2131363396
                }
            }
        }
        // Reached when the recycler, shimmer container, switcher or toolbar is missing.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is always set by onCreate before this runs. When the view is created again, the
        // first root is reused, so onViewCreated runs again on the same views.
        if (rootLayout == null) rootLayout = binding.root
        return rootLayout!!
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        // A new ThemeDialog and binding are built on every onViewCreated call, and that dialog is
        // passed only to the themeChangeEvent observer.
        val alertDialog = ThemeDialog(context, 2132083491)
        val alertDialogTitle = context.getString(R.string.general__delete)
        val alertDialogMessage = context.getString(R.string.theme_delete_message)
        val dialogView = alertDialog.layoutInflater.inflate(2131558640, null, false)
        // Same tracking as in onCreate: missingId holds the ID being looked up, so a null lookup
        // reports the exact view.
        var missingId = 2131362054
        val btCancel: MaterialButton? = ViewBindings.findChildViewById(dialogView, 2131362054)
        if (btCancel != null) {
            missingId = 2131362055
            val btOk: MaterialButton? = ViewBindings.findChildViewById(dialogView, 2131362055)
            if (btOk != null) {
                missingId = 2131362565
                val icon: ImageView? = ViewBindings.findChildViewById(dialogView, 2131362565)
                if (icon != null) {
                    missingId = 2131363544
                    val message: TextView? = ViewBindings.findChildViewById(dialogView, 2131363544)
                    if (message != null) {
                        missingId = 2131363547
                        val title: TextView? = ViewBindings.findChildViewById(dialogView, 2131363547)
                        if (title != null) {
                            val alertDialogBinding = AlertTypeDialogBinding(
                                dialogView as MaterialCardView,
                                btCancel,
                                btOk,
                                icon,
                                message,
                                title
                            )
                            alertDialog.binding = alertDialogBinding

                            // Both text fields are cleared before the dialog is handed to the
                            // observer.
                            alertDialogBinding.title.text = ""
                            alertDialogBinding.message.text = ""

                            // Both dialog buttons get the ripple effect before any observer can
                            // show the dialog.
                            setRippleEffect(alertDialogBinding.btCancel)
                            setRippleEffect(alertDialogBinding.btOk)

                            // All three observers are bound to viewLifecycleOwner. Each view
                            // creation registers a fresh set, and the previous set is removed with
                            // the old view lifecycle.
                            viewModel.themeChangeEvent.observe(
                                viewLifecycleOwner, CallbackObserver(
                                    29,
                                    ThemeChangeCallback(9, this, alertDialog)
                                )
                            )
                            // Because selectedTheme was seeded in onCreate, this observer receives
                            // the chosen theme as soon as the view lifecycle becomes active.
                            viewModel.selectedTheme.observe(
                                viewLifecycleOwner, CallbackObserver(
                                    29,
                                    ThemesFragmentCallback(this, 2)
                                )
                            )

                            // ThemesFragmentCallback index 3 handles list updates, while index 2
                            // above handles selection.
                            viewModel.themeList.observe(
                                viewLifecycleOwner, CallbackObserver(
                                    29,
                                    ThemesFragmentCallback(this, 3)
                                )
                            )
                            return
                        }
                    }
                }
            }
        }
        // Reached if any of the five dialog views is missing. The message names the first one that
        // was not found.
        throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(missingId))
    }
}
