/*
 * Shows the browser's visit history as a list and passes user actions on it to two view models.
 * The fragment-scoped HistoryViewModel supplies the list as a flow of Status-wrapped results and
 * carries out deletes. The activity-scoped BrowserViewModel, shared with the host activity,
 * receives requests to open a URL, add tabs or go back to the browser home. Views, the row popup
 * menu and the delete-all dialog are created in onCreateView, so onViewCreated and every handler
 * after it depend on those lateinit fields already being set. Every popup action ends by
 * dismissing the one shared popup window, and the delete and copy actions also show a snackbar.
 */
package tr.com.sytavex.grooz.browser.features.history.presentation.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.extension.Helper
import tr.com.sytavex.common.extension.gone
import tr.com.sytavex.common.extension.invisible
import tr.com.sytavex.common.extension.visible
import tr.com.sytavex.common.utils.Status
import tr.com.sytavex.common.view.CustomSnackbar
import tr.com.sytavex.grooz.browser.R
import tr.com.sytavex.grooz.browser.core.presentation.fragment.BrowserSearchFragment
import tr.com.sytavex.grooz.browser.core.presentation.viewmodel.BrowserViewModel
import tr.com.sytavex.grooz.browser.databinding.FragmentHistoryBinding
import tr.com.sytavex.grooz.browser.databinding.PopUpHistoryItemClickBinding
import tr.com.sytavex.grooz.browser.features.history.domain.entities.HistoryEntity
import tr.com.sytavex.grooz.browser.features.history.presentation.adapter.HistoryAdapter
import tr.com.sytavex.grooz.browser.features.history.presentation.viewmodel.HistoryViewModel
import tr.com.sytavex.grooz.browser.features.home.presentation.activity.BrowserMainActivity
import tr.com.sytavex.grooz.browser.features.tab.data.Tab

/**
 * Hilt injects analyticsFacade before onViewCreated runs, which is where it is first used.
 */
@AndroidEntryPoint
class HistoryFragment : Hilt_HistoryFragment() {

    @Inject
    lateinit var analyticsFacade: AnalyticsFacade

    /**
     * Reassigned each time onCreateView runs, so it always refers to the current view hierarchy.
     */
    internal lateinit var binding: FragmentHistoryBinding
    /**
     * Its root becomes the popup's content view, and showPopUpMenu attaches new click listeners to
     * it for each row.
     */
    private lateinit var menuBinding: PopUpHistoryItemClickBinding
    private lateinit var deleteAllHistoryDialog: DeleteAllHistoryDialog
    internal lateinit var historyAdapter: HistoryAdapter
    /**
     * One window is reused for every row, so only one row menu can be open at a time.
     */
    private lateinit var historyPopupWindow: PopupWindow

    private val historyViewModel: HistoryViewModel by viewModels()
    /**
     * Scoped to the activity, so tab and navigation requests reach the same instance the host
     * activity uses.
     */
    private val browserViewModel: BrowserViewModel by activityViewModels()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHistoryBinding.inflate(layoutInflater)
        menuBinding = PopUpHistoryItemClickBinding.inflate(layoutInflater)
        deleteAllHistoryDialog = DeleteAllHistoryDialog()
        historyPopupWindow = PopupWindow(
            menuBinding.root,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Records a screen visit each time the view is created, including when the user returns to
        // this fragment.
        analyticsFacade.visitScreen("Browser History Screen")

        // Remove bottom navigation menu
        val activity = requireActivity() as? BrowserMainActivity
        // The safe cast means that under any other host activity the bottom bar is left as it is.
        activity?.binding?.constraintBottom?.gone()

        // The adapter must exist before observeHistoryState runs, because its SUCCESS branch calls
        // submitList on it.
        historyAdapterInitialize()
        observeDeleteHistory()
        observeHistoryState()
        observeDeleteHistoryDialog()

        binding.imgBack.setOnClickListener {
            goBackToBrowserHome()
        }

        binding.imgDeleteHistory.setOnClickListener {
            showDeleteAllHistoryDialog()
        }

        // Registering with viewLifecycleOwner removes the callback when the view is destroyed.
        // While it is enabled it replaces the default back behaviour.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Navigation is requested first, and then the popup is dismissed so it cannot
                    // stay on screen after leaving.
                    goBackBrowserHomeFragment()
                    dismissHistoryPopupWindow()
                }
            })
    }


    private fun historyAdapterInitialize() {

        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        // Row callbacks are bound as function references, so the adapter calls back into this
        // fragment with the row's entity or URL.
        historyAdapter = HistoryAdapter().apply {
            onImgPopUpClicked = ::onImgPopUpClick
            onHistoryClicked = ::onHistoryClick
        }

        binding.recyclerHistory.apply {
            adapter = historyAdapter
            this.layoutManager = layoutManager
            // Fixed size is declared because list content changes do not alter the RecyclerView's
            // own dimensions.
            setHasFixedSize(true)
            parent.requestLayout()
        }
    }


    fun onImgPopUpClick(bookmarkEntity: HistoryEntity, view: View) {
        showPopUpMenu(bookmarkEntity, view)
    }

    private fun onHistoryClick(url: String) {
        // The URL is opened only when Helper reports a connection; otherwise a three-second
        // message explains why nothing opened.
        if (Helper.checkForInternet(requireContext())) {
            val tab = Tab(url, BrowserSearchFragment.newInstance(url))
            browserViewModel.searchHistoryUrl(tab)
        } else {
            val message = getString(R.string.internet_no_connected)
            showToastMessage(message, 3000)
        }
    }

    private fun observeDeleteHistory() {
        // Each emission launches observeHistoryState again, which starts another collection in the
        // view's lifecycle scope.
        historyViewModel.changeHistoryLiveData.observe(viewLifecycleOwner) {
            onHistoryChanged()
        }
    }

    private fun onHistoryChanged() {
        observeHistoryState()
    }


    private fun observeDeleteHistoryDialog() {
        // Registers the confirm action once per view, before the dialog is ever shown.
        deleteAllHistoryDialog.onDeleteClick {
            onDeleteAllHistory()
        }
    }

    private fun onDeleteAllHistory() {
        historyViewModel.deleteAllHistory()
    }

    private fun observeHistoryState() {
        // This runs in the view's lifecycleScope, so collection ends when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // LOADING shows the spinner, SUCCESS and ERROR hide it, and any other status changes
            // nothing.
            historyViewModel.historyList.collect { status ->
                when (status.status) {
                    Status.LOADING -> {
                        binding.progress.visible()
                    }

                    Status.SUCCESS -> {
                        binding.progress.gone()
                        // When data is null the spinner is hidden but the list and the empty-state
                        // views stay as they were.
                        status.data?.let { historyList ->
                            if (historyList.isNotEmpty()) {
                                // The tag set here applies only to the next Timber log call.
                                Timber.tag("HISTORY")
                                Timber.d("historyList:" + historyList.toString())
                                binding.noHistoryLayout.gone()
                                binding.imgDeleteHistory.visible()
                            } else {
                                binding.noHistoryLayout.visible()
                                // Invisible rather than gone, so the header keeps its layout space
                                // while there is nothing to delete.
                                binding.imgDeleteHistory.invisible()
                            }
                            // Runs for empty lists too, which clears rows left over from an
                            // earlier emission.
                            historyAdapter.submitList(historyList)
                        }
                    }

                    Status.ERROR -> {
                        Timber.tag("HISTORY")
                        Timber.d("observeHistoryState - Status.ERROR")
                        binding.progress.gone()
                    }

                    else -> {}
                }
            }
        }
    }

    private fun goBackToBrowserHome() {
        goBackBrowserHomeFragment()
    }

    private fun goBackBrowserHomeFragment() {
        browserViewModel.goBackBrowserHomeFragment()
    }

    private fun showDeleteAllHistoryDialog() {
        deleteAllHistoryDialog.show(childFragmentManager, "")
    }


    private fun showPopUpMenu(
        historyEntity: HistoryEntity,
        view: View,
    ) {
        menuBinding.apply {
            // Listeners are replaced on every call so that they capture the entity of the row that
            // was tapped.
            txtDelete.setOnClickListener {
                deleteHistoryEntry(historyEntity, it)
            }
            txtCopyLink.setOnClickListener {
                copyHistoryUrl(historyEntity, it)
            }
            txtOpenNewTab.setOnClickListener {
                openInNewTab(historyEntity, it)
            }
            txtOpenTabBackground.setOnClickListener {
                openInBackgroundTab(historyEntity, it)
            }
        }

        historyPopupWindow.apply {
            isTouchable = true
            // Outside touches dismiss the popup, so a tap elsewhere closes it without choosing an
            // action.
            isOutsideTouchable = true
            elevation = 20.0f
        }

        val popUpHeight: Int
        val popUpWidth: Int
        val tabsKeyPosY: Int
        val tabsKeyPosX = IntArray(2)
        val screenHeight = requireContext().resources.displayMetrics.heightPixels

        historyPopupWindow.contentView.apply {
            // Zero specs are UNSPECIFIED, so the content reports its natural wrap-content size
            // before the window is placed.
            measure(0, 0)
            popUpHeight = this.measuredHeight
            popUpWidth = this.measuredWidth
        }

        // The array receives both screen coordinates: index 0 is x and index 1 is y.
        view.getLocationOnScreen(tabsKeyPosX)
        tabsKeyPosX.apply {
            tabsKeyPosY = this[1]
        }

        // Opens below the anchor when there is room, else above it. For example, with screenHeight
        // 2000, anchor y 1800, height 100 and popup height 300, only 100 pixels are free below, so
        // offsetY = 1800 - 300 = 1500.
        val offsetY =
            if (screenHeight - (view.height + tabsKeyPosY) >= popUpHeight) {
                view.height + tabsKeyPosY
            } else {
                tabsKeyPosY - popUpHeight
            }
        // Right-aligns the popup with the anchor. For example, anchor x 600, width 48 and popup
        // width 400 give offsetX = 248.
        val offsetX = (view.width + tabsKeyPosX[0]) - popUpWidth

        // Checking isShowing keeps a second tap from re-showing the window that is already open.
        if (!historyPopupWindow.isShowing) {
            historyPopupWindow.showAtLocation(binding.root, Gravity.NO_GRAVITY, offsetX, offsetY)
        }
    }

    private fun deleteHistoryEntry(entity: HistoryEntity, view: View) {
        // The confirmation appears right after the delete request, without waiting for the view
        // model to report a result.
        historyViewModel.deleteHistory(entity)
        val message = getString(R.string.removed_from_history)
        showToastMessage(message, 3000)
        dismissHistoryPopupWindow()
    }


    private fun copyHistoryUrl(entity: HistoryEntity, view: View) {
        val clipboard =
            requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The URL is copied as plain text with the label "historyUrl".
        val clip = ClipData.newPlainText("historyUrl", entity.historyUrl)
        clipboard.setPrimaryClip(clip)

        val message = getString(R.string.url_copied)
        showToastMessage(message, 3000)
        dismissHistoryPopupWindow()
    }

    private fun openInNewTab(entity: HistoryEntity, view: View) {
        val tab = Tab(entity.historyUrl, BrowserSearchFragment.newInstance(entity.historyUrl))
        // Passes false here, whereas openInBackgroundTab passes true for the same kind of Tab.
        browserViewModel.addTab(tab, false)
        dismissHistoryPopupWindow()
    }

    private fun openInBackgroundTab(entity: HistoryEntity, view: View) {
        val tab = Tab(entity.historyUrl, BrowserSearchFragment.newInstance(entity.historyUrl))
        browserViewModel.addTab(tab, true)
        dismissHistoryPopupWindow()
    }

    private fun dismissHistoryPopupWindow() {
        historyPopupWindow.dismiss()
    }

    private fun showToastMessage(message: String, duration: Int) {
        // Despite its name, this shows a CustomSnackbar attached to the fragment's root view, with
        // the duration passed straight to the builder.
        CustomSnackbar.Builder(requireView())
            .setMessage(message)
            .setIcon(requireContext().getDrawable(tr.com.sytavex.common.R.drawable.applock_logo))
            .setBackgroundColor(
                requireContext().getColor(tr.com.sytavex.common.R.color.surface_container_high)
            )
            .setTextColor(requireContext().getColor(tr.com.sytavex.common.R.color.tertiary))
            .setDuration(duration)
            .show()
    }
}
