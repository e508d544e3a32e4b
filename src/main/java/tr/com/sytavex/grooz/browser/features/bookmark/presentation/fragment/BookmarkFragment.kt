/*
 * Shows the saved bookmarks in a list and lets the user open, add, edit or delete them.
 * onCreateView inflates the screen, the popup menu and the add/update dialog, and onViewCreated
 * wires the adapter, the list collector and the listeners. Each list state from the bookmark view
 * model drives the progress indicator, the empty-state layout and the adapter. One dialog instance
 * serves both add and update, and its dismiss callback passes the result to the bookmark view
 * model. Both view models are activity-scoped, so going back to the browser home screen is a
 * request to the shared browser view model.
 */
package tr.com.sytavex.grooz.browser.features.bookmark.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber
import tr.com.sytavex.common.analytics.firebase.Analytics
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.extension.Helper
import tr.com.sytavex.common.extension.gone
import tr.com.sytavex.common.extension.visible
import tr.com.sytavex.common.utils.Status
import tr.com.sytavex.common.view.CustomSnackbar
import tr.com.sytavex.grooz.browser.R
import tr.com.sytavex.grooz.browser.core.presentation.fragment.BrowserSearchFragment
import tr.com.sytavex.grooz.browser.core.presentation.viewmodel.BrowserViewModel
import tr.com.sytavex.grooz.browser.databinding.FragmentBookmarkBinding
import tr.com.sytavex.grooz.browser.databinding.LayoutCustomPopMenuBinding
import tr.com.sytavex.grooz.browser.features.bookmark.domain.entites.BookmarkEntity
import tr.com.sytavex.grooz.browser.features.bookmark.presentation.adapter.BookmarkAdapter
import tr.com.sytavex.grooz.browser.features.bookmark.presentation.viewmodel.BookmarkViewModel
import tr.com.sytavex.grooz.browser.features.home.presentation.activity.BrowserMainActivity
import tr.com.sytavex.grooz.browser.features.tab.data.Tab

/**
 * Hilt injects analyticsFacade during attach, so it is ready by the time onViewCreated uses it.
 */
@AndroidEntryPoint
class BookmarkFragment : Hilt_BookmarkFragment() {
    @Inject
    lateinit var analyticsFacade: AnalyticsFacade
    /**
     * Assigned anew in each onCreateView, so it always points at the current view hierarchy.
     */
    lateinit var binding: FragmentBookmarkBinding
    private lateinit var menuBinding: LayoutCustomPopMenuBinding
    /**
     * One popup is reused for every row; showPopUpMenu rebinds its buttons and position on each
     * tap.
     */
    private lateinit var bookmarkPopupWindow: PopupWindow
    /**
     * activityViewModels gives the instance owned by the activity, so its state outlives this
     * fragment and is shared with other fragments.
     */
    private val browserViewModel: BrowserViewModel by activityViewModels()
    private lateinit var bookmarkAdapter: BookmarkAdapter
    private val bookmarkViewModel: BookmarkViewModel by activityViewModels()
    /**
     * A single instance per view, because observeDialogOnDismiss registers its callback on it once
     * and both show paths must reuse that same object.
     */
    private lateinit var addNewBookmarkDialog: AddNewBookmarkDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without a parent container, so the root is not attached here; the fragment
        // attaches the returned view.
        binding = FragmentBookmarkBinding.inflate(layoutInflater)
        menuBinding = LayoutCustomPopMenuBinding.inflate(layoutInflater)
        // Created with WRAP_CONTENT in both directions; showPopUpMenu measures the content to
        // learn the real size.
        bookmarkPopupWindow =
            PopupWindow(menuBinding.root, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        // Created before onViewCreated so the dismiss callback can be registered on it there.
        addNewBookmarkDialog = AddNewBookmarkDialog()
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        analyticsFacade.visitScreen("Browser Bookmark Screen")
        (requireActivity() as? BrowserMainActivity)?.binding?.constraintBottom?.gone() // Hide Bottom Navigation

        // Must run before observeBookmarkState, because the collector calls
        // bookmarkAdapter.submitList and the lateinit would otherwise be unset.
        bookmarkAdapterInitialize()
        observeBookmarkState() // if bookmark list change update ui
        observeInsertAndUpdate() // wait for insert bookmark or update a bookmark
        observeDialogOnDismiss() // handle the add/update dialog being dismissed

        binding.imgBack.setOnClickListener { // go back browser home fragment
            browserViewModel.goBackBrowserHomeFragment()
        }

        binding.imgAddBookmark.setOnClickListener {// show add bookmark dialog
            showAddBookmarkDialog()
        }

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed; being
        // enabled, it takes every back press while the view exists.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    browserViewModel.goBackBrowserHomeFragment()
                    dismissBookmarkPopup()
                }
            },
        )
    }

    private fun observeDialogOnDismiss() {
        // The status is whatever setDialogStatus set before the dialog was shown; the list refresh
        // itself comes from the bookmarkList collector, not from this callback.
        addNewBookmarkDialog.onDismiss { status: DialogStatus, bookmark: BookmarkEntity ->
            when (status) {
                DialogStatus.ADD_BOOKMARK -> {
                    bookmarkViewModel.insertBookmark(bookmark)
                    showToastMessage(getString(R.string.bookmark_added), 3000)
                    Analytics.instance().browserBookmarkAddBookmark(requireContext())
                }
                DialogStatus.UPDATE_BOOKMARK -> {
                    bookmarkViewModel.updateBookmark(bookmark)
                    showToastMessage(getString(R.string.bookmark_updated), 3000)
                    Analytics.instance().browserBookmarkUpdateBookmark(requireContext())
                }
            }
            Timber.tag("Browser").i("onDismiss")
        }
    }

    private fun observeInsertAndUpdate() {
        // Each emission launches one more collector of bookmarkList, alongside the one started in
        // onViewCreated. All of them run in the view's lifecycleScope.
        bookmarkViewModel.changeBookmarkLiveData.observe(viewLifecycleOwner) {
            observeBookmarkState()
        }
    }

    private fun bookmarkAdapterInitialize() {
        bookmarkAdapter = BookmarkAdapter()
        binding.recyclerBookmark.adapter = bookmarkAdapter
        binding.recyclerBookmark.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // Tells the RecyclerView that adapter content changes do not change its own size.
        binding.recyclerBookmark.setHasFixedSize(true)
        binding.recyclerBookmark.parent.requestLayout()
        bookmarkAdapter.onImgPopUpClicked = { bookmarkEntity, view ->
            showPopUpMenu(bookmarkEntity, view)
        }
        bookmarkAdapter.onBookmarkClicked = { bookmarkUrl ->
            if (Helper.checkForInternet(requireContext())) {
                // Each tap builds a new Tab pairing the URL with a fresh BrowserSearchFragment for
                // that URL.
                val tabData =
                    Tab(
                        bookmarkUrl,
                        BrowserSearchFragment.newInstance(bookmarkUrl),
                    )
                browserViewModel.searchBookmarkUrl(tabData)
            } else {
                showToastMessage(getString(R.string.internet_no_connected), 3000)
            }
        }
    }

    private fun observeBookmarkState() {
        // Runs in the view's lifecycle scope, so the collection is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            bookmarkViewModel.bookmarkList.collect {
                when (it.status) {
                    Status.LOADING -> {
                        binding.progress.visible()
                    }
                    Status.SUCCESS -> {
                        binding.progress.gone()
                        // A SUCCESS with null data hides the progress but leaves the list and
                        // empty layout untouched.
                        it.data?.let { bookmarkList ->
                            if (!bookmarkList.isNullOrEmpty()) {
                                Timber.tag("Browser").i("bookmarkList:$bookmarkList")
                                binding.noBookmarkLayout.gone()
                            } else {
                                showNoBookmarkDialog()
                            }
                            bookmarkAdapter.submitList(bookmarkList)
                        }
                    }
                    // On error the previous rows and empty-state visibility stay as they were;
                    // only the progress is hidden.
                    Status.ERROR -> {
                        Timber.tag("Browser").i("observeBookmarkState - Status.ERROR")
                        binding.progress.gone()
                    }
                }
            }
        }
    }

    private fun showNoBookmarkDialog() {
        binding.noBookmarkLayout.visible()
    }

    private fun showPopUpMenu(
        bookmarkEntity: BookmarkEntity,
        view: View,
    ) {
        // Listeners are reassigned on every tap, capturing that row's entity, so the buttons act
        // on the most recently tapped bookmark.
        menuBinding.btnEdit.setOnClickListener {
            showUpdateBookmarkDialog(bookmarkEntity)
            dismissBookmarkPopup()
        }

        menuBinding.btnDelete.setOnClickListener {
            // delete a selected bookmark
            bookmarkViewModel.deleteBookmark(bookmarkEntity)
            showToastMessage(getString(R.string.removed_from_bookmarks), 3000)
            dismissBookmarkPopup()
        }

        bookmarkPopupWindow.apply {
            isTouchable = true
            isOutsideTouchable = true
            this.elevation = 20f
        }
        val screenHeight = requireContext().resources.displayMetrics.heightPixels
        // Measuring with UNSPECIFIED gives the content's natural size before it is shown; the
        // width below reads the result of this same measure.
        val popupHeight =
            bookmarkPopupWindow.contentView.apply {
                measure(
                    View.MeasureSpec.UNSPECIFIED,
                    View.MeasureSpec.UNSPECIFIED,
                )
            }.measuredHeight
        val popupWidth = bookmarkPopupWindow.contentView.measuredWidth
        // Fills the array with the anchor's screen x at index 0 and y at index 1.
        val location = IntArray(2).apply { view.getLocationOnScreen(this) }

        val errorMargin = 0
        // The x offset aligns right edges, e.g. anchorX 900, anchor width 48 and popup width 400
        // give xPos 900 + 48 - 400 = 548.
        val anchorX = location[0] + errorMargin
        val anchorY = location[1] + errorMargin
        // place the popup below the anchor if it fits on screen, otherwise above it
        val yPos =
            if (screenHeight - (view.height + anchorY) >= popupHeight) {
                view.height + anchorY
            } else {
                // With screenHeight 2000, anchorY 1800, anchor height 100 and popupHeight 300,
                // only 100 pixels remain below, so yPos = 1800 - 300 = 1500, above the anchor.
                anchorY - popupHeight
            }
        // align the popup's right edge with the anchor's right edge
        val xPos = view.width + anchorX - popupWidth

        // If the popup is already open it is not moved, though the new button listeners still
        // apply.
        if (!bookmarkPopupWindow.isShowing) {
            // Gravity 0 means no gravity flags, so the offsets are taken from the window's
            // top-left; binding.root only supplies the window to attach to.
            bookmarkPopupWindow.showAtLocation(
                binding.root,
                0,
                xPos + errorMargin,
                yPos + errorMargin,
            )
        }
    }

    private fun dismissBookmarkPopup() {
        // The guard lets callers such as the back-press handler call this whether or not the popup
        // is open.
        if (bookmarkPopupWindow.isShowing) {
            bookmarkPopupWindow.dismiss()
        }
    }

    private fun showAddBookmarkDialog() {
        // Shows the same instance again under an empty fragment tag.
        addNewBookmarkDialog
            .setDialogStatus(DialogStatus.ADD_BOOKMARK)
            .show(childFragmentManager, "")
    }

    private fun showUpdateBookmarkDialog(bookmarkEntity: BookmarkEntity) {
        // The entity is handed to the dialog before show so the dismiss callback can return it
        // with UPDATE_BOOKMARK.
        addNewBookmarkDialog
            .setDialogStatus(DialogStatus.UPDATE_BOOKMARK)
            .setWillBeUpdatedBookmark(bookmarkEntity)
            .show(childFragmentManager, "")
    }

    private fun showToastMessage(message: String, duration: Int) {
        // Anchored to requireView(), so this may only be called while the fragment's view exists;
        // every caller here passes 3000 as the duration.
        CustomSnackbar.Builder(requireView())
            .setMessage(message)
            .setIcon(requireContext().getDrawable(tr.com.sytavex.common.R.drawable.applock_logo))
            .setBackgroundColor(requireContext().getColor(tr.com.sytavex.common.R.color.surface_container_high))
            .setTextColor(requireContext().getColor(tr.com.sytavex.common.R.color.tertiary))
            .setDuration(duration)
            .show()
    }
}
