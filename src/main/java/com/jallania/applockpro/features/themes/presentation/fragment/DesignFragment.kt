/*
 * Shows a theme category list and lets the user pick between two background modes, stretch and
 * tile. onCreate inflates the binding, fills the adapter with one built-in local category and
 * wires the mode buttons, and onCreateView keeps handing back that same root view. onViewCreated
 * and onResume each start a theme load on the IO dispatcher. statusEvent results go to
 * ThemeStateHandler kind 0, and resultEvent changes check the matching button and go to kind 1. A
 * mode is saved under THEME_TYPE only after its confirmation dialog is accepted, and onViewCreated
 * reads the saved mode back to seed resultEvent.
 */
package com.jallania.applockpro.features.themes.presentation.fragment

import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import model.ThemeMode.SMART as StretchType
import model.ThemeMode.STANDARD as TileType
import com.jallania.applockpro.R
import com.jallania.applockpro.features.main.presentation.activity.MainActivity
import com.jallania.applockpro.features.themes.data.model.Category
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentDesignBinding
import timber.log.Timber as DebugChecks
import app.config.GridSpacingDecoration as SpacingDecoration
import app.ui.utils.AppUtils
import tr.com.sytavex.common.vectormaster.utilities.Utils as DimensionUtils
import gesture.ThemeGestureListener
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.vectormaster.VectorMasterDrawable as SvgDrawable
import app.themes.ui.CategoryAdapter as ThemeAdapter
import app.secure.ThemeDataManager
import app.themes.ThemeAssetViewModel as ThemeViewModel
import app.themes.ThemeSyncLauncher
import app.theme.callbacks.DesignFragmentAction
import app.theme.callbacks.ThemeStateHandler
import com.jallania.applockpro.features.themes.presentation.activity.DesignActivity
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.premium.PremiumManager
import tr.com.sytavex.common.utils.Resource

@AndroidEntryPoint
class DesignFragment : Hilt_DesignFragment(), View.OnClickListener {

    /**
     * Scoped to this fragment by viewModels(), so resultEvent and statusEvent keep their values
     * across recreated views.
     */
    val viewModel: ThemeViewModel by viewModels()

    @Inject
    lateinit var themeDataManager: ThemeDataManager

    @Inject
    lateinit var settingsDataManager: SettingsDataManager

    @Inject
    lateinit var analyticsFacade: AnalyticsFacade

    @Inject
    lateinit var premiumManager: PremiumManager

    @Inject
    lateinit var vectorMasterDrawable: SvgDrawable

    /**
     * Cached once in onCreateView; because the binding is inflated in onCreate, the same view tree
     * and its checked states are reused each time the view is recreated.
     */
    var rootView: NestedScrollView? = null
    /**
     * Assigned in onCreate, so it is read only from onCreate onward; an earlier access throws.
     */
    lateinit var binding: FragmentDesignBinding

    // A tapped category opens its themes (ThemeStateHandler kind 2).
    val themeAdapter: ThemeAdapter = DesignFragmentAction.Category(this)()
    /**
     * Rebuilt on every onResume around ThemeGestureListener(this), and shared by the scroll view
     * and the list touch listeners.
     */
    var gestureDetector: GestureDetector? = null

    /** Opened from the lock screen's theme button, the design screen's host is DesignActivity. */
    val fromLockScreen get() = activity is DesignActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent before any view callback, so the list and the click listeners
        // below can be set up here.
        binding = FragmentDesignBinding.inflate(layoutInflater, null, false)



        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
        }



        // The one local category, id c0: a default entry plus sixteen color entries for each of
        // PIN, pattern and knock code, marked LOCAL.
        val arr = Category(
            "c0",
            "Colors",
            "category_color.jpg",
            listOf(
                "DEFAULT_PIN",
                "COLOR1_PIN",
                "COLOR2_PIN",
                "COLOR3_PIN",
                "COLOR4_PIN", "COLOR5_PIN",
                "COLOR6_PIN",
                "COLOR7_PIN",
                "COLOR8_PIN", "COLOR9_PIN", "COLOR10_PIN", "COLOR11_PIN", "COLOR12_PIN", "COLOR13_PIN",
                "COLOR14_PIN",
                "COLOR15_PIN", "COLOR16_PIN", "DEFAULT_PATTERN", "COLOR1_PATTERN", "COLOR2_PATTERN",
                "COLOR3_PATTERN", "COLOR4_PATTERN", "COLOR5_PATTERN", "COLOR6_PATTERN", "COLOR7_PATTERN",
                "COLOR8_PATTERN", "COLOR9_PATTERN", "COLOR10_PATTERN", "COLOR11_PATTERN", "COLOR12_PATTERN",
                "COLOR13_PATTERN", "COLOR14_PATTERN", "COLOR15_PATTERN", "COLOR16_PATTERN",
                "DEFAULT_KNOCK_CODE", "COLOR1_KNOCK", "COLOR2_KNOCK", "COLOR3_KNOCK", "COLOR4_KNOCK",
                "COLOR5_KNOCK",
                "COLOR6_KNOCK", "COLOR7_KNOCK", "COLOR8_KNOCK", "COLOR9_KNOCK", "COLOR10_KNOCK",
                "COLOR11_KNOCK", "COLOR12_KNOCK", "COLOR13_KNOCK", "COLOR14_KNOCK", "COLOR15_KNOCK",
                "COLOR16_KNOCK"
            ),
            "LOCAL"
        )
        // The list holds only this category, so the adapter shows a single row.
        var list1 = arrayListOf<Category>(arr)


        DebugChecks.tag("themeScroll").d(list1.toString())
        themeAdapter.categories = list1
        themeAdapter.notifyDataSetChanged()
        binding.recyclerView.adapter = themeAdapter


        // Spacing values are given in dp and converted to pixels before the decoration gets them.
        binding.recyclerView.addItemDecoration(
            SpacingDecoration(
                DimensionUtils.dpToPx(0),
                DimensionUtils.dpToPx(10),
                1,
                false
            )
        )

        // An empty listener still makes the card clickable, so taps on it are consumed instead of
        // reaching the views beneath.
        binding.toolsCard.setOnClickListener { }

        // Both mode buttons route to onClick, which opens a confirmation dialog before anything
        // changes.
        this.binding.stretchBackground.setOnClickListener(this)
        this.binding.tileBackground.setOnClickListener(this)

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only the first call stores binding.root; every later call returns the same instance.
        if (rootView == null) {
            rootView = binding.root
        }
        return rootView
    }


    override fun onResume() {
        super.onResume()
        println("*** checkThemes")
        // Runs in the view model's scope on the IO dispatcher, so the load is not tied to this
        // view; together with onViewCreated, a newly created view starts two loads.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            ThemeSyncLauncher(viewModel).load()
        }
        // Lets the outer NestedScrollView do the scrolling instead of the RecyclerView.
        binding.recyclerView.isNestedScrollingEnabled = false

        gestureDetector = GestureDetector(requireContext(), ThemeGestureListener(this))
        // Returning false means the detector only watches the events; the scroll view and the list
        // still handle them as usual.
        binding.scrollView.setOnTouchListener { _, event ->
            gestureDetector?.onTouchEvent(event)
            false
        }
        binding.recyclerView.setOnTouchListener { _, event ->
            gestureDetector?.onTouchEvent(event)
            false
        }

        (activity as? MainActivity)?.showBottomSheet()
        (activity as? MainActivity)?.bottomSheetView?.setBottomSheetPeek()


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        println("*** checkThemes")
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            ThemeSyncLauncher(viewModel).load()
        }

        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // added again for the next view.
        viewModel.statusEvent.observe(viewLifecycleOwner) { themes ->
            // statusEvent also carries the download's progress texts: the loaded list and errors are handled.
            if (themes !is Resource<*> || themes.data is String) return@observe
            ThemeStateHandler(this, 0)(themes)
        }
        // Checks the matching button (any other value changes neither), then shows that choice's
        // preview (ThemeStateHandler kind 1).
        viewModel.resultEvent.observe(viewLifecycleOwner) { theme ->
            if (theme == TileType) {
                binding.tileBackground.isChecked = true
            } else if (theme == StretchType) {
                binding.stretchBackground.isChecked = true
            }
            ThemeStateHandler(this, 1)(theme)
        }
        // Only the exact value THEME_TYPE_STRECH selects stretch; any other value, including an
        // unset one, falls back to tile. Setting resultEvent also reaches the observer above once
        // the view is started, which checks the button again and shows the preview.
        val themeType = themeDataManager.getThemeType()
        if (themeType == "THEME_TYPE_STRECH") {
            viewModel.resultEvent.value = StretchType
            binding.stretchBackground.isChecked = true
        } else {
            viewModel.resultEvent.value = TileType
            binding.tileBackground.isChecked = true
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            // The dialog opens only when the tapped mode differs from the current one. For
            // example, with resultEvent at TileType, tapping stretch opens it: record calls
            // onStretchSelected and exit calls onStretchCancelled.
            R.id.stretchBackground -> if (viewModel.resultEvent.value != StretchType) {
                AppUtils.showDialogWithIcon(
                    requireContext(),
                    getString(R.string.title_strech_background),
                    getString(R.string.title_require_strech_selection),
                    getString(R.string.label_record),
                    getString(R.string.label_exit),
                    null,
                    btnNegativeClickListener = { onStretchCancelled() },
                    btnPositiveClickListener = { onStretchSelected() }
                )
            }

            R.id.tileBackground -> if (viewModel.resultEvent.value != TileType) {
                AppUtils.showDialogWithIcon(
                    requireContext(),
                    getString(R.string.title_tile_background),
                    getString(R.string.title_require_tile_selection),
                    getString(R.string.label_record),
                    getString(R.string.label_exit),
                    null,
                    btnNegativeClickListener = { onTileCancelled() },
                    btnPositiveClickListener = { onTileSelected() }
                )
            }
        }
    }

    /**
     * The resultEvent observer checks the button and refreshes the preview; the stored string is
     * the same value onViewCreated compares the saved type against.
     */
    private fun onStretchSelected() {
        viewModel.resultEvent.value = StretchType
        themeDataManager.putString("THEME_TYPE", "THEME_TYPE_STRECH")
    }

    // Restores the previous selection when the dialog is dismissed
    private fun onStretchCancelled() {
        binding.tileBackground.isChecked = true
    }

    /**
     * Stores THEME_TYPE_TILE; on the next view creation, this and any other value besides the
     * stretch string restore tile.
     */
    private fun onTileSelected() {
        viewModel.resultEvent.value = TileType
        themeDataManager.putString("THEME_TYPE", "THEME_TYPE_TILE")
    }

    // Restores the previous selection when the dialog is dismissed
    private fun onTileCancelled() {
        binding.stretchBackground.isChecked = true
    }
}
