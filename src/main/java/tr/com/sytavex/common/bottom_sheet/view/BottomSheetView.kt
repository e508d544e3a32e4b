/*
 * Shows a sliding panel with three grids: modules, shortcuts and recommended items. The lists are
 * loaded in the background, and the panel is driven by a BottomSheetBehavior. The caller sets a
 * SettingsDataManager and then calls setBehavior. That call attaches the behavior, records the
 * bottom system-bar inset and starts a fetch on Dispatchers.IO. The fetch result decides
 * _isActive, and then, on the main thread, the view is either hidden or filled. Modules are filled
 * first. Shortcuts and recommended items follow when the modules adapter reports a change, or at
 * once when there are no modules. Last, the collapsed peek height is measured from the laid-out
 * arrow and the first module row.
 */
package tr.com.sytavex.common.bottom_sheet.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import tr.com.sytavex.common.R
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.bottom_sheet.adapter.ItemModuleAdapter
import tr.com.sytavex.common.bottom_sheet.adapter.ItemRecommendedAdapter
import tr.com.sytavex.common.bottom_sheet.adapter.ItemShortcutBottomSheetAdapter
import tr.com.sytavex.common.bottom_sheet.data.BottomSheetDataSource
import tr.com.sytavex.common.bottom_sheet.model.BottomSheetModel
import tr.com.sytavex.common.databinding.BottomSheetViewBinding
import tr.com.sytavex.common.extension.gone
import tr.com.sytavex.common.extension.visible
import kotlin.math.min

/**
 * Custom view that owns its inflated layout and three grid adapters. Public show, hide and
 * collapse calls do nothing until the fetched data marks the panel active.
 */
class BottomSheetView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : FrameLayout(context, attrs, defStyleAttr) {
        // One shared click callback that all three adapters forward their tapped item to.
        private var _onItemClick: ((BottomSheetModel) -> Unit)? = null
        // Receives EXPANDED, COLLAPSED or MOVING from the companion object, never raw
        // BottomSheetBehavior states.
        private var _onStateChanged: ((Int) -> Unit)? = null
        // Must be set before setBehavior; if it is null when the fetch runs, the fetch returns
        // without changing anything.
        private var _settingsDataManager: SettingsDataManager? = null
        // Bottom system-bar inset added on top of the measured peek height; it stays 0 until
        // insets are first dispatched to this view.
        private var navigationBarHeight = 0
        // Tracks whether the sheet was last asked to expand or reported expanded;
        // toggleBottomSheet uses it to choose the direction.
        private var isExpanded = false
        // Taken from the first element of the fetched data; it is written on the IO coroutine and
        // read by every public state method on the main thread.
        private var _isActive = false
        // Inflated with this view as parent, so the layout is attached during construction; clear
        // sets it to null, which turns every binding?. block into a no-op.
        private var binding: BottomSheetViewBinding? = BottomSheetViewBinding.inflate(LayoutInflater.from(context), this)
        private var modulesAdapter: ItemModuleAdapter? = ItemModuleAdapter()
        private var shortcutsAdapter: ItemShortcutBottomSheetAdapter? = ItemShortcutBottomSheetAdapter()
        private var recommendedAdapter: ItemRecommendedAdapter? = ItemRecommendedAdapter()
        // Stays null until setBehavior runs, so state requests made earlier are dropped.
        private var bottomSheetBehavior: BottomSheetBehavior<View>? = null

        // Runs on the main thread right after the fetch. When inactive, the view is set to GONE
        // and no adapters or arrow listener are wired.
        private fun initIfActive() {
            if (!_isActive) {
                visibility = GONE
                return
            }
            visibility = VISIBLE

            // Adapters are attached here, before setupModules gives them their lists.
            setupAdapters()

            initBottomSheet()

            binding?.imgArrow?.setOnClickListener {
                toggleBottomSheet()
            }
        }

        private fun initBottomSheet() {
            binding?.apply {
                sheet.visible()
                shadow.visible()
                this@BottomSheetView.visible()
            }
        }

        // Example: 3 modules gives span 3, WRAP_CONTENT width and a centered row. 4 modules still
        // wraps and centers with span 4. With 7 modules the span is capped at 5, the grid is
        // MATCH_PARENT and it is aligned to the start.
        private fun processModules(modules: List<BottomSheetModel>) {
            binding?.let { binding ->

                if (modules.isEmpty()) {
                    binding.rvModules.gone()
                } else {
                    binding.rvModules.visible()
                    val spanCount = min(DEFAULT_SPAN_COUNT, modules.size)

                    // The manager starts with 5 columns and is narrowed only after the list and
                    // layout params are set.
                    val manager = GridLayoutManager(context, DEFAULT_SPAN_COUNT)

                    binding.rvModules.layoutManager = manager
                    modulesAdapter?.apply {
                        // setupModules' observer goes on to shortcuts and recommended items only
                        // when this adapter reports onChanged.
                        list = modules
                        setOnClickListenerCustom { module ->
                            _onItemClick?.invoke(module)
                        }
                    }

                    // The cast requires rvModules to sit inside a LinearLayout, since
                    // updateLayoutParams casts the existing params to the given type.
                    binding.rvModules.updateLayoutParams<LinearLayout.LayoutParams> {
                        width =
                            if (modules.size <= DEFAULT_SPAN_COUNT - 1) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
                        gravity =
                            if (modules.size <= DEFAULT_SPAN_COUNT - 1) Gravity.CENTER else Gravity.START or Gravity.CENTER_VERTICAL
                    }

                    manager.spanCount = spanCount
                }
            }
        }

        // Unlike modules, shortcuts always use the full 5 columns and are not hidden when empty.
        private fun processShortcuts(shortcuts: List<BottomSheetModel>) {
            binding?.let { binding ->

                binding.rvShortcuts.layoutManager = GridLayoutManager(context, DEFAULT_SPAN_COUNT)

                shortcutsAdapter?.apply {
                    list = shortcuts
                    setOnClickListenerCustom { module ->
                        _onItemClick?.invoke(module)
                    }
                }
            }
        }

        // This is the last list step, so the peek measurement it schedules runs after all three
        // grids have their data.
        private fun processRecommendedApps(recommendedApps: List<BottomSheetModel>) {
            binding?.let { binding ->
                binding.tvHighlyRecommended.gone()

                binding.rvHighlyRecommended.layoutManager =
                    GridLayoutManager(context, DEFAULT_SPAN_COUNT)

                recommendedAdapter?.list = recommendedApps

                recommendedAdapter?.setOnClickListenerCustom { module ->
                    _onItemClick?.invoke(module)
                }

                // Launching on Main queues the peek calculation behind the current main-thread
                // work instead of running it inline.
                CoroutineScope(Dispatchers.Main).launch {
                    setBottomSheetPeek()
                }
            }
        }

        private fun setupAdapters() =
            binding?.apply {
                // Modül öğelerini ayarla
                rvModules.adapter = modulesAdapter
                // Kısayol öğelerini ayarla
                rvShortcuts.adapter = shortcutsAdapter
                // Tavsiye edilen öğeleri ayarla
                rvHighlyRecommended.adapter = recommendedAdapter
            }

        // BottomSheetBehavior.from requires the given view to have CoordinatorLayout params
        // carrying a BottomSheetBehavior, otherwise it throws. The sheet starts collapsed with
        // peek 0, so it stays out of sight until setBottomSheetPeek measures a real height.
        fun setBehavior(sheet: BottomSheetView) {
            bottomSheetBehavior =
                BottomSheetBehavior.from<View>(sheet).apply {
                    // Başlangıç tepe yüksekliği 0 olarak ayarlanır
                    peekHeight = 0

                    // Bottom Sheet'i başlangıç durumu olarak 'COLLAPSED' olarak ayarla
                    state = BottomSheetBehavior.STATE_COLLAPSED

                    // Satır içi Bottom Sheet durum değişim geri çağırma işlevi ayarla
                    addBottomSheetCallback(
                        object : BottomSheetBehavior.BottomSheetCallback() {
                            override fun onStateChanged(
                                bottomSheet: View,
                                newState: Int,
                            ) {
                                // Every behavior state change goes through handleStateChanged,
                                // which keeps the arrow, isExpanded and the external listener in
                                // step.
                                handleStateChanged(newState)
                            }

                            override fun onSlide(
                                bottomSheet: View,
                                slideOffset: Float,
                            ) {
                            }
                        },
                    )
                }

            // The insets are returned unconsumed, so child views still receive them.
            ViewCompat.setOnApplyWindowInsetsListener(this) { _, windowInsets ->
                val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                navigationBarHeight = insets.bottom

                windowInsets
            }

            // The fetch starts last so that bottomSheetBehavior already exists when later steps
            // set its state or peek height.
            fetchBottomSheetData()
        }

        // The fetched value is a pair: the active flag, then a triple of module, shortcut and
        // recommended lists in that order.
        private fun fetchBottomSheetData() {
            CoroutineScope(Dispatchers.IO).launch {
                val dataManager = _settingsDataManager ?: return@launch

                val dataSource = BottomSheetDataSource(context, dataManager)

                val data = dataSource.fetchPreparedData()

                _isActive = data.first

                // View updates are switched to the main thread; _isActive is already set, so
                // initIfActive sees the new value.
                withContext(Dispatchers.Main) {
                    initIfActive()
                    setupModules(
                        modules = data.second.first,
                        shortcuts = data.second.second,
                        recommended = data.second.third,
                    )
                }
            }
        }

        // Calls the public state methods, which do nothing when inactive, then swaps the arrow
        // icon to match the direction it asked for.
        private fun toggleBottomSheet() {
            binding?.apply {
                if (isExpanded) {
                    collapseBottomSheet()
                    imgArrow.setImageResource(R.drawable.ic_arrow_bs)
                } else {
                    expandBottomSheet()
                    imgArrow.setImageResource(R.drawable.ic_arrow_down_bs)
                }
            }
        }

        fun setItemClickListener(listener: ((BottomSheetModel) -> Unit)?) {
            _onItemClick = listener
        }

        fun setStateListener(listener: ((Int) -> Unit)?) {
            _onStateChanged = listener
        }

        // Call this before setBehavior, because setBehavior starts the fetch that reads it.
        fun setSettingsDataManager(manager: SettingsDataManager) {
            _settingsDataManager = manager
        }

        // Drops the manager, adapters, behavior, callbacks and binding. Later callbacks or a
        // pending fetch then hit null checks and do no view work through them.
        fun clear() {
            _settingsDataManager = null

            modulesAdapter = null
            shortcutsAdapter = null
            recommendedAdapter = null
            bottomSheetBehavior = null
            _onItemClick = null
            _onStateChanged = null

            binding = null
        }

        // The views are made visible first so the slide back to translation 0 can be seen, and the
        // sheet returns to collapsed.
        fun showBottomSheet() {
            if (!_isActive) return
            binding?.apply {
                this@BottomSheetView.visible()
                sheet.visible()
                shadow.visible()

                animateView(this@BottomSheetView, VISIBLE)
                animateView(sheet, VISIBLE)
                animateView(shadow, VISIBLE)

                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }

        // Each view slides down by its own current height and becomes GONE only when its animation
        // ends.
        fun hideBottomSheet() {
            if (!_isActive) return
            binding?.apply {
                animateView(this@BottomSheetView, GONE)
                animateView(sheet, GONE)
                animateView(shadow, GONE)
            }
        }

        fun collapseBottomSheet() {
            if (_isActive) {
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                isExpanded = false
            }
        }

        private fun expandBottomSheet() {
            if (_isActive) {
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                isExpanded = true
            }
        }

        // Registers a new observer on each call, and that observer holds on to the shortcut and
        // recommended lists it was created with.
        private fun setupModules(
            modules: List<BottomSheetModel>,
            shortcuts: List<BottomSheetModel>,
            recommended: List<BottomSheetModel>,
        ) {
            // Modül adaptörüne gözlemci eklenir; değiştiğinde kısayollar ve tavsiye edilenler işlenir
            modulesAdapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() {
                    processShortcuts(shortcuts)
                    processRecommendedApps(recommended)
                }
            })

            // Modüller işlenir
            processModules(modules)

            // Modül listesi boşsa adaptör değişmez; kısayollar ve tavsiye edilenler doğrudan işlenir
            if (modules.isEmpty()) {
                processShortcuts(shortcuts)
                processRecommendedApps(recommended)
            }
        }

        // Belirtilen davranışa göre Bottom Sheet'in tepe noktası ayarlanır
        fun setBottomSheetPeek() {
            if (_isActive) {
                binding?.let { binding ->
                    // Görünümler yerleştikten sonra tepe yüksekliği hesaplanır
                    binding.imgArrow.post {
                        binding.rvModules.post {
                            val arrowHeight = binding.imgArrow.height
                            val arrowTopMargin = (binding.imgArrow.layoutParams as ViewGroup.MarginLayoutParams).topMargin
                            val firstItemPosition =
                                (binding.rvModules.layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
                            val itemView = binding.rvModules.findViewHolderForAdapterPosition(firstItemPosition)?.itemView

                            itemView?.apply {
                                post {
                                    val itemHeight = height
                                    val itemTopMargin = (binding.rvModules.layoutParams as ViewGroup.MarginLayoutParams).topMargin

                                    val peekHeight = arrowHeight + arrowTopMargin + itemHeight + itemTopMargin

                                    // Tepe noktası ayarlanır
                                    bottomSheetBehavior?.peekHeight = peekHeight + navigationBarHeight
                                }
                            }
                        }
                    }
                }
            }
        }

        // Animasyonlu bir şekilde bir görünümün görünürlüğünü değiştiren yardımcı işlev
        private fun animateView(
            view: View,
            visibility: Int,
        ) {
            // Hiding slides the view down by its height; showing slides it back to 0. The
            // visibility value is applied only in the end action, after the slide.
            view
                .animate()
                .translationY(if (visibility == GONE) view.height.toFloat() else 0f)
                .setDuration(ANIMATION_DURATION)
                .withEndAction {
                    view.visibility = visibility
                }.start()
        }

        // Bottom Sheet'in satır içi durum değişim geri çağrısını işlemek için yardımcı işlev
        private fun handleStateChanged(newState: Int) {
            // Duruma göre uygun ok düğmesi resmini ayarla
            binding?.apply {
                // Maps behavior states to the companion codes and the arrow icon.
                when (newState) {
                    // Açılmış durum
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        isExpanded = true
                        imgArrow.setImageResource(R.drawable.ic_arrow_down_bs)
                        _onStateChanged?.invoke(EXPANDED)
                    }

                    // Kapanmış durum
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        isExpanded = false
                        imgArrow.setImageResource(R.drawable.ic_arrow_bs)
                        _onStateChanged?.invoke(COLLAPSED)
                    }

                    // Sürüklenme durumu
                    BottomSheetBehavior.STATE_DRAGGING -> {
                        // Dragging shows the down arrow but leaves isExpanded unchanged, so the
                        // toggle still follows the last settled state.
                        imgArrow.setImageResource(R.drawable.ic_arrow_down_bs)
                        _onStateChanged?.invoke(MOVING)
                    }

                    else -> {
                        // Other states, such as settling, are only logged.
                        Timber.tag("STATEBT").e("else$newState")
                    }
                }
            }
        }

        // Integer codes passed to the state listener, plus shared layout and animation constants.
        companion object {
            const val EXPANDED = 0
            const val COLLAPSED = 1
            /**
             * Duration in milliseconds for each slide in animateView.
             */
            const val ANIMATION_DURATION = 300L
            private const val DEFAULT_SPAN_COUNT = 5

            const val MOVING = 2
        }
    }
